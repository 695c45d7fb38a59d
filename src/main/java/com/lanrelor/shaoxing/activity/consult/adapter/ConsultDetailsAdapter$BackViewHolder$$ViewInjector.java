/*
 * Binds the single recall-notice label of a back row into a BackViewHolder and clears it in reset.
 * inject throws IllegalStateException if tv_back_success is missing from source.
 */
package com.lanrelor.shaoxing.activity.consult.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class ConsultDetailsAdapter$BackViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanrelor.shaoxing.activity.consult.adapter.ConsultDetailsAdapter.BackViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.tv_back_success);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624334' for field 'text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.text = (TextView) view;
  }

  /**
   * Nulls the one field that inject fills.
   */
  public static void reset(com.lanrelor.shaoxing.activity.consult.adapter.ConsultDetailsAdapter.BackViewHolder target) {
    target.text = null;
  }
}

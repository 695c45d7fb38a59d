/*
 * Binds the pic image view of a question-picture ViewHolder from a source and clears it again.
 * inject looks the view up by id through the Finder, and reset sets the field back to null.
 */
package com.lanrelor.shaoxing.activity.consult.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class ListItemQuesitonPicAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanrelor.shaoxing.activity.consult.adapter.ListItemQuesitonPicAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.pic);
    // A missing view is a hard error here, so a layout without this id fails at bind time instead
    // of leaving pic null for later.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624352' for field 'pic' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pic = (uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView) view;
  }

  public static void reset(com.lanrelor.shaoxing.activity.consult.adapter.ListItemQuesitonPicAdapter.ViewHolder target) {
    target.pic = null;
  }
}

/*
 * Binds the four views of an ask text row to CircleTalkAdapter.AskTextViewHolder, and later clears
 * them. inject finds each id in source through the ButterKnife.Finder. It throws an
 * IllegalStateException naming the field for the first id it cannot find, and casts each found
 * view to its field type. reset nulls the same fields. The holder's init sets text, time and name
 * and loads ico, so inject must have run before it.
 */
package com.lanrelor.shaoxing.activity.circle.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class CircleTalkAdapter$AskTextViewHolder$$ViewInjector {
  /**
   * Checks run in the order text, time, ico, name, so the exception names the earliest missing
   * one. A view of the wrong class fails at its cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final CircleTalkAdapter.AskTextViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.online_ask_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623976' for field 'text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.text = (TextView) view;
    view = finder.findById(source, R.id.online_ask_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623977' for field 'time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.time = (TextView) view;
    view = finder.findById(source, R.id.online_ask_ico);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623973' for field 'ico' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ico = (NetworkedCacheableImageView) view;
    view = finder.findById(source, R.id.online_name_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623978' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (TextView) view;
  }

  /**
   * Returns the four fields set by inject to null.
   */
  public static void reset(CircleTalkAdapter.AskTextViewHolder target) {
    target.text = null;
    target.time = null;
    target.ico = null;
    target.name = null;
  }
}

/*
 * Binds the four views of an ask image row to CircleTalkAdapter.AskImageViewHolder, and later
 * clears them. inject finds each id in source through the ButterKnife.Finder. It throws an
 * IllegalStateException naming the field for the first missing id, and casts each found view to
 * its field type. reset sets all four fields back to null. The holder's init loads image and ico
 * and writes time and name, so inject has to come first.
 */
package com.lanrelor.shaoxing.activity.circle.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class CircleTalkAdapter$AskImageViewHolder$$ViewInjector {
  /**
   * Lookups run in the order image, time, ico, name, so only the earliest missing view is
   * reported. A view of another class fails at its cast.
   */
  public static void inject(ButterKnife.Finder finder, final CircleTalkAdapter.AskImageViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.online_ask_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623975' for field 'image' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.image = (NetworkedCacheableImageView) view;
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
   * Clears the four fields set by inject, so the holder drops its references to the row's views.
   */
  public static void reset(CircleTalkAdapter.AskImageViewHolder target) {
    target.image = null;
    target.time = null;
    target.ico = null;
    target.name = null;
  }
}

/*
 * Binds the five views of a consultation-question list row to the holder's fields, and clears them
 * again. inject finds each id in source through the finder, in field order. As soon as one is
 * absent it throws an IllegalStateException naming the id and the field, and it casts each found
 * view to its field's type. reset sets all five fields to null.
 */
package com.lanrelor.shaoxing.activity.consult.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class ListItemConsultQuesitonAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanrelor.shaoxing.activity.consult.adapter.ListItemConsultQuesitonAdapter.ViewHolder target, Object source) {
    View view;
    // photo must be a NetworkedCacheableImageView; any other view type fails the cast below with a
    // ClassCastException.
    view = finder.findById(source, R.id.photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.photo + "' for field 'photo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.photo = (uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView) view;
    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.name + "' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (android.widget.TextView) view;
    view = finder.findById(source, R.id.time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.time + "' for field 'time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.time = (android.widget.TextView) view;
    view = finder.findById(source, R.id.conent);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.conent + "' for field 'conent' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.conent = (android.widget.TextView) view;
    // tv_status is required here even though init may hide it; hiding a view does not remove it
    // from the layout.
    view = finder.findById(source, R.id.tv_status);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.tv_status + "' for field 'tvStatus' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvStatus = (android.widget.TextView) view;
  }

  /**
   * Releases every bound view, so the holder keeps no reference to the row.
   */
  public static void reset(com.lanrelor.shaoxing.activity.consult.adapter.ListItemConsultQuesitonAdapter.ViewHolder target) {
    target.photo = null;
    target.name = null;
    target.time = null;
    target.conent = null;
    target.tvStatus = null;
  }

}

/*
 * Finds the five widgets of a circle news row by id and stores them in the holder, and reset
 * clears them again. inject throws IllegalStateException naming the field on the first id the
 * finder cannot find, so any layout used with this holder must contain all five. reset nulls each
 * field that inject set.
 */
package com.lanrelor.shaoxing.activity.circle.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class ListItemNewsAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanrelor.shaoxing.activity.circle.adapter.ListItemNewsAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.ico);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131623956" + "' for field 'ico' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast fails if ico's id belongs to anything other than the networked cacheable image
    // view.
    target.ico = (uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView) view;
    view = finder.findById(source, R.id.title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131624041" + "' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.title = (android.widget.TextView) view;
    view = finder.findById(source, R.id.date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131624302" + "' for field 'date' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.date = (android.widget.TextView) view;
    view = finder.findById(source, R.id.content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131624125" + "' for field 'content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.content = (android.widget.TextView) view;
    view = finder.findById(source, R.id.image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131624037" + "' for field 'image' was not found. If this view is optional add '@Optional' annotation.");
    }
    // image is a plain ImageView, unlike ico, so any image widget type can sit under this id.
    target.image = (android.widget.ImageView) view;
  }

  /**
   * Clears exactly the five fields inject sets, in the same order.
   */
  public static void reset(com.lanrelor.shaoxing.activity.circle.adapter.ListItemNewsAdapter.ViewHolder target) {
    target.ico = null;
    target.title = null;
    target.date = null;
    target.content = null;
    target.image = null;
  }
}

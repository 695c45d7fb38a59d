/*
 * Binds CircleInJobActivity's search_layout and list_view from its layout, throwing
 * IllegalStateException that names the field when either id is missing. reset sets both fields to
 * null.
 */
package com.lanrelor.shaoxing.activity.circle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class CircleInJobActivity$$ViewInjector {
  /**
   * search_layout is looked up first, so a layout without it fails before list_view is checked.
   * Both views are required even though initView may hide the search bar.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanrelor.shaoxing.activity.circle.CircleInJobActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.search_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624244' for field 'search_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.search_layout = (LinearLayout) view;
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623966' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_view = (ListView) view;
  }

  /**
   * After reset, the activity must inject again before it uses either view.
   */
  public static void reset(com.lanrelor.shaoxing.activity.circle.CircleInJobActivity target) {
    target.search_layout = null;
    target.list_view = null;
  }
}

/*
 * Binds the fragment's list, empty-text and progress views by id from the source object and stores
 * them in its package-visible fields. The order is listview, then empty, then pb, and the first
 * view that is not found throws IllegalStateException. When that happens, the fields after it stay
 * unset. reset clears the same three fields.
 */
package com.lanrelor.shaoxing.activity.circle;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class CircleNewFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanrelor.shaoxing.activity.circle.CircleNewFragment target, Object source) {
    View view;
    // The finder does the lookup on source, which is whatever object the caller passes. The cast
    // after each null check assumes the view has the field's widget type.
    view = finder.findById(source, android.R.id.list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '16908298' for field 'listview' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.listview = (ListView) view;
    view = finder.findById(source, android.R.id.empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '16908292' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.empty = (TextView) view;
    view = finder.findById(source, R.id.pb_loading);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623980' for field 'pb' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pb = (ProgressBar) view;
  }

  /**
   * Nulls all three bound fields. Any later use of listview or pb in the fragment would then meet
   * null.
   */
  public static void reset(com.lanrelor.shaoxing.activity.circle.CircleNewFragment target) {
    target.listview = null;
    target.empty = null;
    target.pb = null;
  }
}

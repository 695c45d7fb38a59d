/*
 * Binds the one list view of CircleInHospitalDeptActivity to its list_view field, throwing
 * IllegalStateException if the layout lacks it. reset sets the field back to null.
 */
package com.lanrelor.shaoxing.activity.circle;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class CircleInHospitalDeptActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanrelor.shaoxing.activity.circle.CircleInHospitalDeptActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623966' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_view = (ListView) view;
  }

  public static void reset(com.lanrelor.shaoxing.activity.circle.CircleInHospitalDeptActivity target) {
    target.list_view = null;
  }
}

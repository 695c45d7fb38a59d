/*
 * Binds the hospital chooser's ListView to the list_view field, throwing IllegalStateException if
 * the layout lacks it; reset clears the field again.
 */
package com.lanrelor.shaoxing.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class FristLoginChooseHospitalActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanrelor.shaoxing.activity.user.FristLoginChooseHospitalActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623966' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast requires the view with this id to be a ListView.
    target.list_view = (android.widget.ListView) view;
  }

  public static void reset(com.lanrelor.shaoxing.activity.user.FristLoginChooseHospitalActivity target) {
    target.list_view = null;
  }
}

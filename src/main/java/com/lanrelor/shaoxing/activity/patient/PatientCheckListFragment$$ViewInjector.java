/*
 * Binds the fragment's tvEmpty field to the platform's android.R.id.empty view, throws
 * IllegalStateException if the layout lacks that view, and nulls the field in reset.
 */
package com.lanrelor.shaoxing.activity.patient;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class PatientCheckListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, PatientCheckListFragment target, Object source) {
    View view;
    view = finder.findById(source, android.R.id.empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '16908292' for field 'tvEmpty' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast fails if the empty view is not a TextView.
    target.tvEmpty = (TextView) view;
  }

  public static void reset(PatientCheckListFragment target) {
    target.tvEmpty = null;
  }
}

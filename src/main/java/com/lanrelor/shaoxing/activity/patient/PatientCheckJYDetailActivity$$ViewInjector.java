/*
 * Binds four TextView fields and a ListView of this activity to views found by resource id, and
 * clears them in reset. The lookups run in order, and the first missing id throws
 * IllegalStateException, which leaves the later fields unset.
 */
package com.lanrelor.shaoxing.activity.patient;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class PatientCheckJYDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PatientCheckJYDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.no);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624164' for field 'tvNo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvNo = (TextView) view;

    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624166' for field 'tvName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvName = (TextView) view;

    view = finder.findById(source, R.id.time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624168' for field 'tvTime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTime = (TextView) view;

    // patient_name sets this binding apart from PatientCheckJCDetailActivity's, which binds result
    // and conclusion instead.
    view = finder.findById(source, R.id.patient_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624174' for field 'tvPatientName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvPatientName = (TextView) view;

    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623966' for field 'listView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if list_view names a widget that is not a ListView.
    target.listView = (ListView) view;
  }

  /**
   * Nulls all five fields so the views are released; a later onLoadFinish would throw
   * NullPointerException.
   */
  public static void reset(PatientCheckJYDetailActivity target) {
    target.tvNo = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvPatientName = null;
    target.listView = null;
  }
}

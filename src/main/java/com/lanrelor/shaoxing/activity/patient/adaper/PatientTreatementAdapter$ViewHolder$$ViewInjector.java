/*
 * Binds the four text fields of a PatientTreatementAdapter row holder through a ButterKnife
 * Finder, looking up each one by its resource id in the given source. A missing view stops the
 * binding with an IllegalStateException naming the field, and reset sets all four back to null.
 */
package com.lanrelor.shaoxing.activity.patient.adaper;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class PatientTreatementAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PatientTreatementAdapter.ViewHolder target, Object source) {
    View view;
    // Lookups follow field order, so when a later view is missing, the earlier fields are already
    // assigned at the moment the exception is thrown.
    view = finder.findById(source, R.id.medicine_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624228' for field 'medicine_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.medicine_name = (TextView) view;
    view = finder.findById(source, R.id.dept_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624232' for field 'dept_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dept_name = (TextView) view;
    view = finder.findById(source, R.id.hisptial_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624234' for field 'hisptial_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.hisptial_name = (TextView) view;
    view = finder.findById(source, R.id.time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624168' for field 'time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.time = (TextView) view;
  }

  public static void reset(PatientTreatementAdapter.ViewHolder target) {
    target.medicine_name = null;
    target.dept_name = null;
    target.hisptial_name = null;
    target.time = null;
  }
}

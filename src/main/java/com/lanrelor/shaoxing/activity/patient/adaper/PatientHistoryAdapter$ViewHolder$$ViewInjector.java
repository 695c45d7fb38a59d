/*
 * Binds PatientHistoryAdapter.ViewHolder to a two-line row. The view with id text goes to the date
 * field and text2 goes to time. The first missing id throws IllegalStateException, and reset nulls
 * both fields.
 */
package com.lanrelor.shaoxing.activity.patient.adaper;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class PatientHistoryAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PatientHistoryAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.text + "' for field 'date' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.date = (TextView) view;
    view = finder.findById(source, R.id.text2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.text2 + "' for field 'time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.time = (TextView) view;
  }

  public static void reset(PatientHistoryAdapter.ViewHolder target) {
    target.date = null;
    target.time = null;
  }
}

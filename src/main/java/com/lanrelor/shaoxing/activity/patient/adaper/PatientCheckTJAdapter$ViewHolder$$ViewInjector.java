/*
 * Binds the single tvText field of PatientCheckTJAdapter.ViewHolder to the view with id text, and
 * throws IllegalStateException if that view is missing. reset clears the field again.
 */
package com.lanrelor.shaoxing.activity.patient.adaper;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class PatientCheckTJAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PatientCheckTJAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.text + "' for field 'tvText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvText = (TextView) view;
  }

  public static void reset(PatientCheckTJAdapter.ViewHolder target) {
    target.tvText = null;
  }
}

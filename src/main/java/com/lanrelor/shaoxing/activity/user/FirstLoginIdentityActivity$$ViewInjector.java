/*
 * Binds FirstLoginIdentityActivity's views by id. It finds five views in source, stores four of
 * them in the activity's fields, and wires clicks on the hospital chooser and the submit button. A
 * missing view stops injection with IllegalStateException, so the layout must hold every id. reset
 * clears only the four fields.
 */
package com.lanrelor.shaoxing.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class FirstLoginIdentityActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FirstLoginIdentityActivity target, Object source) {
    View view;
    // The hospital TextView is both a field that shows the chosen name and a click target that
    // opens the chooser.
    view = finder.findById(source, R.id.firstlogin_choose_hospital);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.firstlogin_choose_hospital + "' for field 'choose_hospital' and method 'chooseHospital' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.choose_hospital = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public final void onClick(View p0) {
          target.chooseHospital();
        }
      });
    view = finder.findById(source, R.id.firstlogin_edit_department);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.firstlogin_edit_department + "' for field 'department_edt' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.department_edt = (EditText) view;
    // The id casing here must match the layout exactly, or the lookup returns null and injection
    // throws.
    view = finder.findById(source, R.id.firstlogin_Job_number);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.firstlogin_Job_number + "' for field 'job_number_edt' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.job_number_edt = (EditText) view;
    view = finder.findById(source, R.id.firstlogin_user_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.firstlogin_user_name + "' for field 'name_edt' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name_edt = (EditText) view;
    // Submit has no field, only a listener, so reset has nothing to clear for it.
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.submit + "' for method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public final void onClick(View p0) {
          target.submit();
        }
      });
  }

  /**
   * The listeners set in inject stay on their views after these fields are nulled.
   */
  public static void reset(FirstLoginIdentityActivity target) {
    target.choose_hospital = null;
    target.department_edt = null;
    target.job_number_edt = null;
    target.name_edt = null;
  }
}

/*
 * Binds the single radio button field of a PatientTeamDialogAdapter row through a ButterKnife
 * Finder, throwing IllegalStateException when the layout lacks that view; reset clears the field.
 */
package com.lanrelor.shaoxing.activity.patient.adaper;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class PatientTeamDialogAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PatientTeamDialogAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.team);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624217' for field 'rbTeam' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.rbTeam = (RadioButton) view;
  }

  public static void reset(PatientTeamDialogAdapter.ViewHolder target) {
    target.rbTeam = null;
  }
}

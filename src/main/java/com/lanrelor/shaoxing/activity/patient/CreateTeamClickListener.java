/*
 * Forwards a header right-button click to PatientActivity.createTeam, which opens either the
 * create-team dialog or the patient history screen.
 */
package com.lanrelor.shaoxing.activity.patient;

import android.view.View;

final class CreateTeamClickListener implements View.OnClickListener {
    private final PatientActivity target;

    CreateTeamClickListener(PatientActivity target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        target.createTeam();
    }
}

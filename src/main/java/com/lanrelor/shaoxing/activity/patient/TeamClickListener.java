/*
 * Forwards a click on the team tab to PatientActivity.team.
 */
package com.lanrelor.shaoxing.activity.patient;

import android.view.View;

final class TeamClickListener implements View.OnClickListener {
    private final PatientActivity target;

    TeamClickListener(PatientActivity target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        target.team();
    }
}

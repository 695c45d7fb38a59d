/*
 * Forwards a click on the sign-patient tab to PatientActivity.sighPatient.
 */
package com.lanrelor.shaoxing.activity.patient;

import android.view.View;

final class SighPatientClickListener implements View.OnClickListener {
    private final PatientActivity target;

    SighPatientClickListener(PatientActivity target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        target.sighPatient();
    }
}

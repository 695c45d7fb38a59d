/*
 * Forwards a click on the order-patient tab to PatientActivity.orderPatient.
 */
package com.lanrelor.shaoxing.activity.patient;

import android.view.View;

final class OrderPatientClickListener implements View.OnClickListener {
    private final PatientActivity target;

    OrderPatientClickListener(PatientActivity target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        target.orderPatient();
    }
}

/*
 * Forwards a click to PatientActivity.back, which finishes the screen.
 */
package com.lanrelor.shaoxing.activity.patient;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    private final PatientActivity target;

    BackClickListener(PatientActivity target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        target.back();
    }
}

/*
 * Handles the create-team dialog's cancel button by dismissing the dialog; the stored activity is
 * not used.
 */
package com.lanrelor.shaoxing.activity.patient;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final PatientActivity activity;

    CancelDialogListener(PatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

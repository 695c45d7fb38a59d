/*
 * Handles the create-team dialog's OK button. It reads the typed team name and, if one is present,
 * sends api.sxpt.doctor.add.group with it as group_name, parsing the reply through
 * CreateTeamParse.
 */
package com.lanrelor.shaoxing.activity.patient;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.TextView;

import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.RequestBuilder;
import com.lanrelor.shaoxing.utils.Toaster;

class CreateTeamDialogListener implements DialogInterface.OnClickListener {
    final PatientActivity activity;
    final TextView contentView;

    CreateTeamDialogListener(PatientActivity activity, TextView contentView) {
        this.activity = activity;
        this.contentView = contentView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Because the text is trimmed first, a name of only spaces counts as empty and gets the
        // tip instead of being sent.
        String name = contentView.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toaster.show(activity, R.string.patient_team_name_tip);
        } else {
            new RequestBuilder(activity, activity)
                    .api("api.sxpt.doctor.add.group")
                    .param("group_name", name)
                    .setParse(new CreateTeamParse(this, name))
                    .requestIndex();
            // ad is the dialog that PatientActivity stored when it showed this one; it is
            // dismissed only after a request has been sent.
            activity.ad.dismiss();
        }
    }
}

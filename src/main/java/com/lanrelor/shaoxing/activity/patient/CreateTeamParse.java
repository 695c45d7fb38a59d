/*
 * Provides the parse step for the create-team request. It ignores the response JSON and builds a
 * TeamModel from fixed values plus the name the user typed.
 */
package com.lanrelor.shaoxing.activity.patient;

import com.lanrelor.shaoxing.activity.patient.model.TeamModel;
import com.lanrelor.shaoxing.ui.RequestBuilder;

import org.json.JSONObject;

class CreateTeamParse implements RequestBuilder.RequestParse {
    final String name;
    final CreateTeamDialogListener dialogListener;

    CreateTeamParse(CreateTeamDialogListener dialogListener, String name) {
        this.dialogListener = dialogListener;
        this.name = name;
    }

    @Override
    public Object parse(JSONObject jsonObject) {

        return new TeamModel(-1L, 1L, name, 0L);
    }
}

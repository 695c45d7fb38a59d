/*
 * Reads the two strings yydm and yymc from a JSON object; optString gives an empty string when a
 * key is absent.
 */
package com.lanrelor.shaoxing.activity.user.model;

import org.json.JSONObject;

public class FirstLoginChooseHospitalModel {
    public String yydm;
    public String yymc;

    public FirstLoginChooseHospitalModel(JSONObject jsonObject) {
        yydm = jsonObject.optString("yydm");
        yymc = jsonObject.optString("yymc");
    }
}

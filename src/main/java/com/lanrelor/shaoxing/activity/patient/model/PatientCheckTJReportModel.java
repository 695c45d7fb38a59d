/*
 * Holds one named group of a physical exam report. Its "tjmx" array is handed, together with the
 * list preset to empty, to ParseUtil.parseList with TJReportModel.class.
 */
package com.lanrelor.shaoxing.activity.patient.model;

import com.lanrelor.shaoxing.utils.ParseUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PatientCheckTJReportModel {
    public String name;//zhmc
    public ArrayList<TJReportModel> reports = new ArrayList<>();

    public PatientCheckTJReportModel(JSONObject object) {
        name = object.optString("zhmc");
        JSONArray array = object.optJSONArray("tjmx");
        ParseUtil.parseList(reports, array, TJReportModel.class);
    }
}

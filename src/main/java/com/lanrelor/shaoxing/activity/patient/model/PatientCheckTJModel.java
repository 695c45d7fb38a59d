/*
 * Holds one physical exam record read from a JSON object: number, person's name, summary, advice
 * and a list of report groups.
 */
package com.lanrelor.shaoxing.activity.patient.model;

import com.lanrelor.shaoxing.utils.ParseUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 体检model
 */

public class PatientCheckTJModel {
    public String name;// xm	姓名
    public String NO; //tjbh	体检编号
    public String summary; //zjjg	总结
    public String suggest; //jy	建议
    public ArrayList<PatientCheckTJReportModel> reports = new ArrayList<>();

    public PatientCheckTJModel(JSONObject object) {
        NO = object.optString("tjbh");
        name = object.optString("xm");
        suggest = object.optString("jy");
        summary = object.optString("zjjg");

        // The "tjbg" array goes to ParseUtil.parseList with PatientCheckTJReportModel.class. That
        // class in turn passes its own "tjmx" array with TJReportModel.class, giving three levels
        // of nesting.
        JSONArray array = object.optJSONArray("tjbg");
        ParseUtil.parseList(reports, array, PatientCheckTJReportModel.class);

    }
}

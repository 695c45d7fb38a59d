/*
 * Holds one lab test report read from a JSON object: report number, name, patient name, collection
 * date and a list of item results.
 */
package com.lanrelor.shaoxing.activity.patient.model;

import com.lanrelor.shaoxing.utils.ParseUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 检验model
 */

public class PatientCheckJYModel {
    public String NO;// bgdh	报告单号
    public String name; //bbmc	检验报告名称
    public String patientName;//brxm	病人姓名
    public String time; //cjrq	采集日期
    public ArrayList<PatientCheckJYResultModel> results = new ArrayList<>(); //子项

    public PatientCheckJYModel(JSONObject object) {
        NO = object.optString("bgdh");
        name = object.optString("bbmc");
        patientName = object.optString("brxm");
        time = object.optString("cjrq");

        // The "indicator" array goes to ParseUtil.parseList with PatientCheckJYResultModel.class.
        // results starts as an empty list and the return value is ignored, so the field keeps that
        // same list object.
        JSONArray array = object.optJSONArray("indicator");
        ParseUtil.parseList(results, array, PatientCheckJYResultModel.class);
    }
}

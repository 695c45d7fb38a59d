/*
 * Holds one appointment time slot, read from the "reserve_date" and "time_desc" keys of a JSON
 * object.
 */
package com.lanrelor.shaoxing.activity.patient.model;

import org.json.JSONObject;

/**
 * 预约时间
 */

public class PatientTimeModel {
    public String timeDesc;//时间描述
    public String reserveDate; //预约日期

    public PatientTimeModel(JSONObject object){
        reserveDate = object.optString("reserve_date");
        timeDesc = object.optString("time_desc");
    }
}

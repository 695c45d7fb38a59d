/*
 * Holds one result item of a lab report, read from a JSON object with each value trimmed of
 * surrounding whitespace.
 */
package com.lanrelor.shaoxing.activity.patient.model;

import org.json.JSONObject;

public class PatientCheckJYResultModel {
    public String value;//参考值
    public String name;//检验子项名称
    public String result;//检验结果
    public String unit;//单位
    public String except;

    public PatientCheckJYResultModel(JSONObject object){
        // optString yields "" for a missing key, so trim is never called on null and each field is
        // at worst empty.
        value = object.optString("ckz").trim();
        name = object.optString("jczbmc").trim();
        result = object.optString("jczbjg").trim();
        unit = object.optString("jldw").trim();
        except = object.optString("ycts").trim();

    }
}

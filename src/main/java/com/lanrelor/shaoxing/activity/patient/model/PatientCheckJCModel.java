package com.lanrelor.shaoxing.activity.patient.model;

import org.json.JSONObject;

/**
 * 检查
 */

public class PatientCheckJCModel {
    public String name;//jcmc	检查名称
    public String NO; //studyuid	检查id
    public String time;// bgsj	检查时间
    public String result;//yxbx	结果
    public String conclusion;//yxzd	结论

    /**
     * Missing keys become empty strings rather than null, so every field is non-null.
     */
    public PatientCheckJCModel(JSONObject object) {
        NO = object.optString("studyuid");
        name = object.optString("jcmc");
        time = object.optString("bgsj");
        result = object.optString("yxbx");
        conclusion = object.optString("yxzd");
    }

}

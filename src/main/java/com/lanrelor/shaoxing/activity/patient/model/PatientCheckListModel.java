/*
 * Holds one row of a mixed list of reports, checks and physical exams. The JSON "type" value picks
 * which keys feed name and time, while hospitalName and rowId use the same keys in every branch.
 */
package com.lanrelor.shaoxing.activity.patient.model;

import org.json.JSONObject;

public class PatientCheckListModel {
    public String hospitalName;//医院名称
    public String name;//名称
    public String time;//时间
    public String type;//类型 1:报告,2:检查,3:体检
    public String rowId;//编号

    public PatientCheckListModel(JSONObject object) {
        // This local type hides the field, and the field is set only inside a matching branch. Any
        // value other than "1", "2" or "3", including "" for a missing key, leaves all five fields
        // null. For "2", "jcmc" becomes name and "bgsj" becomes time.
        String type = object.optString("type");
        if (type.equals("1")) {//报告
            this.type = type;
            hospitalName = object.optString("yljgmc");
            name = object.optString("bgdlb");
            time = object.optString("bgrq");
            rowId = object.optString("rowid");
        }
        if (type.equals("2")) {//检查
            this.type = type;
            hospitalName = object.optString("yljgmc");
            name = object.optString("jcmc");
            time = object.optString("bgsj");
            rowId = object.optString("rowid");

        }
        if (type.equals("3")) {//体检
            this.type = type;
            hospitalName = object.optString("yljgmc");
            name = object.optString("tjlb");
            time = object.optString("zjrq");
            rowId = object.optString("rowid");

        }
    }
}

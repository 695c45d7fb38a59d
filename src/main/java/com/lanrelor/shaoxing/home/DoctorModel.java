/*
 * Holds one doctor record from the server. Its constructor fills the fields marked @JsonBuilder
 * through JsonInject, matching JSON keys to field names exactly. The Chinese comments give each
 * field's meaning.
 */
package com.lanrelor.shaoxing.home;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class DoctorModel {
    @JsonBuilder
    public long id; //    编号
    @JsonBuilder
    public String hospital_id; //    医院编号
    @JsonBuilder
    public String hospital_name; //    医院名称
    @JsonBuilder
    public String depart_id; //    科室编号
    @JsonBuilder
    public String depart_name; //    科室名称
    @JsonBuilder
    public String doctor_no; //    医生编号
    @JsonBuilder
    public String doctor_name; //    医生姓名
    @JsonBuilder
    public String photo; //    医生照片
    @JsonBuilder
    public String flowes; //    是否关注
    @JsonBuilder
    public String letters; //    首字母
    @JsonBuilder
    public String is_plus; //    是否开启增值服务
    @JsonBuilder
    public String is_question; //    是否开启问诊服务
    @JsonBuilder
    public String is_consult; //    是否开启远程会诊
    @JsonBuilder
    public String skill; //    擅长

    /**
     * Fields whose key is missing from the JSON keep their Java defaults.
     */
    public DoctorModel(JSONObject jsonObject) {
        JsonInject.inject(this, jsonObject);
    }
}

/*
 * Question row in the consult list, filled entirely by JsonInject from one JSON entry. It holds
 * patient details, the question text, read and reply state, timestamps and the consulting doctor's
 * details.
 */
package com.lanrelor.shaoxing.activity.consult.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemConsultQuestionModel {

    @JsonBuilder
    public long id;
    @JsonBuilder
    public String question;
    @JsonBuilder
    public String patient_name;
    /**
     * A float code, unlike the string patient_sex in ConsultQuestionModel.
     */
    @JsonBuilder
    public float patient_sex;
    @JsonBuilder
    public String patient_date;
    @JsonBuilder
    public String create_time;
    @JsonBuilder
    public String patient_photo;
    //是否处于可回复状态
    @JsonBuilder
    public String last_reply;
    //是否未读
    @JsonBuilder
    public String is_read;
    @JsonBuilder
    public String update_time;
    /**
     * Number of unread items; it is 0 when the JSON lacks the key.
     */
    @JsonBuilder
    public long unread;
    @JsonBuilder
    public String lastMessage;
    @JsonBuilder
    public String real_name;
    @JsonBuilder
    public String doctor_id;
    @JsonBuilder
    public String doctor_name;
    //会诊发起人头像
    @JsonBuilder
    public String doctor_photo;
    @JsonBuilder
    public String patient_relation;

    public ListItemConsultQuestionModel(JSONObject jsonObject) {
        JsonInject.inject(this, jsonObject);
    }

}

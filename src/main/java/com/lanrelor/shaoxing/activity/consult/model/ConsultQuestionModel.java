/*
 * Full detail of one consult question. The scalar fields come from JSON through JsonInject, and
 * the patient_case array is parsed into case models through ParseUtil. The conversation messages
 * come from the caller, not from this JSON.
 */
package com.lanrelor.shaoxing.activity.consult.model;

import com.lanrelor.shaoxing.utils.ParseUtil;
import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import java.util.ArrayList;

import org.json.JSONObject;

public class ConsultQuestionModel {

    @JsonBuilder
    public int id;
    @JsonBuilder
    public String patient_id;
    @JsonBuilder
    public String patient_idcard;
    @JsonBuilder
    public String patient_treate_card;
    @JsonBuilder
    public String question;
    @JsonBuilder
    public String patient_name;
    @JsonBuilder
    public String patient_date;
    @JsonBuilder
    public String patient_sex;
    @JsonBuilder
    public String visit_hospital;
    @JsonBuilder
    public String visit_dept;
    @JsonBuilder
    public String visit_result;
    @JsonBuilder
    public String create_time;
    @JsonBuilder
    public String doctor_photo;
    @JsonBuilder
    public String user_photo;
    @JsonBuilder
    public String doctor_position;
    @JsonBuilder
    public String doctor_name;
    @JsonBuilder
    public String status;
    @JsonBuilder
    public String is_me;
    @JsonBuilder
    public String doctor_id;
    @JsonBuilder
    public String real_name;
    @JsonBuilder
    public String patient_relation;
    @JsonBuilder
    public String patient_photo;


    /**
     * Created here because the constructor hands it to ParseUtil.parseList to be filled.
     */
    public ArrayList<ConsultPatientCaseModel> patient_case = new ArrayList<ConsultPatientCaseModel>();
    /**
     * The constructor replaces this initial list with its argument. The model then holds the
     * caller's list itself, and a null argument leaves patient_consult null.
     */
    public ArrayList<ConsultPatientConsultModel> patient_consult = new ArrayList<ConsultPatientConsultModel>();

    public ConsultQuestionModel(JSONObject jsonObject, ArrayList<ConsultPatientConsultModel> consult) {
        JsonInject.inject(this, jsonObject);
        // optJSONArray returns null when patient_case is missing or is not an array, and that null
        // goes straight to parseList.
        ParseUtil.parseList(patient_case, jsonObject.optJSONArray("patient_case"), ConsultPatientCaseModel.class);
        this.patient_consult = consult;
    }

}

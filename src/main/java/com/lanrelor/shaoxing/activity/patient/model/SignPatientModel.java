/*
 * Holds one signed-contract record, flattened from a JSON object whose keys are grouped by prefix.
 * "hzxx_" keys fill the patient fields, "ysxx_" keys fill the doctor fields and "qyxx_" keys fill
 * the dates and status. The contract and package keys have no prefix.
 */
package com.lanrelor.shaoxing.activity.patient.model;

import org.json.JSONObject;

/**
 * 签约详情
 */

public class SignPatientModel {
    public String contract_id;
    public String hispital_id;
    public String hospital_name;
    public String id_card;
    public String patient_name;
    public String card_no;
    public String card_type;
    public String address;
    public String phone;
    public String doct_idcard;
    public String doct_name;
    public String sign_date;
    public String success_date;
    public String fail_date;
    public String sign_status;
    public String pack_id;
    public String pack_name;
    public String gender;
    public String age;


    /**
     * Every field is a String, and optString leaves it "" rather than null when a key is missing,
     * so callers can compare values without null checks.
     */
    public SignPatientModel(JSONObject object) {
        this.contract_id = object.optString("contract_id");
        this.hispital_id = object.optString("hzxx_yydm");
        this.hospital_name = object.optString("hzxx_yymc");
        this.id_card = object.optString("hzxx_sfzh");
        this.patient_name = object.optString("hzxx_hzxm");
        this.card_no = object.optString("hzxx_kh");
        this.card_type = object.optString("hzxx_klx");
        this.address = object.optString("hzxx_jtdz");
        this.phone = object.optString("hzxx_lxdh");
       this.doct_idcard = object.optString("ysxx_sfzh");
       this.doct_name = object.optString("ysxx_ysxm");
       // sign_date, success_date and fail_date keep the server's text unparsed, so whatever date
       // format arrives is passed through unchanged.
       this.sign_date = object.optString("qyxx_qyrq");
       this.success_date = object.optString("qyxx_sxrq");
       this.fail_date = object.optString("qyxx_jsrq");
       this.sign_status = object.optString("qyxx_qyzt");
       this.pack_id = object.optString("pack_id");
       this.pack_name = object.optString("pack_name");
       this.gender = object.optString("hzxx_sex");
       this.age = object.optString("hzxx_age");

    }
}

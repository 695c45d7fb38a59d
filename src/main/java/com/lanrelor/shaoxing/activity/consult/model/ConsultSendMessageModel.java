/*
 * Reply to a sent message. Three string fields come from JSON injection, and the nested consult
 * object becomes a full ConsultPatientConsultModel, including its computed type.
 */
package com.lanrelor.shaoxing.activity.consult.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

/**
 * 发送消息返回数据model
 */
public class ConsultSendMessageModel {
    public ConsultPatientConsultModel consult;
    @JsonBuilder
    public String real_address ;
    @JsonBuilder
    public String date;
    @JsonBuilder
    public String time;
    public ConsultSendMessageModel(JSONObject jsonObject) {
        JsonInject.inject(this, jsonObject);
        // optJSONObject returns null when consult is absent, and that null goes straight to the
        // ConsultPatientConsultModel JSON constructor.
        consult = new ConsultPatientConsultModel(jsonObject.optJSONObject("consult"));
    }
}

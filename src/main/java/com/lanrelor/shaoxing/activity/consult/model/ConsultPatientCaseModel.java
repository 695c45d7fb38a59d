/*
 * One case file entry: an id, a speaker type, a file address and a numeric type. JsonInject fills
 * the @JsonBuilder fields when the object is built.
 */
package com.lanrelor.shaoxing.activity.consult.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ConsultPatientCaseModel {
    @JsonBuilder
    public long id;
    @JsonBuilder
    public String speaker_type;
    @JsonBuilder
    public String file_address;
    @JsonBuilder
    public float type;

    public ConsultPatientCaseModel(JSONObject jsonObject) {
        JsonInject.inject(this, jsonObject);
    }


}

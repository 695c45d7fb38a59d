/*
 * Holds one doctor record read from JSON: fourteen public fields, each marked @JsonBuilder, filled
 * by the constructor through JsonInject. The same-package DoctorModel$$JsonBuilder holds the
 * assignment for each of these keys.
 */
package com.lanrelor.shaoxing.activity.user.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class DoctorModel {
    @JsonBuilder
    public String depart_id;
    @JsonBuilder
    public String depart_name;
    @JsonBuilder
    public String doctor_no;
    @JsonBuilder
    public String doctor_name;
    @JsonBuilder
    public String photo;
    @JsonBuilder
    public String flowes;
    @JsonBuilder
    public String letters;
    @JsonBuilder
    public long id;
    @JsonBuilder
    public String hospital_id;
    @JsonBuilder
    public String hospital_name;
    @JsonBuilder
    public String is_plus;
    @JsonBuilder
    public String is_question;
    @JsonBuilder
    public String is_consult;
    @JsonBuilder
    public String skill;

    /**
     * Fields whose key is not assigned keep Java defaults: null for the strings and 0 for id.
     */
    public DoctorModel(JSONObject o) {
        JsonInject.inject(this, o);
    }
}

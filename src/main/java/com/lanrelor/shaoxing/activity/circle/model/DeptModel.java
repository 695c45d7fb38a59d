/*
 * Holds a department's id and name and its hospital id, all as strings. The constructor fills them
 * from JSON by injection, and a key that is absent leaves its field null.
 */
package com.lanrelor.shaoxing.activity.circle.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class DeptModel {

    @JsonBuilder
    public String dept_id;
    @JsonBuilder
    public String dept_name;
    @JsonBuilder
    public String hospital_id;

    public DeptModel(JSONObject json){
        JsonInject.inject(DeptModel.this, json);
    }
}

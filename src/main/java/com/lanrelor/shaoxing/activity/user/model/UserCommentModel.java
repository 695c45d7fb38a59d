/*
 * One comment record built from JSON via JsonInject. id has no @JsonBuilder mark and the companion
 * builder never sets it, so it stays 0 after construction.
 */
package com.lanrelor.shaoxing.activity.user.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class UserCommentModel {
    public long id;
    @JsonBuilder
    public String real_name;
    @JsonBuilder
    public long doctor_id;
    @JsonBuilder
    public long target_id;
    @JsonBuilder
    public String content;
    @JsonBuilder
    public String score;


    public UserCommentModel(JSONObject o) {
        JsonInject.inject(this, o);
    }
}

/*
 * One article record whose five @JsonBuilder fields are filled by JsonInject from the JSON passed
 * to the constructor; fields not assigned keep 0 or null.
 */
package com.lanrelor.shaoxing.activity.user.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class UserEssayModel {
    @JsonBuilder
    public long article_id;
    @JsonBuilder
    public String title;
    @JsonBuilder
    public String content;
    @JsonBuilder
    public int praise_num;
    @JsonBuilder
    public String is_publish;

    public UserEssayModel(JSONObject o) {
        JsonInject.inject(this, o);
    }
}

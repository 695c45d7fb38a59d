/*
 * Builds a conversation row from JSON into the fields inherited from CircleTalkingDB. It also tags
 * the row with the real name of the current user.
 */
package com.lanrelor.shaoxing.activity.circle.model;

import com.lanrelor.shaoxing.db.CircleTalkingDB;
import com.lanrelor.shaoxing.utils.UserUtils;

import org.json.JSONObject;

public class CircleTalkingModel extends CircleTalkingDB{

    /**
     * Missing keys give 0 or an empty string rather than null. login_name records the user who was
     * logged in when the row was built.
     */
    public CircleTalkingModel(JSONObject json){
        this.id = json.optLong("id");
        this.accept_id = json.optLong("accept_id");
        this.accept_name = json.optString("accept_name");
        this.content = json.optString("content");
        this.photo = json.optString("photo");
        this.content_type = json.optString("content_type");
        this.is_read = json.optString("is_read");
        this.update_time = json.optString("update_time");
        this.is_me = json.optString("is_me");//是否是我发的的，1：是，0：否
        this.login_name = UserUtils.getUserRealName();
    }
}

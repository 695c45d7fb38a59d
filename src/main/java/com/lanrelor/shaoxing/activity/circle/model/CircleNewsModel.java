/*
 * Copies a news entry's fields from JSON into the fields inherited from CircleNewsDB. It also tags
 * the entry with the current user's real name from UserUtils.
 */
package com.lanrelor.shaoxing.activity.circle.model;

import com.lanrelor.shaoxing.db.CircleNewsDB;
import com.lanrelor.shaoxing.utils.UserUtils;

import org.json.JSONObject;

public class CircleNewsModel extends CircleNewsDB {

    public CircleNewsModel(JSONObject json) {
        // Missing keys give 0 through optLong and an empty string through optString.
        this.id = json.optLong("id");
        this.doctor_name = json.optString("doctor_name");
        this.hospital_name = json.optString("hospital_name");
        this.is_friend = json.optString("is_friend");
        this.dept_name = json.optString("dept_name");
        this.photo = json.optString("photo");
        this.login_name = UserUtils.getUserRealName();
    }

}

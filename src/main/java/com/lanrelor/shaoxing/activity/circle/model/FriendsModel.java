/*
 * Copies a friend entry from JSON into the fields inherited from CircleFriendsDB, including
 * name_letter and friend_ship. It also tags the entry with the current user's real name.
 */
package com.lanrelor.shaoxing.activity.circle.model;

import com.lanrelor.shaoxing.db.CircleFriendsDB;
import com.lanrelor.shaoxing.utils.UserUtils;

import org.json.JSONObject;

public class FriendsModel extends CircleFriendsDB{


    /**
     * Missing keys give empty strings and an id of 0. department_id is read as a string here,
     * while FriendsAddModel reads it as a long.
     */
    public FriendsModel(JSONObject json){

        this.department_id = json.optString("department_id");
        this.department = json.optString("department");
        this.hospital_id = json.optString("hospital_id");
        this.hospital_name = json.optString("hospital_name");
        this.id = json.optLong("id");
        this.id_card = json.optString("id_card");
        this.real_name = json.optString("real_name");
        this.phone = json.optString("phone");
        this.photo = json.optString("photo");
        this.sex = json.optString("sex");
        this.name_letter = json.optString("name_letter");
        this.friend_ship = json.optString("friend_ship");
        this.position = json.optString("position");
        this.user_name = UserUtils.getUserRealName();


    }

}

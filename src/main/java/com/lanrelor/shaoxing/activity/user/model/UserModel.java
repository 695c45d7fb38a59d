/*
 * Holds the logged-in user's profile parsed from JSON and can persist it. The constructor fills
 * the sixteen @JsonBuilder fields through JsonInject. store then writes them into AppConfig and
 * updates UserUtils, so it belongs after construction, once the values are final.
 */
package com.lanrelor.shaoxing.activity.user.model;

import android.content.Context;

import com.lanrelor.shaoxing.home.AppConfig;
import com.lanrelor.shaoxing.utils.UserUtils;
import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class UserModel {

    @JsonBuilder
    public String session_id;
    @JsonBuilder
    public long id;
    @JsonBuilder
    public String doctor_no;
    @JsonBuilder
    public String login_name;
    @JsonBuilder
    public String phone;
    @JsonBuilder
    public String sex;
    @JsonBuilder
    public String real_name;
    @JsonBuilder
    public String id_card;
    @JsonBuilder
    public String skill;
    @JsonBuilder
    public String certificate;
    @JsonBuilder
    public String position;
    @JsonBuilder
    public String photo;
    @JsonBuilder
    public String department_id;
    @JsonBuilder
    public String department;
    @JsonBuilder
    public String hospital_id;
    @JsonBuilder
    public String hospital_name;

    public UserModel(JSONObject o) {
        JsonInject.inject(this, o);
    }

    /**
     * Writes fifteen fields through appConfig.storeEncrypt under fixed keys, with id saved under
     * "login_id". It then sets "login_status" to "1" with plain set and passes real_name to
     * UserUtils. certificate is the only field not stored.
     */
    public void store(Context context) {
        AppConfig appConfig = AppConfig.getInstance(context);
        appConfig.storeEncrypt("session_id", session_id);
        // String.valueOf turns id into its decimal text, so 1024 becomes "1024", matching the
        // String values passed to every other storeEncrypt call here.
        appConfig.storeEncrypt("login_id", String.valueOf(id));
        appConfig.storeEncrypt("login_name", login_name);
        appConfig.storeEncrypt("real_name", real_name);
        appConfig.storeEncrypt("phone", phone);
        appConfig.storeEncrypt("id_card", id_card);
        appConfig.storeEncrypt("hospital_id", hospital_id);
        appConfig.storeEncrypt("hospital_name", hospital_name);
        appConfig.storeEncrypt("doctor_no", doctor_no);
        appConfig.storeEncrypt("sex", sex);
        appConfig.storeEncrypt("department_id", department_id);
        appConfig.storeEncrypt("department", department);
        appConfig.storeEncrypt("skill", skill);
        appConfig.storeEncrypt("photo", photo);
        appConfig.set("login_status", "1");
        appConfig.storeEncrypt("position", position);

        UserUtils.setUserRealName(real_name);
    }
}

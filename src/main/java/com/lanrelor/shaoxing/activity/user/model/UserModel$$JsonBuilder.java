/*
 * Copies the logged-in user's profile from a JSON object onto an existing UserModel. For each of
 * sixteen keys, finder.opt fetches the value, and the field is set only when that result is
 * non-null, so an absent key keeps what the target already held. id is converted with
 * Utils.toLong; every other key, session_id included, goes through Utils.toString.
 */
package com.lanrelor.shaoxing.activity.user.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class UserModel$$JsonBuilder {
    /**
     * Each key writes its own field, so the checks do not depend on one another or on their order.
     * The method returns nothing and changes only target.
     */
    public static void inject(JsonInject.Finder finder, final UserModel target, JSONObject source) {
        Object value = null;
        // session_id, like every key, is set only when present. UserModel.store later saves it to
        // AppConfig, so a response lacking it leaves store saving whatever the field already held.
        if ((value = finder.opt(source, "session_id")) != null)
            target.session_id = (Utils.toString(value))
                ;

        if ((value = finder.opt(source, "id")) != null)
            target.id = (Utils.toLong(value))
                ;

        if ((value = finder.opt(source, "login_name")) != null)
            target.login_name = (Utils.toString(value))
                ;

        if ((value = finder.opt(source, "phone")) != null)
            target.phone = (Utils.toString(value))
                ;

        if ((value = finder.opt(source, "sex")) != null)
            target.sex = (Utils.toString(value))
                ;

        if ((value = finder.opt(source, "real_name")) != null)
            target.real_name = (Utils.toString(value))
                ;

        if ((value = finder.opt(source, "id_card")) != null)
            target.id_card = (Utils.toString(value))
                ;

        if ((value = finder.opt(source, "skill")) != null)
            target.skill = (Utils.toString(value))
                ;

        if ((value = finder.opt(source, "certificate")) != null)
            target.certificate = (Utils.toString(value))
                ;

        if ((value = finder.opt(source, "position")) != null)
            target.position = (Utils.toString(value))
                ;

        if ((value = finder.opt(source, "photo")) != null)
            target.photo = (Utils.toString(value))
                ;

        if ((value = finder.opt(source, "department_id")) != null)
            target.department_id = (Utils.toString(value))
                ;

        if ((value = finder.opt(source, "department")) != null)
            target.department = (Utils.toString(value))
                ;

        if ((value = finder.opt(source, "hospital_id")) != null)
            target.hospital_id = (Utils.toString(value))
                ;

        if ((value = finder.opt(source, "hospital_name")) != null)
            target.hospital_name = (Utils.toString(value))
                ;

        if ((value = finder.opt(source, "doctor_no")) != null)
            target.doctor_no = (Utils.toString(value))
                ;
    }
}

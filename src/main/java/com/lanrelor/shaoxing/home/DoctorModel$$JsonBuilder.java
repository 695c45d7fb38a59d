/*
 * Fills a DoctorModel from a JSONObject, one key at a time. Each key uses the same name as its
 * field. id is converted to long and every other key to String. A key that is missing, or that the
 * finder returns as null, leaves the field as it was. For a fresh model that means 0 for id and
 * null for the rest.
 */
package com.lanrelor.shaoxing.home;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class DoctorModel$$JsonBuilder {
    public static void inject(JsonInject.Finder finder, DoctorModel target, JSONObject jsonObject) {
        Object v;
        // v is reused for each key in turn, and every check is made on its own.
        v = finder.opt(jsonObject, "id");
        if (v != null) {
            // For example, a JSON id of 42 is set as 42L. Without an id, the field keeps its
            // default of 0.
            target.id = Utils.toLong(v);
        }
        v = finder.opt(jsonObject, "hospital_id");
        if (v != null) {
            target.hospital_id = Utils.toString(v);
        }
        v = finder.opt(jsonObject, "hospital_name");
        if (v != null) {
            target.hospital_name = Utils.toString(v);
        }
        v = finder.opt(jsonObject, "depart_id");
        if (v != null) {
            target.depart_id = Utils.toString(v);
        }
        v = finder.opt(jsonObject, "depart_name");
        if (v != null) {
            target.depart_name = Utils.toString(v);
        }
        v = finder.opt(jsonObject, "doctor_no");
        if (v != null) {
            target.doctor_no = Utils.toString(v);
        }
        v = finder.opt(jsonObject, "doctor_name");
        if (v != null) {
            target.doctor_name = Utils.toString(v);
        }
        v = finder.opt(jsonObject, "photo");
        if (v != null) {
            target.photo = Utils.toString(v);
        }
        v = finder.opt(jsonObject, "flowes");
        if (v != null) {
            target.flowes = Utils.toString(v);
        }
        v = finder.opt(jsonObject, "letters");
        if (v != null) {
            target.letters = Utils.toString(v);
        }
        v = finder.opt(jsonObject, "is_plus");
        if (v != null) {
            target.is_plus = Utils.toString(v);
        }
        v = finder.opt(jsonObject, "is_question");
        if (v != null) {
            target.is_question = Utils.toString(v);
        }
        v = finder.opt(jsonObject, "is_consult");
        if (v != null) {
            target.is_consult = Utils.toString(v);
        }
        v = finder.opt(jsonObject, "skill");
        if (v != null) {
            target.skill = Utils.toString(v);
        }
    }
}

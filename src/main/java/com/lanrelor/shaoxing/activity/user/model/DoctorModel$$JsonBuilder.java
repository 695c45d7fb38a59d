/*
 * Copies values from a JSON object onto an existing DoctorModel, key by key, converting each one
 * through Utils to the field's type. For each key, finder.opt looks the value up in source, and
 * the field is assigned only when that lookup is non-null, so any key that yields null leaves the
 * target's current value in place. The keys match the field names, including the spelling
 * "flowes".
 */
package com.lanrelor.shaoxing.activity.user.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class DoctorModel$$JsonBuilder {
    /**
     * The target must already exist, since nothing is created or returned. Each of the fourteen
     * checks writes a different field, so their order does not matter.
     */
    public static void inject(JsonInject.Finder finder, final DoctorModel target, JSONObject source) {
        // value is reused for every key: each if both assigns and tests it, so it holds the most
        // recent lookup.
        Object value = null;
        // id is the only key converted with Utils.toLong; the other thirteen go through
        // Utils.toString.
        if ((value = finder.opt(source, "id")) != null)
            target.id = (Utils.toLong(value))
                ;

        if ((value = finder.opt(source, "hospital_id")) != null)
            target.hospital_id = (Utils.toString(value))
                ;

        if ((value = finder.opt(source, "hospital_name")) != null)
            target.hospital_name = (Utils.toString(value))
                ;

        if ((value = finder.opt(source, "depart_id")) != null)
            target.depart_id = (Utils.toString(value))
                ;

        if ((value = finder.opt(source, "depart_name")) != null)
            target.depart_name = (Utils.toString(value))
                ;

        if ((value = finder.opt(source, "doctor_no")) != null)
            target.doctor_no = (Utils.toString(value))
                ;

        if ((value = finder.opt(source, "doctor_name")) != null)
            target.doctor_name = (Utils.toString(value))
                ;

        if ((value = finder.opt(source, "photo")) != null)
            target.photo = (Utils.toString(value))
                ;

        if ((value = finder.opt(source, "flowes")) != null)
            target.flowes = (Utils.toString(value))
                ;

        if ((value = finder.opt(source, "letters")) != null)
            target.letters = (Utils.toString(value))
                ;

        if ((value = finder.opt(source, "is_plus")) != null)
            target.is_plus = (Utils.toString(value))
                ;

        if ((value = finder.opt(source, "is_question")) != null)
            target.is_question = (Utils.toString(value))
                ;

        if ((value = finder.opt(source, "is_consult")) != null)
            target.is_consult = (Utils.toString(value))
                ;

        if ((value = finder.opt(source, "skill")) != null)
            target.skill = (Utils.toString(value))
                ;
    }
}

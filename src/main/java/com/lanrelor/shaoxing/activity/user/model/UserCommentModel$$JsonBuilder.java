/*
 * Fills an existing UserCommentModel from JSON. Each of five keys is looked up through finder.opt
 * and written only when the lookup is non-null. doctor_id and target_id are converted by
 * Utils.toLong and the rest by Utils.toString. The id field is never assigned here.
 */
package com.lanrelor.shaoxing.activity.user.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class UserCommentModel$$JsonBuilder {
    public static void inject(JsonInject.Finder finder, final UserCommentModel target, JSONObject source) {
        Object value = null;
        if ((value = finder.opt(source, "real_name")) != null)
            target.real_name = (Utils.toString(value))
                ;

        if ((value = finder.opt(source, "doctor_id")) != null)
            target.doctor_id = (Utils.toLong(value))
                ;

        if ((value = finder.opt(source, "target_id")) != null)
            target.target_id = (Utils.toLong(value))
                ;

        if ((value = finder.opt(source, "content")) != null)
            target.content = (Utils.toString(value))
                ;

        if ((value = finder.opt(source, "score")) != null)
            target.score = (Utils.toString(value))
                ;
    }
}

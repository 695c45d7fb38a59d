/*
 * Fills an existing UserEssayModel from JSON, assigning each of five keys only when finder.opt
 * returns a non-null value. article_id goes through Utils.toLong, praise_num through
 * Utils.toInteger, and title, content and is_publish through Utils.toString. Missing keys leave
 * the field unchanged.
 */
package com.lanrelor.shaoxing.activity.user.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class UserEssayModel$$JsonBuilder {
    public static void inject(JsonInject.Finder finder, final UserEssayModel target, JSONObject source) {
        Object value = null;
        if ((value = finder.opt(source, "article_id")) != null)
            target.article_id = (Utils.toLong(value))
                ;

        if ((value = finder.opt(source, "title")) != null)
            target.title = (Utils.toString(value))
                ;

        if ((value = finder.opt(source, "content")) != null)
            target.content = (Utils.toString(value))
                ;

        if ((value = finder.opt(source, "praise_num")) != null)
            target.praise_num = (Utils.toInteger(value))
                ;

        if ((value = finder.opt(source, "is_publish")) != null)
            target.is_publish = (Utils.toString(value))
                ;
    }
}

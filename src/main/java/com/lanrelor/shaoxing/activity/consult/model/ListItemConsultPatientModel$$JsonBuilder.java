/*
 * Fills a ListItemConsultPatientModel from one patient list entry. Five keys are read with
 * Utils.toString and ask_times with Utils.toLong.
 */
package com.lanrelor.shaoxing.activity.consult.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemConsultPatientModel$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, ListItemConsultPatientModel target, JSONObject jsonObject) {
    Object object = finder.opt(jsonObject, "user_id");
    // Only non-null lookups are written, so a missing key leaves the field at its default: null
    // for the strings and 0 for ask_times.
    if (object != null) {
      target.user_id = Utils.toString(object);
    }
    Object object2 = finder.opt(jsonObject, "user_name");
    if (object2 != null) {
      target.user_name = Utils.toString(object2);
    }
    Object object3 = finder.opt(jsonObject, "user_photo");
    if (object3 != null) {
      target.user_photo = Utils.toString(object3);
    }
    Object object4 = finder.opt(jsonObject, "update_time");
    if (object4 != null) {
      target.update_time = Utils.toString(object4);
    }
    Object object5 = finder.opt(jsonObject, "last_message");
    if (object5 != null) {
      target.last_message = Utils.toString(object5);
    }
    Object object6 = finder.opt(jsonObject, "ask_times");
    if (object6 != null) {
      target.ask_times = Utils.toLong(object6);
    }
  }
}

/*
 * Fills a ListItemConsultQuestionModel from one question list entry. id and unread are read with
 * Utils.toLong, patient_sex with Utils.toFloat, and the other fourteen keys with Utils.toString.
 * Each key is written only when the Finder returns a non-null value, so absent keys keep their
 * current values.
 */
package com.lanrelor.shaoxing.activity.consult.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemConsultQuestionModel$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, ListItemConsultQuestionModel target, JSONObject jsonObject) {
    Object object3 = finder.opt(jsonObject, "id");
    if (object3 != null) {
      target.id = Utils.toLong(object3);
    }
    Object object4 = finder.opt(jsonObject, "question");
    if (object4 != null) {
      target.question = Utils.toString(object4);
    }
    Object object5 = finder.opt(jsonObject, "patient_name");
    if (object5 != null) {
      target.patient_name = Utils.toString(object5);
    }
    Object object6 = finder.opt(jsonObject, "patient_sex");
    // patient_sex becomes a float here, while ConsultQuestionModel keeps the same key as a string,
    // so moving a value between the two models needs a conversion.
    if (object6 != null) {
      target.patient_sex = Utils.toFloat(object6);
    }
    Object object7 = finder.opt(jsonObject, "patient_date");
    if (object7 != null) {
      target.patient_date = Utils.toString(object7);
    }
    Object object8 = finder.opt(jsonObject, "create_time");
    if (object8 != null) {
      target.create_time = Utils.toString(object8);
    }
    Object object9 = finder.opt(jsonObject, "patient_photo");
    if (object9 != null) {
      target.patient_photo = Utils.toString(object9);
    }
    Object object10 = finder.opt(jsonObject, "last_reply");
    if (object10 != null) {
      target.last_reply = Utils.toString(object10);
    }
    Object object11 = finder.opt(jsonObject, "is_read");
    // is_read stays a raw string; nothing here turns it into a boolean.
    if (object11 != null) {
      target.is_read = Utils.toString(object11);
    }
    Object object12 = finder.opt(jsonObject, "update_time");
    if (object12 != null) {
      target.update_time = Utils.toString(object12);
    }
    Object object13 = finder.opt(jsonObject, "unread");
    // unread is a long count and stays 0 on a fresh model when the key is absent.
    if (object13 != null) {
      target.unread = Utils.toLong(object13);
    }
    Object object14 = finder.opt(jsonObject, "lastMessage");
    // lastMessage is camel case, unlike the snake_case keys around it, so the JSON must use
    // exactly this spelling or the field stays null.
    if (object14 != null) {
      target.lastMessage = Utils.toString(object14);
    }
    Object object15 = finder.opt(jsonObject, "real_name");
    if (object15 != null) {
      target.real_name = Utils.toString(object15);
    }
    Object object16 = finder.opt(jsonObject, "doctor_id");
    if (object16 != null) {
      target.doctor_id = Utils.toString(object16);
    }
    Object object17 = finder.opt(jsonObject, "doctor_name");
    if (object17 != null) {
      target.doctor_name = Utils.toString(object17);
    }
    Object object18 = finder.opt(jsonObject, "doctor_photo");
    if (object18 != null) {
      target.doctor_photo = Utils.toString(object18);
    }
    Object object19 = finder.opt(jsonObject, "patient_relation");
    if (object19 != null) {
      target.patient_relation = Utils.toString(object19);
    }
  }
}

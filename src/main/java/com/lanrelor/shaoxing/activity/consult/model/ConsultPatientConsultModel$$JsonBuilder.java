/*
 * Fills the eight JSON-backed fields of a ConsultPatientConsultModel from a JSON object. id is
 * read as a long and the other seven as strings.
 */
package com.lanrelor.shaoxing.activity.consult.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ConsultPatientConsultModel$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, ConsultPatientConsultModel target, JSONObject jsonObject) {
    Object object17 = finder.opt(jsonObject, "id");
    // Each key is copied only when the Finder gives a non-null value, so on a fresh object an
    // absent key stays null, or 0 for id.
    if (object17 != null) {
      target.id = Utils.toLong(object17);
    }
    Object object18 = finder.opt(jsonObject, "create_time");
    if (object18 != null) {
      target.create_time = Utils.toString(object18);
    }
    Object object19 = finder.opt(jsonObject, "speaker_type");
    if (object19 != null) {
      target.speaker_type = Utils.toString(object19);
    }
    Object object20 = finder.opt(jsonObject, "file_address");
    if (object20 != null) {
      target.file_address = Utils.toString(object20);
    }
    Object object21 = finder.opt(jsonObject, "content");
    if (object21 != null) {
      target.content = Utils.toString(object21);
    }
    // content_type, question_type and enable are the inputs of
    // ConsultPatientConsultModel.calculate, so they must be injected before it runs.
    Object object22 = finder.opt(jsonObject, "content_type");
    if (object22 != null) {
      target.content_type = Utils.toString(object22);
    }
    Object object23 = finder.opt(jsonObject, "question_type");
    if (object23 != null) {
      target.question_type = Utils.toString(object23);
    }
    Object object24 = finder.opt(jsonObject, "enable");
    if (object24 != null) {
      target.enable = Utils.toString(object24);
    }
  }
}

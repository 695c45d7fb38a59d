/*
 * Copies twenty-two scalar keys of a question JSON object into a ConsultQuestionModel. id is
 * converted with Utils.toInteger and every other key with Utils.toString. Each key is handled on
 * its own: the Finder looks it up, and only a non-null result overwrites the field, so an absent
 * key keeps the field's current value. The patient_case array and the patient_consult list are not
 * read here; ConsultQuestionModel fills them itself.
 */
package com.lanrelor.shaoxing.activity.consult.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ConsultQuestionModel$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, ConsultQuestionModel target, JSONObject jsonObject) {
    Object object25 = finder.opt(jsonObject, "id");
    // id is an int in this model, while the case and message models read their id as a long.
    if (object25 != null) {
      target.id = Utils.toInteger(object25);
    }
    Object object26 = finder.opt(jsonObject, "patient_id");
    // Id-like keys such as patient_id and doctor_id are stored as strings, so comparisons on them
    // need string equality.
    if (object26 != null) {
      target.patient_id = Utils.toString(object26);
    }
    Object object27 = finder.opt(jsonObject, "patient_idcard");
    if (object27 != null) {
      target.patient_idcard = Utils.toString(object27);
    }
    Object object28 = finder.opt(jsonObject, "patient_treate_card");
    if (object28 != null) {
      target.patient_treate_card = Utils.toString(object28);
    }
    Object object29 = finder.opt(jsonObject, "question");
    if (object29 != null) {
      target.question = Utils.toString(object29);
    }
    Object object30 = finder.opt(jsonObject, "patient_name");
    if (object30 != null) {
      target.patient_name = Utils.toString(object30);
    }
    Object object31 = finder.opt(jsonObject, "patient_date");
    if (object31 != null) {
      target.patient_date = Utils.toString(object31);
    }
    // patient_sex is kept as a string here, while ListItemConsultQuestionModel reads the same key
    // as a float.
    Object object32 = finder.opt(jsonObject, "patient_sex");
    if (object32 != null) {
      target.patient_sex = Utils.toString(object32);
    }
    Object object33 = finder.opt(jsonObject, "visit_hospital");
    if (object33 != null) {
      target.visit_hospital = Utils.toString(object33);
    }
    Object object34 = finder.opt(jsonObject, "visit_dept");
    if (object34 != null) {
      target.visit_dept = Utils.toString(object34);
    }
    Object object35 = finder.opt(jsonObject, "visit_result");
    if (object35 != null) {
      target.visit_result = Utils.toString(object35);
    }
    Object object36 = finder.opt(jsonObject, "create_time");
    if (object36 != null) {
      target.create_time = Utils.toString(object36);
    }
    // doctor_photo, user_photo and patient_photo are separate keys. Because the model is injected
    // right after it is created, each one stays null when its key is absent.
    Object object37 = finder.opt(jsonObject, "doctor_photo");
    if (object37 != null) {
      target.doctor_photo = Utils.toString(object37);
    }
    Object object38 = finder.opt(jsonObject, "user_photo");
    if (object38 != null) {
      target.user_photo = Utils.toString(object38);
    }
    Object object39 = finder.opt(jsonObject, "doctor_position");
    if (object39 != null) {
      target.doctor_position = Utils.toString(object39);
    }
    Object object40 = finder.opt(jsonObject, "doctor_name");
    if (object40 != null) {
      target.doctor_name = Utils.toString(object40);
    }
    // status and is_me are stored as raw strings; nothing here maps them to numbers, as
    // ConsultPatientConsultModel.calculate does for its own keys.
    Object object41 = finder.opt(jsonObject, "status");
    if (object41 != null) {
      target.status = Utils.toString(object41);
    }
    Object object42 = finder.opt(jsonObject, "is_me");
    if (object42 != null) {
      target.is_me = Utils.toString(object42);
    }
    Object object43 = finder.opt(jsonObject, "doctor_id");
    if (object43 != null) {
      target.doctor_id = Utils.toString(object43);
    }
    Object object44 = finder.opt(jsonObject, "real_name");
    if (object44 != null) {
      target.real_name = Utils.toString(object44);
    }
    Object object45 = finder.opt(jsonObject, "patient_relation");
    if (object45 != null) {
      target.patient_relation = Utils.toString(object45);
    }
    Object object46 = finder.opt(jsonObject, "patient_photo");
    if (object46 != null) {
      target.patient_photo = Utils.toString(object46);
    }
  }
}

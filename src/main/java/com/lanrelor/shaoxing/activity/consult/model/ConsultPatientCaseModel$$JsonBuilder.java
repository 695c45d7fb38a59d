/*
 * Copies the id, speaker_type, file_address and type keys of a JSON object into a
 * ConsultPatientCaseModel, converting each value with Utils.
 */
package com.lanrelor.shaoxing.activity.consult.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ConsultPatientCaseModel$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, ConsultPatientCaseModel target, JSONObject jsonObject) {
    Object object10 = finder.opt(jsonObject, "id");
    // A key is written only when the Finder returns a non-null value, so an absent key leaves the
    // field at its current value.
    if (object10 != null) {
      target.id = Utils.toLong(object10);
    }
    Object object11 = finder.opt(jsonObject, "speaker_type");
    if (object11 != null) {
      target.speaker_type = Utils.toString(object11);
    }
    Object object12 = finder.opt(jsonObject, "file_address");
    if (object12 != null) {
      target.file_address = Utils.toString(object12);
    }
    Object object13 = finder.opt(jsonObject, "type");
    if (object13 != null) {
      // type is the only float here; the other keys except id become strings.
      target.type = Utils.toFloat(object13);
    }
  }
}

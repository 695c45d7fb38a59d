/*
 * Copies the real_address, date and time keys of a send-message reply into a
 * ConsultSendMessageModel as strings. Keys for which the Finder returns null are skipped.
 */
package com.lanrelor.shaoxing.activity.consult.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ConsultSendMessageModel$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, ConsultSendMessageModel target, JSONObject jsonObject) {
    Object object7 = finder.opt(jsonObject, "real_address");
    if (object7 != null) {
      target.real_address = Utils.toString(object7);
    }
    Object object8 = finder.opt(jsonObject, "date");
    if (object8 != null) {
      target.date = Utils.toString(object8);
    }
    // The nested consult object is not read here; the model's constructor parses it.
    Object object9 = finder.opt(jsonObject, "time");
    if (object9 != null) {
      target.time = Utils.toString(object9);
    }
  }
}

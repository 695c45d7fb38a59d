package com.lanrelor.shaoxing.activity.circle.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

/**
 * Class for JSON builder injector.
 */
public class CircleMessageModel$$JsonBuilder {
  /**
   * Copies the values found in the JSON object into the target's fields.
   *
   * @param finder The helper that reads values from the JSON object.
   * @param target The object that receives the values.
   * @param source The JSON object which provides the values for the target object.
   */
  public static void inject(JsonInject.Finder finder, CircleMessageModel target, JSONObject source) {
      Object obj;

    // accept_id is read as a long while send_id below stays a string, so the two ids cannot be
    // compared directly.
    obj = finder.opt(source, "accept_id");
    if (obj != null) {
      target.accept_id = (long) Utils.toLong(obj);
    }
    obj = finder.opt(source, "accept_photo");
    if (obj != null) {
      target.accept_photo = (java.lang.String) Utils.toString(obj);
    }
    obj = finder.opt(source, "accept_name");
    if (obj != null) {
      target.accept_name = (java.lang.String) Utils.toString(obj);
    }
    // Each field is overwritten only when its key is present, leaving earlier values untouched
    // otherwise.
    obj = finder.opt(source, "send_id");
    if (obj != null) {
      target.send_id = (java.lang.String) Utils.toString(obj);
    }
    obj = finder.opt(source, "send_photo");
    if (obj != null) {
      target.send_photo = (java.lang.String) Utils.toString(obj);
    }
    obj = finder.opt(source, "send_name");
    if (obj != null) {
      target.send_name = (java.lang.String) Utils.toString(obj);
    }
  }
}

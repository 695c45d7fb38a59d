package com.lanrelor.shaoxing.activity.circle.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

/**
 * Class for JSON builder injector.
 */
public class CircleDetailsTalkingModel$$JsonBuilder {
  /**
   * Copies the values found in the JSON object into the target's fields.
   *
   * @param finder The helper that reads values from the JSON object.
   * @param target The object that receives the values.
   * @param source The JSON object which provides the values for the target object.
   */
  public static void inject(JsonInject.Finder finder, CircleDetailsTalkingModel target, JSONObject source) {
      Object obj;

    // A key absent from the JSON leaves the field at its current value, so defaults survive a
    // partial object.
    obj = finder.opt(source, "id");
    if (obj != null) {
      // id is converted to long, so a numeric string from the server is accepted too.
      target.id = (long) Utils.toLong(obj);
    }
    obj = finder.opt(source, "content_type");
    if (obj != null) {
      target.content_type = (java.lang.String) Utils.toString(obj);
    }
    obj = finder.opt(source, "content");
    if (obj != null) {
      target.content = (java.lang.String) Utils.toString(obj);
    }
    obj = finder.opt(source, "voice_time");
    if (obj != null) {
      target.voice_time = (java.lang.String) Utils.toString(obj);
    }
    obj = finder.opt(source, "create_time");
    if (obj != null) {
      target.create_time = (java.lang.String) Utils.toString(obj);
    }
    obj = finder.opt(source, "time");
    if (obj != null) {
      target.time = (java.lang.String) Utils.toString(obj);
    }
    // is_me and content_type stay strings; CircleDetailsTalkingModel.calculate compares them
    // against "0", "1", "2" and "3", so number conversion here would break that mapping.
    obj = finder.opt(source, "is_me");
    if (obj != null) {
      target.is_me = (java.lang.String) Utils.toString(obj);
    }
  }
}

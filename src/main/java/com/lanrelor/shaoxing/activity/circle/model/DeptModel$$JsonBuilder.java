package com.lanrelor.shaoxing.activity.circle.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

/**
 * Class for JSON builder injector.
 */
public class DeptModel$$JsonBuilder {
  /**
   * Copies the values found in the JSON object into the target's fields.
   *
   * @param finder The helper that reads values from the JSON object.
   * @param target The object that receives the values.
   * @param source The JSON object which provides the values for the target object.
   */
  public static void inject(JsonInject.Finder finder, DeptModel target, JSONObject source) {
      Object obj;

    // Missing keys leave the field null because no default is assigned in DeptModel.
    obj = finder.opt(source, "dept_id");
    if (obj != null) {
      target.dept_id = (java.lang.String) Utils.toString(obj);
    }
    obj = finder.opt(source, "dept_name");
    if (obj != null) {
      target.dept_name = (java.lang.String) Utils.toString(obj);
    }
    // The same conversion applies to hospital_id, which stays a string even when the JSON holds a
    // number.
    obj = finder.opt(source, "hospital_id");
    if (obj != null) {
      target.hospital_id = (java.lang.String) Utils.toString(obj);
    }
  }
}

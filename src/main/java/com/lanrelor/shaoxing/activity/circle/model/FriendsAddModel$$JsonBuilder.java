package com.lanrelor.shaoxing.activity.circle.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

/**
 * Class for JSON builder injector.
 */
public class FriendsAddModel$$JsonBuilder {
  /**
   * Copies the values found in the JSON object into the target's fields.
   *
   * @param finder The helper that reads values from the JSON object.
   * @param target The object that receives the values.
   * @param source The JSON object which provides the values for the target object.
   */
  public static void inject(JsonInject.Finder finder, FriendsAddModel target, JSONObject source) {
      Object obj;

    // A key absent from the source leaves that field untouched, normally null for strings or 0 for
    // longs.
    obj = finder.opt(source, "friend_ship");
    if (obj != null) {
      target.friend_ship = (java.lang.String) Utils.toString(obj);
    }
    // Only department_id and id become longs, so numbers or numeric strings both fit these two.
    obj = finder.opt(source, "department_id");
    if (obj != null) {
      target.department_id = (long) Utils.toLong(obj);
    }
    obj = finder.opt(source, "id");
    if (obj != null) {
      target.id = (long) Utils.toLong(obj);
    }
    obj = finder.opt(source, "department");
    if (obj != null) {
      target.department = (java.lang.String) Utils.toString(obj);
    }
    obj = finder.opt(source, "hospital_id");
    if (obj != null) {
      target.hospital_id = (java.lang.String) Utils.toString(obj);
    }
    obj = finder.opt(source, "hospital_name");
    if (obj != null) {
      target.hospital_name = (java.lang.String) Utils.toString(obj);
    }
    // id_card and phone are copied as plain strings with no formatting or validation.
    obj = finder.opt(source, "id_card");
    if (obj != null) {
      target.id_card = (java.lang.String) Utils.toString(obj);
    }
    obj = finder.opt(source, "photo");
    if (obj != null) {
      target.photo = (java.lang.String) Utils.toString(obj);
    }
    obj = finder.opt(source, "position");
    if (obj != null) {
      target.position = (java.lang.String) Utils.toString(obj);
    }
    obj = finder.opt(source, "real_name");
    if (obj != null) {
      target.real_name = (java.lang.String) Utils.toString(obj);
    }
    obj = finder.opt(source, "phone");
    if (obj != null) {
      target.phone = (java.lang.String) Utils.toString(obj);
    }
    obj = finder.opt(source, "sex");
    if (obj != null) {
      target.sex = (java.lang.String) Utils.toString(obj);
    }
  }
}

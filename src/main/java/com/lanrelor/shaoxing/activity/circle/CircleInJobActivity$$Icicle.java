/*
 * Saves and restores CircleInJobActivity's type, dept_name and id in a Bundle. Each value sits
 * under BASE_KEY plus the field name, so it cannot clash with other entries. A null Bundle leaves
 * the fields untouched. A missing int key reads back as 0, and a missing string key as null.
 */
package com.lanrelor.shaoxing.activity.circle;

import android.os.Bundle;

final class CircleInJobActivity$$Icicle {
  private CircleInJobActivity$$Icicle() {
  }

  private static final String BASE_KEY = "com.lanrelor.shaoxing.activity.circle.CircleInJobActivity$$Icicle.";

  public static void saveInstanceState(com.lanrelor.shaoxing.activity.circle.CircleInJobActivity target, Bundle state) {
    state.putInt(BASE_KEY + "type", target.type);
    state.putString(BASE_KEY + "dept_name", target.dept_name);
    state.putInt(BASE_KEY + "id", target.id);
  }

  public static void restoreInstanceState(com.lanrelor.shaoxing.activity.circle.CircleInJobActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    target.type = state.getInt(BASE_KEY + "type");
    target.dept_name = state.getString(BASE_KEY + "dept_name");
    target.id = state.getInt(BASE_KEY + "id");
  }
}

/*
 * Copies three UserCenterActivity fields into a Bundle and back. Each field is stored under
 * BASE_KEY plus its field name, so restoreInstanceState must read the same keys that
 * saveInstanceState wrote.
 */
package com.lanrelor.shaoxing.activity.user;

import android.os.Bundle;

final class UserCenterActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.shaoxing.activity.user.UserCenterActivity$$Icicle.";

  private UserCenterActivity$$Icicle() {
  }

  public static void saveInstanceState(UserCenterActivity target, Bundle state) {
    state.putString(BASE_KEY + "is_question", target.is_question);
    state.putInt(BASE_KEY + "essay_id", target.essay_id);
    state.putBoolean(BASE_KEY + "is_photo", target.is_photo);
  }

  public static void restoreInstanceState(UserCenterActivity target, Bundle state) {
    // A null Bundle leaves all three fields as they are. Otherwise a missing key reads back as
    // null, 0 or false.
    if (state == null) {
      return;
    }
    target.is_question = state.getString(BASE_KEY + "is_question");
    target.essay_id = state.getInt(BASE_KEY + "essay_id");
    target.is_photo = state.getBoolean(BASE_KEY + "is_photo");
  }
}

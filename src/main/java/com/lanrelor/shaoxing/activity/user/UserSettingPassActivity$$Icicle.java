/*
 * Saves and restores UserSettingPassActivity's isVisible flag in a Bundle, under a key prefixed
 * with BASE_KEY so it does not clash with other entries.
 */
package com.lanrelor.shaoxing.activity.user;

import android.os.Bundle;

final class UserSettingPassActivity$$Icicle {
  private static final java.lang.String BASE_KEY = "com.lanrelor.shaoxing.activity.user.UserSettingPassActivity$$Icicle.";

  private UserSettingPassActivity$$Icicle() {
  }

  public static void saveInstanceState(com.lanrelor.shaoxing.activity.user.UserSettingPassActivity target, Bundle state) {
    state.putBoolean(BASE_KEY + "isVisible", target.isVisible);
  }

  public static void restoreInstanceState(com.lanrelor.shaoxing.activity.user.UserSettingPassActivity target, Bundle state) {
    // Without a Bundle the field keeps its current value; a Bundle lacking the key yields false.
    if (state == null) {
      return;
    }
    target.isVisible = state.getBoolean(BASE_KEY + "isVisible");
  }
}

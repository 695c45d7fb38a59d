/*
 * Saves and restores UserSettingSkillActivity's isVisible flag and strSkill text in a Bundle, each
 * under BASE_KEY plus the field name.
 */
package com.lanrelor.shaoxing.activity.user;

import android.os.Bundle;

final class UserSettingSkillActivity$$Icicle {
  private static final java.lang.String BASE_KEY = "com.lanrelor.shaoxing.activity.user.UserSettingSkillActivity$$Icicle.";

  private UserSettingSkillActivity$$Icicle() {
  }

  public static void saveInstanceState(com.lanrelor.shaoxing.activity.user.UserSettingSkillActivity target, Bundle state) {
    state.putBoolean(BASE_KEY + "isVisible", target.isVisible);
    state.putString(BASE_KEY + "strSkill", target.strSkill);
  }

  public static void restoreInstanceState(com.lanrelor.shaoxing.activity.user.UserSettingSkillActivity target, Bundle state) {
    // A null Bundle leaves both fields as they were; a missing key yields false for isVisible and
    // null for strSkill.
    if (state == null) {
      return;
    }
    target.isVisible = state.getBoolean(BASE_KEY + "isVisible");
    target.strSkill = state.getString(BASE_KEY + "strSkill");
  }
}

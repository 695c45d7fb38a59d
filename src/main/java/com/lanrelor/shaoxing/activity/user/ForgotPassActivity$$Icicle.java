/*
 * Saves the activity's id_card, isRun and isVisible fields into a Bundle and reads them back so
 * they survive recreation; saveInstanceState and restoreInstanceState must use the same keys.
 */
package com.lanrelor.shaoxing.activity.user;

import android.os.Bundle;

final class ForgotPassActivity$$Icicle {
  private ForgotPassActivity$$Icicle() {
  }

  /**
   * Prefixing each key with the full class name keeps these entries from colliding with other keys
   * in the shared Bundle.
   */
  private static final java.lang.String BASE_KEY = "com.lanrelor.shaoxing.activity.user.ForgotPassActivity$$Icicle.";

  public static void saveInstanceState(com.lanrelor.shaoxing.activity.user.ForgotPassActivity target, Bundle state) {
    state.putString(BASE_KEY + "id_card", target.id_card);
    state.putBoolean(BASE_KEY + "isRun", target.isRun);
    state.putBoolean(BASE_KEY + "isVisible", target.isVisible);
  }

  public static void restoreInstanceState(com.lanrelor.shaoxing.activity.user.ForgotPassActivity target, Bundle state) {
    // A null Bundle means nothing was saved, so the fields keep their current values; keys that
    // are absent read back as null or false.
    if (state == null) {
      return;
    }
    target.id_card = state.getString(BASE_KEY + "id_card");
    target.isRun = state.getBoolean(BASE_KEY + "isRun");
    target.isVisible = state.getBoolean(BASE_KEY + "isVisible");
  }
}

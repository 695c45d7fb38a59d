/*
 * Saves and restores the activity's id_card and isRun fields in a Bundle, under keys prefixed with
 * the class's full name so they don't clash with other entries.
 */
package com.lanrelor.shaoxing.activity.user;

import android.os.Bundle;

final class FirstLoginActivity$$Icicle {

  private static final String BASE_KEY = "com.lanrelor.shaoxing.activity.user.FirstLoginActivity$$Icicle.";

  private FirstLoginActivity$$Icicle() {
  }

  public static void saveInstanceState(FirstLoginActivity target, Bundle outState) {
    outState.putString(BASE_KEY + "id_card", target.id_card);
    outState.putBoolean(BASE_KEY + "isRun", target.isRun);
  }

  public static void restoreInstanceState(FirstLoginActivity target, Bundle savedInstanceState) {
    // A null bundle means there is no saved state, so both fields keep their current values.
    if (savedInstanceState == null) {
      return;
    }

    target.id_card = savedInstanceState.getString(BASE_KEY + "id_card");
    target.isRun = savedInstanceState.getBoolean(BASE_KEY + "isRun");
  }
}

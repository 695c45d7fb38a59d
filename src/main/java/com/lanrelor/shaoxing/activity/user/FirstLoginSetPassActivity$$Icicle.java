/*
 * Keeps FirstLoginSetPassActivity's id card and password-visibility flag across recreation. Each
 * is stored under BASE_KEY plus the field name.
 */
package com.lanrelor.shaoxing.activity.user;

import android.os.Bundle;

final class FirstLoginSetPassActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.shaoxing.activity.user.FirstLoginSetPassActivity$$Icicle.";

  private FirstLoginSetPassActivity$$Icicle() {
  }

  public static void saveInstanceState(com.lanrelor.shaoxing.activity.user.FirstLoginSetPassActivity target, Bundle outState) {
    outState.putString(BASE_KEY + "id_card", target.id_card);
    outState.putBoolean(BASE_KEY + "isVisible", target.isVisible);

  }

  public static void restoreInstanceState(com.lanrelor.shaoxing.activity.user.FirstLoginSetPassActivity target, Bundle savedInstanceState) {
    // There is no Bundle on a fresh start, so the fields keep their injected and default values.
    if (savedInstanceState == null) {
      return;
    }
    target.id_card = savedInstanceState.getString(BASE_KEY + "id_card");
    // getBoolean returns false when the key is missing, which matches the field's default.
    target.isVisible = savedInstanceState.getBoolean(BASE_KEY + "isVisible");

  }
}

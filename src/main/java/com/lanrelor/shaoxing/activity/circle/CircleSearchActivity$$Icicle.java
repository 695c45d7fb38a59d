/*
 * Keeps the activity's search text in a Bundle under a key prefixed with BASE_KEY, and reads it
 * back on recreation.
 */
package com.lanrelor.shaoxing.activity.circle;

import android.os.Bundle;

final class CircleSearchActivity$$Icicle {
  private static final String BASE_KEY =
      "com.lanrelor.shaoxing.activity.circle.CircleSearchActivity$$Icicle.";

  private CircleSearchActivity$$Icicle() {
  }

  public static void saveInstanceState(CircleSearchActivity target, Bundle state) {
    state.putString(BASE_KEY + "text", target.text);
  }

  public static void restoreInstanceState(CircleSearchActivity target, Bundle state) {
    // A null state leaves text as it was. A saved null string is restored as null.
    if (state == null) {
      return;
    }
    target.text = state.getString(BASE_KEY + "text");
  }
}

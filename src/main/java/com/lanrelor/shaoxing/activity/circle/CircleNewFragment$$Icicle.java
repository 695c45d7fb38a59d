/*
 * Saves the fragment's target and position ints into a Bundle under keys prefixed with BASE_KEY,
 * and reads them back when the fragment is recreated.
 */
package com.lanrelor.shaoxing.activity.circle;

import android.os.Bundle;

final class CircleNewFragment$$Icicle {
  private static final String BASE_KEY =
      "com.lanrelor.shaoxing.activity.circle.CircleNewFragment$$Icicle.";

  private CircleNewFragment$$Icicle() {
  }

  public static void saveInstanceState(CircleNewFragment target, Bundle state) {
    state.putInt(BASE_KEY + "target", target.target);
    state.putInt(BASE_KEY + "position", target.position);
  }

  public static void restoreInstanceState(CircleNewFragment target, Bundle state) {
    // A null bundle leaves both fields unchanged. getInt gives 0 for a key that is not there.
    if (state == null) {
      return;
    }
    target.target = state.getInt(BASE_KEY + "target");
    target.position = state.getInt(BASE_KEY + "position");
  }
}

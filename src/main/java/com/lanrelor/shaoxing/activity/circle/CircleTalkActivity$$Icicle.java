/*
 * Saves the conversation fields (target, name, photo) and the two recording counters of
 * CircleTalkActivity into a Bundle, and restores them from it. Every key is prefixed with the full
 * class name, which keeps these entries apart from other entries in the same Bundle.
 */
package com.lanrelor.shaoxing.activity.circle;

import android.os.Bundle;

final class CircleTalkActivity$$Icicle {
  private CircleTalkActivity$$Icicle() {
  }

  private static final java.lang.String BASE_KEY = "com.lanrelor.shaoxing.activity.circle.CircleTalkActivity$$Icicle.";

  public static void saveInstanceState(CircleTalkActivity target, Bundle state) {
    state.putLong(BASE_KEY + "target", target.target);
    state.putString(BASE_KEY + "name", target.name);
    state.putString(BASE_KEY + "photo", target.photo);
    state.putInt(BASE_KEY + "voicetime", target.voicetime);
    state.putInt(BASE_KEY + "mediatime", target.mediatime);
  }

  public static void restoreInstanceState(CircleTalkActivity target, Bundle state) {
    // A first launch has no saved Bundle, so the fields keep whatever extras or defaults they
    // already hold. A Bundle that lacks a key yields 0 or null for that field instead.
    if (state == null) {
      return;
    }
    target.target = state.getLong(BASE_KEY + "target");
    target.name = state.getString(BASE_KEY + "name");
    target.photo = state.getString(BASE_KEY + "photo");
    target.voicetime = state.getInt(BASE_KEY + "voicetime");
    target.mediatime = state.getInt(BASE_KEY + "mediatime");
  }
}

/*
 * Saves the details activity's model into a Bundle and restores it, under a key prefixed with this
 * class's qualified name so it cannot collide with other entries. restoreInstanceState does
 * nothing when the bundle is null, as on a first launch, and leaves model as it was.
 */
package com.lanrelor.shaoxing.activity.circle;

import android.os.Bundle;

import com.lanrelor.shaoxing.db.CircleFriendsDB;

final class CircleFriendDetailsActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.shaoxing.activity.circle.CircleFriendDetailsActivity$$Icicle.";

  private CircleFriendDetailsActivity$$Icicle() {
  }

  public static void saveInstanceState(com.lanrelor.shaoxing.activity.circle.CircleFriendDetailsActivity target, Bundle state) {
    state.putParcelable(BASE_KEY + "model", target.model);
  }

  public static void restoreInstanceState(com.lanrelor.shaoxing.activity.circle.CircleFriendDetailsActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    // If the bundle lacks the key, getParcelable yields null and model is overwritten with null.
    target.model = (CircleFriendsDB) state.getParcelable(BASE_KEY + "model");
  }
}

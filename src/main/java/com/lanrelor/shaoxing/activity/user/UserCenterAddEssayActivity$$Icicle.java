/*
 * Writes the essay screen's five state fields into a Bundle and reads them back, so edits to
 * is_publish, id, title, content and type survive the activity being recreated. Every key is
 * BASE_KEY plus the field name, so saving and restoring must use identical suffixes.
 */
package com.lanrelor.shaoxing.activity.user;

import android.os.Bundle;

final class UserCenterAddEssayActivity$$Icicle {
  /**
   * The prefix keeps these keys apart from any other entries in the same Bundle.
   */
  private static final String BASE_KEY = "com.lanrelor.shaoxing.activity.user.UserCenterAddEssayActivity$$Icicle.";

  private UserCenterAddEssayActivity$$Icicle() {
  }

  public static void saveInstanceState(com.lanrelor.shaoxing.activity.user.UserCenterAddEssayActivity target, Bundle state) {
    state.putString(BASE_KEY + "is_publish", target.is_publish);
    state.putInt(BASE_KEY + "id", target.id);
    state.putString(BASE_KEY + "title", target.title);
    state.putString(BASE_KEY + "content", target.content);
    // type is saved too, although it comes from no extra, because it is set only by the submit
    // paths.
    state.putString(BASE_KEY + "type", target.type);
  }

  public static void restoreInstanceState(com.lanrelor.shaoxing.activity.user.UserCenterAddEssayActivity target, Bundle state) {
    // A null Bundle means there is nothing to restore, so the fields keep their current values.
    if (state == null) {
      return;
    }
    target.is_publish = state.getString(BASE_KEY + "is_publish");
    target.id = state.getInt(BASE_KEY + "id");
    target.title = state.getString(BASE_KEY + "title");
    target.content = state.getString(BASE_KEY + "content");
    target.type = state.getString(BASE_KEY + "type");
  }
}

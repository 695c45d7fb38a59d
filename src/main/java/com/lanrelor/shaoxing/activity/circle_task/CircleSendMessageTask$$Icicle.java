/*
 * Writes and reads the task's msg_type field in a Bundle, under a key prefixed with this class's
 * full name so it does not clash with other saved entries.
 */
package com.lanrelor.shaoxing.activity.circle_task;

final class CircleSendMessageTask$$Icicle {
  private static final java.lang.String BASE_KEY = "com.lanrelor.shaoxing.activity.circle_task.CircleSendMessageTask$$Icicle.";

  private CircleSendMessageTask$$Icicle() {
  }

  public static void saveInstanceState(com.lanrelor.shaoxing.activity.circle_task.CircleSendMessageTask target, android.os.Bundle outState) {
      outState.putString(BASE_KEY + "msg_type", target.msg_type);
  }

  public static void restoreInstanceState(com.lanrelor.shaoxing.activity.circle_task.CircleSendMessageTask target, android.os.Bundle inState) {
    // A null Bundle leaves msg_type unchanged.
    if (inState == null) {
      return;
    }
    target.msg_type = inState.getString(BASE_KEY + "msg_type");
  }
}

/*
 * Copies the fragment's type and isFirst into a Bundle and back, each under the shared prefix plus
 * the field name, so the save and restore methods must use matching keys.
 */
package com.lanrelor.shaoxing.activity.consult;

import android.os.Bundle;

final class ConsultQuestionFragment$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.shaoxing.activity.consult.ConsultQuestionFragment$$Icicle.";

  private ConsultQuestionFragment$$Icicle() {
  }

  public static void saveInstanceState(ConsultQuestionFragment target, Bundle state) {
    state.putInt(BASE_KEY + "type", target.type);
    state.putBoolean(BASE_KEY + "isFirst", target.isFirst);
  }

  public static void restoreInstanceState(ConsultQuestionFragment target, Bundle state) {
    // Nothing was saved, so both fields keep their current values.
    if (state == null) {
      return;
    }
    target.type = state.getInt(BASE_KEY + "type");
    target.isFirst = state.getBoolean(BASE_KEY + "isFirst");
  }
}

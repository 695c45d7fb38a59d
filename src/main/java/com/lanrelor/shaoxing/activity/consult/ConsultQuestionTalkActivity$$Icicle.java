/*
 * Saves seven activity fields into a Bundle under keys prefixed with BASE_KEY, and reads them back
 * on restore. A null Bundle skips the restore.
 */
package com.lanrelor.shaoxing.activity.consult;

import android.os.Bundle;

  @SuppressWarnings({ "unchecked", "deprecation" })
final class ConsultQuestionTalkActivity$$Icicle {
  // The class-name prefix keeps these keys apart from other entries in the same Bundle.
  private static final String BASE_KEY = "com.lanrelor.shaoxing.activity.consult.ConsultQuestionTalkActivity$$Icicle.";

  private ConsultQuestionTalkActivity$$Icicle() { }

  public static void saveInstanceState(ConsultQuestionTalkActivity target, Bundle state) {
    state.putLong(BASE_KEY + "id", target.id);
    state.putString(BASE_KEY + "patient_id", target.patient_id);
    state.putString(BASE_KEY + "name", target.name);
    state.putString(BASE_KEY + "photo", target.photo);
    state.putString(BASE_KEY + "from", target.from);
    state.putInt(BASE_KEY + "voicetime", target.voicetime);
    state.putInt(BASE_KEY + "mediatime", target.mediatime);
  }

  public static void restoreInstanceState(ConsultQuestionTalkActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    // Keys missing from the Bundle read back as 0 for id, voicetime and mediatime, and as null for
    // the strings.
    target.id = (java.lang.Long) state.getLong(BASE_KEY + "id");
    target.patient_id = (java.lang.String) state.getString(BASE_KEY + "patient_id");
    target.name = (java.lang.String) state.getString(BASE_KEY + "name");
    target.photo = (java.lang.String) state.getString(BASE_KEY + "photo");
    target.from = (java.lang.String) state.getString(BASE_KEY + "from");
    target.voicetime = (int) state.getInt(BASE_KEY + "voicetime");
    target.mediatime = (int) state.getInt(BASE_KEY + "mediatime");
  }
}

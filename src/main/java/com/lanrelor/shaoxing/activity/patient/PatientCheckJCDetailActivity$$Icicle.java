/*
 * Saves rowId into a Bundle under a key prefixed with this class's full name and reads it back, so
 * the row on screen survives recreation.
 */
package com.lanrelor.shaoxing.activity.patient;

import android.os.Bundle;

final class PatientCheckJCDetailActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.shaoxing.activity.patient.PatientCheckJCDetailActivity$$Icicle.";

  private PatientCheckJCDetailActivity$$Icicle() {
  }

  public static void saveInstanceState(PatientCheckJCDetailActivity target, Bundle state) {
    state.putString(BASE_KEY + "rowId", target.rowId);
  }

  public static void restoreInstanceState(PatientCheckJCDetailActivity target, Bundle state) {
    // With no saved Bundle, rowId is left as it was.
    if (state == null) {
      return;
    }
    target.rowId = state.getString(BASE_KEY + "rowId");
  }
}

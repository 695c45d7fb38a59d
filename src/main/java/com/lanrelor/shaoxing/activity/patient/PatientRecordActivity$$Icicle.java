/*
 * Saves nine string fields of a PatientRecordActivity into a Bundle and reads them back. Each
 * field is stored under a key made by appending the field name to one shared prefix. The two
 * methods must use the same key names in step; otherwise a restored field comes back null from
 * getString.
 */
package com.lanrelor.shaoxing.activity.patient;

import android.os.Bundle;

final class PatientRecordActivity$$Icicle {
  /**
   * The prefix keeps these keys apart from other entries placed in the same Bundle.
   */
  private static final String BASE_KEY = "com.lanrelor.shaoxing.activity.patient.PatientRecordActivity$$Icicle.";

  private PatientRecordActivity$$Icicle() {
  }

  public static void saveInstanceState(com.lanrelor.shaoxing.activity.patient.PatientRecordActivity target, Bundle outState) {
    outState.putString(BASE_KEY + "patientId", target.patientId);
    outState.putString(BASE_KEY + "patient_name", target.patient_name);
    outState.putString(BASE_KEY + "id_card", target.id_card);
    outState.putString(BASE_KEY + "treate_card", target.treate_card);
    outState.putString(BASE_KEY + "groupId", target.groupId);
    outState.putString(BASE_KEY + "groupName", target.groupName);
    outState.putString(BASE_KEY + "is_register", target.is_register);
    outState.putString(BASE_KEY + "patient_id", target.patient_id);
    outState.putString(BASE_KEY + "memberId", target.memberId);
  }

  public static void restoreInstanceState(com.lanrelor.shaoxing.activity.patient.PatientRecordActivity target, Bundle state) {
    // A null state means there is nothing to restore, so the fields keep their current values
    // instead of being set to null.
    if (state == null) {
      return;
    }
    target.patientId = state.getString(BASE_KEY + "patientId");
    target.patient_name = state.getString(BASE_KEY + "patient_name");
    target.id_card = state.getString(BASE_KEY + "id_card");
    target.treate_card = state.getString(BASE_KEY + "treate_card");
    target.groupId = state.getString(BASE_KEY + "groupId");
    target.groupName = state.getString(BASE_KEY + "groupName");
    target.is_register = state.getString(BASE_KEY + "is_register");
    target.patient_id = state.getString(BASE_KEY + "patient_id");
    target.memberId = state.getString(BASE_KEY + "memberId");
  }
}

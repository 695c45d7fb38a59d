/*
 * Copies four string extras from the source into matching fields of a PatientRecordActivity,
 * reading each one by its key through the Dart finder. When an extra comes back null, it is
 * skipped, so that field keeps whatever value it already had.
 */
package com.lanrelor.shaoxing.activity.patient;

import com.f2prateek.dart.Dart;

public class PatientRecordActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final com.lanrelor.shaoxing.activity.patient.PatientRecordActivity target, Object source) {
    Object temp;
    temp = finder.getExtra(source, "patientId");
    if (null != temp) {
      target.patientId = (String) temp;
    }
    temp = finder.getExtra(source, "patient_name");
    if (null != temp) {
      target.patient_name = (String) temp;
    }
    temp = finder.getExtra(source, "id_card");
    if (null != temp) {
      target.id_card = (String) temp;
    }
    temp = finder.getExtra(source, "treate_card");
    if (null != temp) {
      target.treate_card = (String) temp;
    }
  }
}

/*
 * Copies the required row_id extra into rowId, and throws IllegalStateException when the extra is
 * missing.
 */
package com.lanrelor.shaoxing.activity.patient;

import com.f2prateek.dart.Dart;

public class PatientCheckJYDetailActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, PatientCheckJYDetailActivity target, Object source) {
    Object value = null;

    value = finder.getExtra(source, "row_id");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'row_id' for field 'rowId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the extra was not put as a String.
    target.rowId = (String)value;
  }
}

/*
 * Copies the optional "type" and "patient_id" intent extras into ConsultHistoryQuestionActivity.
 * An absent extra leaves its field unchanged, so type stays 0.
 */
package com.lanrelor.shaoxing.activity.consult;

import com.f2prateek.dart.Dart;

public class ConsultHistoryQuestionActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, com.lanrelor.shaoxing.activity.consult.ConsultHistoryQuestionActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "type");
    if (object != null) {
      target.type = (Integer) object;
    }
    object = finder.getExtra(source, "patient_id");
    if (object != null) {
      target.patient_id = (String) object;
    }
  }
}

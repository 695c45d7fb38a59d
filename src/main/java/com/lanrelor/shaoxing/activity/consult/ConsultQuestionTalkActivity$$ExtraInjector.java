/*
 * Copies the id, name, photo and from extras from source into the activity's fields. An extra that
 * comes back null leaves its field as it was, and id is cast to Long and unboxed into the long
 * field.
 */
package com.lanrelor.shaoxing.activity.consult;

import com.f2prateek.dart.Dart;

public class ConsultQuestionTalkActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, ConsultQuestionTalkActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "id");
    if (value != null) {
    target.id = (java.lang.Long) value;
    }
    value = finder.getExtra(source, "name");
    if (value != null) {
    target.name = (java.lang.String) value;
    }
    value = finder.getExtra(source, "photo");
    if (value != null) {
    target.photo = (java.lang.String) value;
    }
    value = finder.getExtra(source, "from");
    if (value != null) {
    target.from = (java.lang.String) value;
    }
  }
}

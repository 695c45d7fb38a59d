/*
 * Copies the required "id_card" intent extra into the activity's id_card field, throwing
 * IllegalStateException when the extra is absent; a value that is not a String fails the cast.
 */
package com.lanrelor.shaoxing.activity.user;

import com.f2prateek.dart.Dart;

public class ForgotPassActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, ForgotPassActivity target, Object source) {
    Object value;
    if ((value = finder.getExtra(source, "id_card")) == null) {
      throw new IllegalStateException("Required extra with key 'id_card' for field 'id_card' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.id_card = (java.lang.String) value;
  }
}

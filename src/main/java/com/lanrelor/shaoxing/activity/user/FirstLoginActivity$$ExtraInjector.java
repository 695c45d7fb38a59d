/*
 * Copies the "id_card" extra from source into the activity's id_card field; a missing extra leaves
 * the field unchanged.
 */
package com.lanrelor.shaoxing.activity.user;

import com.f2prateek.dart.Dart;

public class FirstLoginActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, FirstLoginActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "id_card");
    if (object != null) {
      target.id_card = (java.lang.String) object;
    }
  }
}

/*
 * Copies the required id_card extra into FirstLoginSetPassActivity and throws
 * IllegalStateException when the intent lacks it.
 */
package com.lanrelor.shaoxing.activity.user;

import com.f2prateek.dart.Dart;

public class FirstLoginSetPassActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final com.lanrelor.shaoxing.activity.user.FirstLoginSetPassActivity target, Object source) {
    Object idCard = finder.getExtra(source, "id_card");
    if (idCard == null) {
      throw new IllegalStateException("Required extra with key 'id_card' for field 'id_card' was not found. If this extra is optional add '@Optional' annotation.");
    }
    // FirstLoginInfoActivity.onLoadFinish puts this extra on the intent when it starts this
    // screen.
    target.id_card = (String) idCard;

  }
}

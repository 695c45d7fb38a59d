/*
 * Reads the "model" extra from the source into the details activity's model field. It throws
 * IllegalStateException when the extra is absent, and the cast fails with ClassCastException if
 * the value is not a CircleFriendsDB.
 */
package com.lanrelor.shaoxing.activity.circle;

import com.f2prateek.dart.Dart;
import com.lanrelor.shaoxing.db.CircleFriendsDB;

public class CircleFriendDetailsActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final com.lanrelor.shaoxing.activity.circle.CircleFriendDetailsActivity target, Object source) {
    Object value;
    value = finder.getExtra(source, "model");
    if (value == null) {
      throw new java.lang.IllegalStateException("Required extra with key 'model' for field 'model' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.model = (CircleFriendsDB) value;
  }
}

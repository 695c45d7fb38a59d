/*
 * Copies the required "text" extra from the source into the activity's text field. A missing extra
 * throws IllegalStateException, and a value that is not a String fails the cast.
 */
package com.lanrelor.shaoxing.activity.circle;

import com.f2prateek.dart.Dart;

public class CircleSearchActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final com.lanrelor.shaoxing.activity.circle.CircleSearchActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "text");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'text' for field 'text' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.text = (String) value;
  }
}

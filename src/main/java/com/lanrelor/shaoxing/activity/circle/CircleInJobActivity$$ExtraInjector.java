/*
 * Copies the launch extras into CircleInJobActivity. 'type' is required: a missing one throws
 * IllegalStateException, and a non-Integer value fails the cast. 'dept_name' is set only when
 * present; otherwise the field keeps its current value.
 */
package com.lanrelor.shaoxing.activity.circle;

import com.f2prateek.dart.Dart;

public class CircleInJobActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, com.lanrelor.shaoxing.activity.circle.CircleInJobActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "type");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'type' for field 'type' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.type = (java.lang.Integer) value;

    value = finder.getExtra(source, "dept_name");
    if (null != value) {
      target.dept_name = (java.lang.String) value;
    }
  }
}

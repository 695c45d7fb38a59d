/*
 * Copies the "target", "name" and "photo" extras found through the Dart finder into the matching
 * CircleTalkActivity fields. An extra that comes back null is skipped, so that field keeps the
 * value it already had.
 */
package com.lanrelor.shaoxing.activity.circle;

import com.f2prateek.dart.Dart;

public class CircleTalkActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, CircleTalkActivity target, Object source) {
    Object object;

    object = finder.getExtra(source, "target");
    if (null != object) {
      // The value is cast to Long and then unboxed into the primitive long field. An extra of any
      // other type throws ClassCastException here.
      target.target = (Long) object;
    }

    object = finder.getExtra(source, "name");
    if (null != object) {
      target.name = (java.lang.String) object;
    }

    object = finder.getExtra(source, "photo");
    if (null != object) {
      target.photo = (java.lang.String) object;
    }

  }
}

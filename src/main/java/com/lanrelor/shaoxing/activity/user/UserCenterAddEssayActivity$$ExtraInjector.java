/*
 * Copies up to four launch extras (is_publish, id, title, content) from source onto the essay
 * screen's fields, one key at a time. A key whose extra is absent leaves its field untouched, so
 * id stays 0 and the strings stay null.
 */
package com.lanrelor.shaoxing.activity.user;

import com.f2prateek.dart.Dart;

public class UserCenterAddEssayActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, com.lanrelor.shaoxing.activity.user.UserCenterAddEssayActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "is_publish");
    if (object != null) {
      target.is_publish = (java.lang.String) object;
    }
    object = finder.getExtra(source, "id");
    if (object != null) {
      // The extra is cast to Integer and unboxed into the int field.
      target.id = (java.lang.Integer) object;
    }
    object = finder.getExtra(source, "title");
    if (object != null) {
      target.title = (java.lang.String) object;
    }
    object = finder.getExtra(source, "content");
    if (object != null) {
      target.content = (java.lang.String) object;
    }
  }
}

/*
 * Copies LoginActivity's userName and isVisible fields into a Bundle and back, using keys prefixed
 * with BASE_KEY so they don't clash with other entries in the same Bundle.
 */
package com.lanrelor.shaoxing.activity.user;

import android.os.Bundle;

final class LoginActivity$$Icicle {

    private static final String BASE_KEY = "com.lanrelor.shaoxing.activity.user.LoginActivity$$Icicle.";

    private LoginActivity$$Icicle() {
    }

    public static void saveInstanceState(LoginActivity target, Bundle state) {
        state.putString(BASE_KEY + "userName", target.userName);
        state.putBoolean(BASE_KEY + "isVisible", target.isVisible);
    }

    public static void restoreInstanceState(LoginActivity target, Bundle state) {
        // A null Bundle means there is nothing to restore, so both fields keep their current
        // values.
        if (state == null) {
            return;
        }
        target.userName = state.getString(BASE_KEY + "userName");
        target.isVisible = state.getBoolean(BASE_KEY + "isVisible");
    }
}

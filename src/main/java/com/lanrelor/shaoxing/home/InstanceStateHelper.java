/*
 * Fills an Activity or Fragment's fields when it is created. If a saved-state bundle exists, the
 * fields saved by Icepick are restored from it. If not, the fields are injected by Dart from the
 * launch extras or arguments. There are overloads for activities, platform fragments and
 * support-library fragments, and the save methods write the same fields back.
 */
package com.lanrelor.shaoxing.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import com.f2prateek.dart.Dart;
import com.github.frankiesardo.icepick.bundle.Bundles;

public final class InstanceStateHelper {

    /**
     * Throws so that no instance can be made, even through reflection.
     */
    private InstanceStateHelper() {
        throw new UnsupportedOperationException("unsupport constructor");
    }

    public static void restoreInstanceState(Activity target, Bundle state) {
        if (state != null) {
            Bundles.restoreInstanceState(target, state);
        } else {
            // No saved state means a first launch, so the fields come from the intent extras.
            Dart.inject(target);
        }
    }

    @SuppressLint("NewApi")
    public static <T extends Fragment> void restoreInstanceState(T target, Bundle state) {
        if (state != null) {
            Bundles.restoreInstanceState(target, state);
        } else {
            // Fragments made without arguments have nothing to inject, so they are skipped.
            if (target.getArguments() != null) {
                Dart.inject(target);
            }
        }
    }

    public static <T extends android.support.v4.app.Fragment> void restoreInstanceState(T target, Bundle state) {
        if (state != null) {
            Bundles.restoreInstanceState(target, state);
        } else {
            if (target.getArguments() != null) {
                // The arguments bundle is passed in directly for support fragments.
                Dart.inject(target, target.getArguments());
            }
        }
    }

    public static void saveInstanceState(Activity target, Bundle state) {
        Bundles.saveInstanceState(target, state);
    }

    @SuppressLint("NewApi")
    public static <T extends Fragment> void saveInstanceState(T target, Bundle state) {
        Bundles.saveInstanceState(target, state);
    }

    public static <T extends android.support.v4.app.Fragment> void saveInstanceState(T target, Bundle state) {
        Bundles.saveInstanceState(target, state);
    }
}

package com.github.frankiesardo.icepick.bundle;

import android.os.Bundle;

import java.lang.reflect.Method;

/**
 * Stand-in for Icepick 1.x's Bundles (not served by a registry here): finds the target's
 * {@code <Class>$$Icicle} by name, walking up the class tree, and calls its static
 * saveInstanceState or restoreInstanceState. A class without one is left alone.
 */
public final class Bundles {

    private Bundles() {
    }

    public static void saveInstanceState(Object target, Bundle state) {
        invoke("saveInstanceState", target, state);
    }

    public static void restoreInstanceState(Object target, Bundle state) {
        invoke("restoreInstanceState", target, state);
    }

    private static void invoke(String name, Object target, Bundle state) {
        for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            Class<?> icicle;
            try {
                icicle = Class.forName(cls.getName() + "$$Icicle", true, cls.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                Method method = icicle.getDeclaredMethod(name, cls, Bundle.class);
                method.setAccessible(true);
                method.invoke(null, target, state);
                return;
            } catch (Exception e) {
                throw new RuntimeException("Unable to " + name + " for " + cls.getName(), e);
            }
        }
    }
}

/*
 * Thin pass-throughs to ButterKnife, so callers depend on one local class for view binding.
 */
package com.lanrelor.shaoxing.home;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;

public final class ViewInjector {

    private ViewInjector() {
        throw new UnsupportedOperationException("unsupport constructor");
    }

    public static void inject(Activity target) {
        ButterKnife.inject(target);
    }

    public static void inject(View view) {
        ButterKnife.inject(view);
    }

    public static void inject(Object target, Activity source) {
        ButterKnife.inject(target, source);
    }

    public static void inject(Object target, View source) {
        ButterKnife.inject(target, source);
    }

    /**
     * Clears the views bound earlier for the target, for example when a fragment's view is
     * destroyed.
     */
    public static void reset(Object target) {
        ButterKnife.reset(target);
    }

    /**
     * The cast is unchecked. A wrong type only fails when the result is assigned, with
     * ClassCastException.
     */
    public static <T extends View> T findById(View view, int viewId) {
        return (T) view.findViewById(viewId);
    }

    public static <T extends View> T findById(Activity activity, int viewId) {
        return (T) activity.findViewById(viewId);
    }
}

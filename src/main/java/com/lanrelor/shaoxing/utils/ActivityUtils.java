/*
 * Builds an explicit Intent with SINGLE_TOP and CLEAR_TOP, lets an optional listener add extras,
 * and starts it. If the target already sits in the back stack, it is reused and the activities
 * above it are finished.
 */
package com.lanrelor.shaoxing.utils;

import android.content.Context;
import android.content.Intent;

public final class ActivityUtils {
    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    public static void startActivity(Context context, Class<?> cls, OnIntentPutListener listener) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (listener != null) {
            // The listener runs after the flags are set and before launch, so whatever it puts or
            // changes on the intent is what gets started.
            listener.put(intent);
        }
        context.startActivity(intent);
    }

    public interface OnIntentPutListener {
        void put(Intent intent);
    }
}

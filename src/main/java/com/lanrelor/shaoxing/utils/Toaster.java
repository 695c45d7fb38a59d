/*
 * Shows short or long toasts from text or a string resource. Every toast is made with the
 * application context, and a null context shows nothing.
 */
package com.lanrelor.shaoxing.utils;

import android.content.Context;
import android.widget.Toast;

public final class Toaster {
    public static void show(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId) {
        // The null check has to come first, because resolving the resource needs the context.
        if (context != null)
            show(context, context.getApplicationContext().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    public static void showLong(Context context, int resId) {
        if (context != null)
            show(context, context.getApplicationContext().getString(resId), Toast.LENGTH_LONG);
    }

    public static void show(Context context, String text, int duration) {
        if (context != null)
            Toast.makeText(context.getApplicationContext(), text, duration).show();
    }
}

package com.tencent.stat.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;

/**
 * Stand-in for Tencent analytics' helpers com.tencent.stat.common.k (not served by a registry
 * here): the app's version, a check for a usable string, the event counter, the airplane-mode
 * state and the device's clock.
 */
public class k {

    private static final String PREFS = "tencent_stat";
    private static final String KEY_INDEX = "event_index";

    /**
     * The app's version name, or null when it cannot be read.
     */
    public static String j(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Whether the string holds something other than blanks.
     */
    public static boolean c(String value) {
        return value != null && value.trim().length() > 0;
    }

    /**
     * The next event index, counting up from 1 across runs.
     */
    public static synchronized int s(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int index = prefs.getInt(KEY_INDEX, 0) + 1;
        prefs.edit().putInt(KEY_INDEX, index).commit();
        return index;
    }

    /**
     * 1 when airplane mode is on, else 0.
     */
    public static int w(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0 ? 1 : 0;
    }

    /**
     * The device's clock, in seconds, or in milliseconds when millis is set.
     */
    public static long a(Context context, boolean millis) {
        long now = System.currentTimeMillis();
        return millis ? now : now / 1000;
    }
}

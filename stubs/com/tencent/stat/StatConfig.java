package com.tencent.stat;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for Tencent analytics' StatConfig (not served by a registry here): the analytics
 * settings. This app configures no app key, install channel or custom user id, so those are
 * null; the device's mid is made once and kept on the device. The stand-in sends and logs
 * nothing, so there is no debug output to switch.
 */
public class StatConfig {

    private static final String PREFS = "tencent_stat";
    private static final String KEY_MID = "mid";

    public static void setDebugEnable(boolean enable) {
    }

    public static String getAppKey(Context context) {
        return null;
    }

    public static String getInstallChannel(Context context) {
        return null;
    }

    public static String getCustomUserId(Context context) {
        return null;
    }

    /**
     * The mid kept on this device, made on first use.
     */
    public static synchronized String getLocalMidOnly(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String mid = prefs.getString(KEY_MID, null);
        if (mid == null) {
            mid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_MID, mid).commit();
        }
        return mid;
    }
}

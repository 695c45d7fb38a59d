package com.tencent.android.tpush.service.cache;

import android.content.Context;

/**
 * Stand-in for Tencent XG push's CacheManager (not served by a registry here): reads back the
 * registration that XGPushManager.registerPush stored.
 */
public class CacheManager {

    public static final String PREFS = "tpush_register";
    public static final String KEY_TOKEN = "token";

    /**
     * The push token of the last registration, or null before any.
     */
    public static String getRegisterInfo(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, null);
    }
}

package com.tencent.stat.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

/**
 * Stand-in for Tencent analytics' com.tencent.stat.common.a (not served by a registry here): the
 * device's environment for an event: its id ("ui"), its MAC address ("mc") and its network type
 * ("ut": 0 none, 1 Wi-Fi, 2 any other network).
 */
public class a {

    private final String userId;
    private final int networkType;

    public a(Context context) {
        userId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            networkType = 0;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            networkType = 1;
        } else {
            networkType = 2;
        }
    }

    public String b() {
        return userId;
    }

    /**
     * Android does not give apps the MAC address, so there is none.
     */
    public String c() {
        return null;
    }

    public int d() {
        return networkType;
    }
}

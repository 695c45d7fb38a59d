package com.tencent.stat;

import android.content.Context;

/**
 * Stand-in for Tencent analytics' com.tencent.stat.av (not served by a registry here): the one
 * place that reads the device's environment for an event.
 */
public class av {

    private static av instance;

    private av() {
    }

    public static synchronized av a(Context context) {
        if (instance == null) {
            instance = new av();
        }
        return instance;
    }

    /**
     * The device's environment as it is now.
     */
    public com.tencent.stat.common.a b(Context context) {
        return new com.tencent.stat.common.a(context);
    }
}

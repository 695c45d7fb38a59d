package com.tencent.android.tpush;

import android.content.Context;

/**
 * Stand-in for Tencent XG push's XGPro (not served by a registry here): the switch for XG's Pro
 * service. There is no such service on this machine, so the switch changes nothing.
 */
public class XGPro {

    public static void enableXGPro(Context context, boolean enable) {
    }
}

package com.tencent.stat.common;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Tencent analytics' JSON helper com.tencent.stat.common.q (not served by a registry
 * here): puts an optional string.
 */
public class q {

    /**
     * Puts the value under the key only when it holds something (see {@link k#c}).
     */
    public static void a(JSONObject json, String key, String value) throws JSONException {
        if (k.c(value)) {
            json.put(key, value);
        }
    }
}

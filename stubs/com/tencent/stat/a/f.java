package com.tencent.stat.a;

/**
 * Stand-in for Tencent analytics' event type com.tencent.stat.a.f (not served by a registry here):
 * the kinds of event that com.tencent.stat.a.e reports, each with the code written as "et".
 */
public enum f {
    SESSION_ENV(1),
    NETWORK_DETECTOR(2);

    private final int code;

    f(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}

package com.tencent.mid.util;

/**
 * Stand-in for Tencent's mid helper com.tencent.mid.util.Util (not served by a registry here):
 * tells a usable device mid from a missing one or the placeholder "0".
 */
public class Util {

    public static boolean isMidValid(String mid) {
        return mid != null && mid.trim().length() > 0 && !"0".equals(mid);
    }
}

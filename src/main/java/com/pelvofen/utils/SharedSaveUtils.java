/*
 * Reads and writes boolean, int and String values in an app-private SharedPreferences file named
 * by stuName, keyed by itemName. Each save method first reads the current value through the
 * matching get method and writes only if it differs. Because that read uses the get method's
 * default (false, 0 or ""), saving a value equal to that default for a key that was never stored
 * writes nothing; for example, saveIntInfo(ctx, "a", "b", 0) on an empty file leaves key "b"
 * absent.
 */
package com.pelvofen.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedSaveUtils {

    public static boolean getBooleanInfo(Context ctx, String stuName, String itemName) {

        return getBooleanInfo(ctx, stuName, itemName, false);
    }

    public static boolean getBooleanInfo(Context ctx, String stuName, String itemName, boolean defaultValue) {

        // MODE_PRIVATE keeps the file readable only by this app; the same file name always returns
        // the same preferences.
        SharedPreferences settings = ctx.getSharedPreferences(stuName, Context.MODE_PRIVATE);
        return settings.getBoolean(itemName, defaultValue);
    }

    public static void saveBooleanInfo(Context ctx, String stuName, String itemName, boolean boolenVal) {

        Boolean saveInfos = getBooleanInfo(ctx, stuName, itemName) != boolenVal;
        if (saveInfos) {
            SharedPreferences preferences = ctx.getSharedPreferences(stuName, Context.MODE_PRIVATE);
            // commit writes to disk before returning, so the value persists when the method ends.
            preferences.edit().putBoolean(itemName, boolenVal).commit();
        }
    }

    public static int getIntInfo(Context ctx, String stuName, String itemName) {

        return getIntInfo(ctx, stuName, itemName, 0);
    }

    public static int getIntInfo(Context ctx, String stuName, String itemName, int defaultValue) {

        SharedPreferences settings = ctx.getSharedPreferences(stuName, Context.MODE_PRIVATE);
        return settings.getInt(itemName, defaultValue);
    }

    public static void saveIntInfo(Context ctx, String stuName, String itemName, int intVal) {

        Boolean saveInfos = getIntInfo(ctx, stuName, itemName) != intVal;
        if (saveInfos) {
            SharedPreferences preferences = ctx.getSharedPreferences(stuName, Context.MODE_PRIVATE);
            preferences.edit().putInt(itemName, intVal).commit();
        }
    }

    public static String getStringInfo(Context ctx, String stuName, String itemName) {

        return getStringInfo(ctx, stuName, itemName, "");
    }

    public static String getStringInfo(Context ctx, String stuName, String itemName, String defaultValue) {

        SharedPreferences settings = ctx.getSharedPreferences(stuName, Context.MODE_PRIVATE);
        return settings.getString(itemName, defaultValue);
    }

    public static void saveStringInfo(Context ctx, String stuName, String itemName, String strVal) {

        // The stored string is the receiver of equals, so a null strVal compares unequal and is
        // passed to putString.
        Boolean saveInfos = !getStringInfo(ctx, stuName, itemName).equals(strVal);
        if (saveInfos) {
            SharedPreferences preferences = ctx.getSharedPreferences(stuName, Context.MODE_PRIVATE);
            preferences.edit().putString(itemName, strVal).commit();
        }
    }
}

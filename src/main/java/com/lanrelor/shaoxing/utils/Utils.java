/*
 * Static helpers for screen metrics and dp-to-pixel conversion, lenient parsing of numbers that
 * falls back to zero, fixed-decimal formatting, opening the dialer and SMS screens, and adding a
 * contact through the contacts content provider. The methods do not depend on each other, except
 * that dip2px reads the density through getScreenDensity. The only shared state is the two static
 * DecimalFormat instances, which every caller of formatD and formatD3 uses.
 */
package com.lanrelor.shaoxing.utils;

import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lanrelor.shaoxing.home.AppContext;

import java.text.DecimalFormat;

public final class Utils {

    /**
     * Pattern "#0.00" always gives at least one integer digit and exactly two decimals, e.g.
     * 3.14159 -> "3.14" and 0.5 -> "0.50".
     */
    public static final DecimalFormat df = new DecimalFormat("#0.00");
    /**
     * Same as df but with three decimals, e.g. 2.5 -> "2.500".
     */
    public static final DecimalFormat df3 = new DecimalFormat("#0.000");

    /**
     * 获取应用窗口的宽度，以像素为单位
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取应用窗口的高度，以像素为单位
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 返回当前屏幕分辨率的缩放密度信息。这个值表示屏幕密度作为一个比例，包括1.0，为标准的160 DPI幕上。
     */
    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * 将密度与屏幕无关的像素(dip)转换为像素
     *
     * @param dpValue dip值
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = getScreenDensity(context);
        // Adding 0.5 before the int cast rounds non-negative values to the nearest pixel: 10dp at
        // density 1.5 gives 15.5 -> 15, and 3dp at 1.5 gives 5.0 -> 5.
        return (int) (dpValue * scale + 0.5);
    }

    /***
     * 通知管理器
     */
    public static NotificationManager getNM(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }


    /**
     * Any parse failure, including null, empty or non-numeric text, is swallowed and gives 0, so a
     * caller cannot tell "0" apart from bad input.
     */
    public static double toD(String s) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Returns 0 for null, for non-integer text such as "1.5" and for values outside the long
     * range, because every parse exception is swallowed.
     */
    public static long tL(String s) {
        try {
            return Long.parseLong(s);
        } catch (Exception e) {
        }
        return 0;
    }

    public static String formatD(double v) {
        return df.format(v);
    }

    public static String formatD3(double v) {
        return df3.format(v);
    }

    public static void call(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call;
        // the context must be able to start an activity.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }


    /**
     * Inserts an empty raw contact to get its id, then adds a name row and a phone row to the data
     * table under that id, using the application context from AppContext. Returns false only when
     * that first insert throws or yields id 0.
     */
    public static boolean AddContacts(String name, String phone) {
        boolean isAddSucceed = false;
        Uri uri = Uri.parse("content://com.android.contacts/raw_contacts");
        long contact_id = 0;
        ContentResolver resolver = AppContext.getAppContext().getContentResolver();
        ContentValues values = new ContentValues();
        try {
            // An empty ContentValues creates a raw contact with no fields; parseId reads the
            // numeric last segment of the returned URI.
            Uri rawContactUri = resolver.insert(uri, values);
            contact_id = ContentUris.parseId(rawContactUri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // contact_id is still 0 here when the insert or parseId threw.
        if (0 == contact_id) {
            return false;
        } else {
            uri = Uri.parse("content://com.android.contacts/data");
            // values is still empty from the raw-contact insert; clear() after each row keeps the
            // name columns out of the phone row.
            values.put("raw_contact_id", contact_id);
            values.put("mimetype", "vnd.android.cursor.item/name");
            values.put("data1", name);
            resolver.insert(uri, values);
            values.clear();

            values.put("raw_contact_id", contact_id);
            values.put("mimetype", "vnd.android.cursor.item/phone_v2");
            values.put("data1", phone);
            resolver.insert(uri, values);
            values.clear();
            isAddSucceed = true;
        }
        return isAddSucceed;
    }

    public static void sendSms(Context context, String phone, String msg) {
        // smsto: opens the messaging app addressed to the number, and the sms_body extra fills in
        // the text; nothing is sent automatically.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        intent.putExtra("sms_body", msg);
        context.startActivity(intent);
    }
}

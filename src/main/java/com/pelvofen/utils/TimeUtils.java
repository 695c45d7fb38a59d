/*
 * Formats and compares times: getTimeAgo turns a timestamp into a relative-age string from app
 * resources, choosing the resource by elapsed time, and the other methods convert between Date and
 * text through two shared SimpleDateFormat instances. format handles dates as yyyy-MM-dd and
 * format2 adds hours and minutes; isBefore and getNow use format2. isSameDayDisplay compares
 * calendar days in the device time zone.
 */
package com.pelvofen.utils;

import android.content.Context;

import com.pelvofen.tools.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * Millisecond constants; DAY is 86,400,000 and still fits an int.
     */
    private static final int SECOND = 1000;

    private static final int MINUTE = SECOND * 60;

    private static final int HOUR = MINUTE * 60;

    private static final int DAY = HOUR * 24;

    /**
     * Shared by every caller, in the device's default locale; by default SimpleDateFormat parses
     * leniently, so out-of-range fields roll over rather than fail.
     */
    public static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd",
            Locale.getDefault());

    public static final SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm"
            ,Locale.getDefault());

    public static String getTimeAgo(long time, Context context) {
        String timeDisplay;
        // 秒级时间转为毫秒级时间
        if (time < 1000000000000L) {
            // Values below 10^12 are taken as seconds, so 1,700,000,000 becomes 1,700,000,000,000
            // ms.
            time = time * 1000;
        }
        long now = System.currentTimeMillis();
        // Future or non-positive times get the same text as an age under one minute.
        if (time > now || time <= 0) {
            timeDisplay = context.getString(R.string.tools_time_1);
        } else {
            long diff = now - time;

            if (diff < 1 * MINUTE) {
                timeDisplay = context.getString(R.string.tools_time_1);
            } else if (diff < 2 * MINUTE) {
                timeDisplay = context.getString(R.string.tools_time_2);
            } else if (diff < 50 * MINUTE) {// 小于50分钟，单位为分钟
                // Minutes are truncated: an age of 49 min 59 s gives 49.
                timeDisplay = context.getString(R.string.tools_time_3,
                        new Object[] { diff / MINUTE });
            } else if (diff < 90 * MINUTE) {
                timeDisplay = context.getString(R.string.tools_time_4);
            } else if (diff < 1 * DAY) {// 小于一天，单位为小时
                // Reached from 90 minutes on, so the hour count starts at 1 and truncates, e.g. 5
                // h 40 min gives 5.
                timeDisplay = context.getString(R.string.tools_time_5,
                        new Object[] { diff / HOUR });
            } else if (diff < 2 * DAY) {
                timeDisplay = context.getString(R.string.tools_time_6);
            } else {// 大于两天，为表现的方式为天数
                // The whole day count, e.g. 3.5 days shows 3.
                timeDisplay = context.getString(R.string.tools_time_7,
                        new Object[] { diff / DAY });
            }
        }
        return timeDisplay;
    }

    /**
     * 转成特定格式的日期（yyyy-MM-dd)
     */
    public static String date2string(Date date) {
        return format.format(date);
    }

    /**
     * 转成特定格式的日期
     */
    public static java.util.Date string2date(String s) throws ParseException {
        return format.parse(s);
    }

    /**
     * 按给定格式转成日期字符串
     */
    public static String date2string(Date date, SimpleDateFormat formatParam) {
        return formatParam.format(date);
    }

    /**
     * 转成特定格式的日期
     */
    public static java.util.Date string2date(String s, SimpleDateFormat formatParam)
            throws ParseException {
        return formatParam.parse(s);
    }

    /**
     * 比较两个时间哪个更早
     * 
     * @param time1
     * @param time2
     * @return time1不晚于time2或解析失败时返回true
     */
    public static boolean isBefore(String time1, String time2) {
        try {
            // format2 keeps only minutes, so times within the same minute parse to equal dates.
            Date date1 = format2.parse(time1);
            Date date2 = format2.parse(time2);

            // Equal dates fall to the else branch, so a time counts as before itself.
            if (date1.after(date2)) {
                // date1在date2之后
                return false;
            } else {
                return true;
            }
        }
        catch (ParseException e) {
            e.printStackTrace();
        }

        return true;
    }
    /**
     * 比较两个时间是否是同一天
     */
    public static boolean isSameDayDisplay(long millis1, long millis2,
            Context context) {
        // Both calendars use the device time zone, so two instants an hour apart across local
        // midnight are different days.
        final TimeZone tz = TimeZone.getDefault();

        Calendar cal1 = Calendar.getInstance(tz);
        Calendar cal2 = Calendar.getInstance(tz);

        cal1.setTimeInMillis(millis1);
        cal2.setTimeInMillis(millis2);

        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2
                        .get(Calendar.DAY_OF_YEAR);
    }
    /**
     * 获取当前时间的yyyy-MM-dd HH:mm的String
     */
    public static String getNow(){
    	// Seconds are dropped, matching the minute precision isBefore parses.
    	return format2.format(new Date());
    }
}

/*
 * Formats and parses dates with shared static SimpleDateFormat instances. Each helper picks one of
 * these formatters, and parse failures come back as null instead of exceptions.
 */
package com.lanrelor.shaoxing.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    private DateUtils() {
    }

    /**
     * 日期格式
     */
    public final static SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * This pattern has minutes and seconds after the date but no hour field. getNow uses it, while
     * getTimeNow uses ymdhms, which includes the hour.
     */
    public final static SimpleDateFormat ymdms = new SimpleDateFormat("yyyy-MM-dd mm:ss", Locale.getDefault());
    public final static SimpleDateFormat ymdhms = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Same pattern as ymd but fixed to Locale.CHINA, so getTodayString does not follow the device
     * locale.
     */
    public static final SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public static String getTodayString() {
        return sdf3.format(new Date());
    }

    public static String date2String(Date date, SimpleDateFormat sdf) {
        return sdf.format(date);
    }

    /**
     * 年月日
     */
    public static String yearMonthDay(Date date) {
        return date2String(date, ymd);
    }

    /**
     * 年月日
     */
    public static Date yearMonthDay(String yearMonthDay) {
        // Returns null when the text does not fit yyyy-MM-dd; the ParseException is only printed.
        Date date = null;
        try {
            date = ymd.parse(yearMonthDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String getNow() {
        return ymdms.format(new Date());
    }

    static public String getTimeNow() {
        return ymdhms.format(new Date());
    }

    /**
     * @param timestamp 毫秒时间戳
     */
    public static String getDateToString(long timestamp) {
        // The timestamp is milliseconds since the epoch, formatted in the formatter's default time
        // zone.
        Date d = new Date(timestamp);
        return ymdhms.format(d);
    }
}

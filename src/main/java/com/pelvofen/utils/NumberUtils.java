/*
 * Parses text to double or int with a fallback, and scales a double to a fixed-point int.
 */
package com.pelvofen.utils;

public final class NumberUtils {

    private NumberUtils() {

    }

    public static double d(String string) {

        return d(string, 0.0D);
    }

    public static double d(String string, double defaultValue) {

        // Null or malformed text throws, the exception is swallowed, and the default is returned.
        try {
            defaultValue = Double.parseDouble(string);
        } catch (Exception e) {
        }

        return defaultValue;
    }

    public static int i(String string) {

        return i(string, 0);
    }

    public static int i(String string, int defaultValue) {

        try {
            defaultValue = Integer.parseInt(string);
        } catch (Exception e) {
        }

        return defaultValue;
    }

    public static int m(double number) {

        // Truncates toward zero: 1.2345678 gives 1234567.
        return (int) (number * 1000000);
    }
}

package com.pelvofen.json.internal;

/**
 * Converters the generated $$JsonBuilder classes use: numbers may arrive as JSON numbers or as
 * strings; a string that is not a number gives 0.
 */
public final class Utils {

    private Utils() {
        throw new UnsupportedOperationException("unsupport constructor");
    }

    public static String toString(Object value) {
        // Null becomes "null".
        return String.valueOf(value);
    }

    public static long toLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            // Parsed as a double and then truncated, so "12.7" gives 12 and "1e3" gives 1000.
            return (long) Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int toInteger(Object value) {
        // Narrowing cast: values outside the int range wrap.
        return (int) toLong(value);
    }

    public static float toFloat(Object value) {
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        try {
            // Surrounding spaces are ignored; "3.5" gives 3.5.
            return Float.parseFloat(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

/*
 * Null-or-empty test for strings.
 */
package com.lanrelor.shaoxing.utils;

/**
 * String helpers.
 */
public final class StringUtil {

	private StringUtil() {
		throw new UnsupportedOperationException("unsupport constructor");
	}

	public static boolean isEmpty(String text) {
		// A string of spaces has a length above 0, so it is not empty.
		return text == null || text.length() == 0;
	}
}

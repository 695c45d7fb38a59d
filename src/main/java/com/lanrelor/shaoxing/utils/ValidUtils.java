package com.lanrelor.shaoxing.utils;

import java.util.regex.Pattern;

/**
 * Input rules of the login and account screens.
 */
public final class ValidUtils {
	/**
	 * matches() checks the whole string, so spaces or a +86 prefix fail.
	 */
	private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");

	private ValidUtils() {
		throw new UnsupportedOperationException("unsupport constructor");
	}

	/**
	 * A password is 6 to 16 characters.
	 */
	public static boolean isValidPass(String pass) {
		// Length counts UTF-16 chars; no character classes are required.
		return pass != null && pass.length() >= 6 && pass.length() <= 16;
	}

	/**
	 * A mainland mobile number: 11 digits starting with 13 to 19.
	 */
	public static boolean isValidPhoneNumber(String phone) {
		return phone != null && PHONE.matcher(phone).matches();
	}
}

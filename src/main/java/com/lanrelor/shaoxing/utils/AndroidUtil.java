/*
 * Reads the Android ID through the context's content resolver.
 */
package com.lanrelor.shaoxing.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Device helpers.
 */
public final class AndroidUtil {

	private AndroidUtil() {
		throw new UnsupportedOperationException("unsupport constructor");
	}

	/**
	 * The device id: Settings.Secure.ANDROID_ID.
	 */
	public static String getUdid(Context context) {
		// Settings.Secure.getString returns null when the setting is absent, so the result can be
		// null.
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}

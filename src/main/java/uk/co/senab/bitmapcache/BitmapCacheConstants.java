/*
 * Holds the library's global logging switches and a fixed recycle delay as mutable static state,
 * which debug() and info() change at runtime.
 */
package uk.co.senab.bitmapcache;

public class BitmapCacheConstants {

	public static boolean DEBUG = false;
	public static String LOG_TAG = "BitmapCache";
	public static boolean INFO = false;
	public static final int UNUSED_DRAWABLE_RECYCLE_DELAY_MS = 2000;

	public static void debug(boolean isDebug) {
		DEBUG = isDebug;
	}

	public static void info(boolean isInfo) {
		INFO = isInfo;
	}

}

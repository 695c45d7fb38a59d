/*
 * Finds the single BitmapLruCache that the application object supplies through the
 * BitmapLruCacheListener interface.
 */
package uk.co.senab.bitmapcache.utils;

import android.content.Context;

import uk.co.senab.bitmapcache.BitmapLruCache;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class BitmapCacheUtils {

	public static BitmapLruCache getBitmapCache(Context context) {
		if (context == null) {
			throw new NullPointerException("Context can't null");
		}

		// The application context is checked, not the given one, so any Activity or View context
		// resolves to the same shared cache. It fails fast with an exception when that object does
		// not implement the interface or returns null.
		Context appContext = context.getApplicationContext();
		if (appContext instanceof NetworkedCacheableImageView.BitmapLruCacheListener) {
			BitmapLruCache cache = ((NetworkedCacheableImageView.BitmapLruCacheListener) appContext)
					.getBitmapLruCache();
			if (cache == null) {
				throw new NullPointerException(
						"Application#getBitmapLruCache() can't return null");
			}
			return cache;
		} else {
			throw new IllegalArgumentException(
					"Application class need implements BitmapLruCacheListener");
		}
	}

}

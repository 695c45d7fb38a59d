/*
 * An ImageView that shows a memory-cached drawable at once, or otherwise shows a placeholder and
 * fetches the image in a background task. loadImage() builds the cache key from the options,
 * checks the memory cache, and on a miss starts an ImageUrlAsyncTask. That task calls the cache's
 * get(), downloads over HTTP when get() returns nothing, stores the result with put(), and sets it
 * on the view if the view still exists. Any later drawable or bitmap change, and detachment from
 * the window, are reported to an optional UpdateImageContentListener.
 */
package uk.co.senab.bitmapcache.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.RejectedExecutionException;

import uk.co.senab.bitmapcache.BitmapCacheConstants;
import uk.co.senab.bitmapcache.BitmapLruCache;
import uk.co.senab.bitmapcache.CacheableBitmapDrawable;
import uk.co.senab.bitmapcache.CacheableImageView;
import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.utils.AsyncTaskCompat;
import uk.co.senab.bitmapcache.utils.BitmapCacheUtils;

/**
 * A basic implementation of {@link uk.co.senab.bitmapcache.CacheableImageView}
 * which can download drawables from the network.
 */
public class NetworkedCacheableImageView extends CacheableImageView {

	private static final String TAG = "NetworkedCacheableImageView";
	/**
	 * Copied once when the class loads, so a later BitmapCacheConstants.debug() call does not
	 * change logging here.
	 */
	private static boolean DEBUG = BitmapCacheConstants.DEBUG;

	public static interface OnImageLoadedListener {

		public void onImageLoaded(CacheableBitmapDrawable result);

	}
	
	public static interface BitmapLruCacheListener {

		public BitmapLruCache getBitmapLruCache();
		
	}

	public static interface UpdateImageContentListener {

		public void detached();

		public void update();

	}

	private final BitmapLruCache mCache;
	private ImageUrlAsyncTask mCurrentTask;
	/**
	 * A list owned by the caller; each load adds its cache key to it if the key is not already
	 * present.
	 */
	private ArrayList<String> keys;
	private UpdateImageContentListener updateImageContentListener;

	public void setKey(ArrayList<String> keys) {
		this.keys = keys;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (updateImageContentListener != null) {
			updateImageContentListener.detached();
			if (DEBUG)
				Log.d(TAG, "onDetachedFromWindow#updateImageContentListener");
		}
	}

	public NetworkedCacheableImageView(Context context) {
		this(context, null);
	}

	public NetworkedCacheableImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NetworkedCacheableImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

		// The constructor throws unless the application object supplies a non-null cache.
		mCache = BitmapCacheUtils.getBitmapCache(context);
	}

	/**
	 * Static and holding the view only weakly, so a running download does not keep a destroyed
	 * view in memory.
	 */
	private static class ImageUrlAsyncTask extends
			AsyncTask<String, Void, CacheableBitmapDrawable> {

		private final BitmapLruCache mCache;
		private final WeakReference<ImageView> mImageViewRef;
		private final OnImageLoadedListener mListener;
		private final PicassoBitmapOptions mDecodeOpts;

		ImageUrlAsyncTask(ImageView imageView, BitmapLruCache cache,
				PicassoBitmapOptions decodeOpts, OnImageLoadedListener listener) {
			mCache = cache;
			mImageViewRef = new WeakReference<ImageView>(imageView);
			mListener = listener;
			mDecodeOpts = decodeOpts;
		}

		@Override
		protected CacheableBitmapDrawable doInBackground(String... params) {
			try {
				if (mImageViewRef.get() == null) {
					return null;
				}

				final String url = params[0];
				CacheableBitmapDrawable wrapper = mCache.get(url, mDecodeOpts);
				if (wrapper == null) {
					if (DEBUG) {
						Log.d("ImageUrlAsyncTask", "Downloading: " + url);
					}

					HttpURLConnection conn = (HttpURLConnection) new URL(url)
							.openConnection();
					BufferedInputStream bis = new BufferedInputStream(
							conn.getInputStream());
					return mCache.put(url, bis, mDecodeOpts);
				} else {
					if (DEBUG) {
						Log.d("ImageUrlAsyncTask", "Got from Cache: " + url);
					}
					return wrapper;
				}

			} catch (IOException e) {
				if (DEBUG) {
					Log.e("ImageUrlAsyncTask", e.toString());
				}
				return null;
			}
		}

		@Override
		protected void onPostExecute(CacheableBitmapDrawable result) {
			super.onPostExecute(result);

			if (DEBUG) {
				Log.d("ImageUrlAsyncTask", "onPostExecute");
			}

			ImageView iv = mImageViewRef.get();
			if (iv != null) {
				if (result != null) {
					iv.setImageDrawable(result);
				} else {
					// If no result (null or false) then we set error
					error(iv, mDecodeOpts);
				}
			}

			if (mListener != null) {
				mListener.onImageLoaded(result);
			}
		}

	}

	/**
	 * The error resource is preferred; the placeholder is shown only when no error resource is
	 * set, and nothing changes when both are 0 or the options are null.
	 */
	private static void error(ImageView iv, PicassoBitmapOptions mDecodeOpts) {
		if (mDecodeOpts != null) {
			if (mDecodeOpts.error != 0) {
				try {
					iv.setImageResource(mDecodeOpts.error);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (mDecodeOpts.place != 0) {
				try {
					iv.setImageResource(mDecodeOpts.place);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Returns true only when the image came from the memory cache and is already shown. It returns
	 * false for an empty URL and also when a background load was started. Cancelling the previous
	 * task keeps a slower, older request from overwriting this one, because a cancelled AsyncTask
	 * does not run onPostExecute().
	 */
	public boolean loadImage(String imageUrl, PicassoBitmapOptions opts,
			OnImageLoadedListener listener) {

		if (mCurrentTask != null) {
			mCurrentTask.cancel(true);
		}

		if (TextUtils.isEmpty(imageUrl)) {

			error(this, opts);
			return false;

		} else {

			String key;
			if (opts == null) {
				key = imageUrl;
			} else {
				// Must match the key that the task's put() stores under, or later calls will miss
				// the memory cache.
				key = opts.cacheKey(imageUrl);
			}

			if (keys != null && !keys.contains(key))
				keys.add(key);

			CacheableBitmapDrawable wrapper = mCache.getFromMemoryCache(key);
			if (wrapper != null) {
				// The memory cache has the value
				// Set drawable and return true
				setImageDrawable(wrapper);
				return true;
			}

			// Our BitmapDrawable isn't in the cache so set the placeholder
			// drawable (if any)
			if (opts == null)
				opts = new PicassoBitmapOptions(this);

			if (opts.place != 0)
				try {
					setImageResource(opts.place);
				} catch (Exception e) {
					e.printStackTrace();
				}

			// Now create and execute a task which will load the requested
			// image
			mCurrentTask = new ImageUrlAsyncTask(this, mCache, opts, listener);
			// If the executor rejects the task, the placeholder stays and no listener call
			// follows.
			try {
				AsyncTaskCompat.execute(mCurrentTask, imageUrl);
			} catch (RejectedExecutionException e) {
				// If the executor is rejecting tasks currently
				// Just ignore
			}

			return false;
		}
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		update();
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
		update();
	}

	private void update() {
		if (updateImageContentListener != null) {
			updateImageContentListener.update();
			if (DEBUG)
				Log.d(TAG, "update#updateImageContentListener");
		}
	}

}

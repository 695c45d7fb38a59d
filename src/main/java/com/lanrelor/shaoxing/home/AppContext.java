/*
 * Serves as the process-wide Application object. At start it registers for push messages, builds
 * the HTTP client, prepares the bitmap cache and the storage folders, and sets up the gallery
 * helper. It keeps itself in a static field so that static getters can reach the client, the cache
 * and the current message screen. It gives the HTTP layer its client, the stored session id, the
 * bitmap cache and a shared handler for failed requests.
 */
package com.lanrelor.shaoxing.home;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPro;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.cache.CacheManager;
import com.tencent.stat.StatConfig;
import com.lanrelor.shaoxing.activity.user.LoginActivity;
import com.lanrelor.shaoxing.utils.ActivityUtils;
import com.lanrelor.shaoxing.utils.AndroidUtil;
import com.lanrelor.shaoxing.utils.GalleryFinalUtils;
import com.pelvofen.httpclient.RequestFail;
import com.pelvofen.httpclient.abs.AbsHttpContext;
import com.pelvofen.httpclient.client.HttpClient;

import java.io.File;

import uk.co.senab.bitmapcache.BitmapLruCache;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class AppContext extends AbsHttpContext implements
		NetworkedCacheableImageView.BitmapLruCacheListener {
	public static final int LOGIN_REQUEST_CODE = 8888;
	public static final int LOGIN_RESULT_CODE = 2222;
	public static boolean reloadNews;
	public static boolean reloadContact;

	private HttpClient httpClient;
	public static String mVersion;

	public SharedPreferences mSharedPreferences;
	private static AppContext appContext;
	private BitmapLruCache mCache;
	public File recordDir;

	/**
	 * Handles failed requests. A 401 or 403 marks the news for reloading and opens the login
	 * screen. Code 0 does nothing. Any other code shows strings[0] in a toast, so callers must
	 * pass the message as the first string.
	 */
	private RequestFail requestFail = new RequestFail() {
		@Override
		public void fail(boolean b, Activity activity, int code,
				String... strings) {
			switch (code) {
			case 401:
			case 403:
				NewsNeedUpdate = true;
				ActivityUtils.startActivity(activity, LoginActivity.class);
				break;
			case 0:

				break;
			default:
				Toast.makeText(activity, strings[0], Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	/**
	 * Set to true when a request is refused with 401 or 403.
	 */
	public static boolean NewsNeedUpdate = false;

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned first, so the static getters work for everything that runs after it.
		appContext = this;
		initXingePush();
		// Must run before the next two lines, because both of them read httpClient.
		initHttp();
		mVersion = httpClient.getAppVersion();
		httpClient.setClientMobile(AndroidUtil.getUdid(getApplicationContext()));
		initBitmapCache();
		AppContext.initExternalDir();
		initGallery();
	}

	private void initGallery() {
		GalleryFinalUtils.initGalleryFinalUtils(appContext);
	}

	private void initHttp() {
		httpClient = new HttpClient(this);
	}

	/**
	 * Returns null until onCreate has run.
	 */
	public static AppContext getAppContext() {

		return appContext;
	}

	private ActivityMessageLife messageLife;

	/**
	 * Registers the screen that currently handles incoming messages; only one is held at a time,
	 * and unregister clears it.
	 */
	public static void register(ActivityMessageLife messageLife) {
		appContext.messageLife = messageLife;
	}

	/**
	 * Clears whichever screen is registered, not only the one that calls it.
	 */
	public static void unregister() {
		appContext.messageLife = null;
	}

	public ActivityMessageLife getMessageLife() {
		return messageLife;
	}

	public interface ActivityMessageLife {
		public int getMessageType();

		public long getMessageId();

		public void load();
	}

	/**
	 * True only when external storage is mounted for reading and writing.
	 */
	public static boolean getExternalStoreState() {
		return Environment.MEDIA_MOUNTED.equals(getExternalStorageState());
	}

	public static String getExternalStorageState() {
		return Environment.getExternalStorageState();
	}

	/**
	 * Does nothing when external storage is not mounted. mkdirs also creates missing parent
	 * folders, and its result is ignored.
	 */
	public static void initExternalDir() {
		if (getExternalStoreState()) {
			File dir = new File(AppConfig.EXTERNAL_DIR);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			File update_dir = new File(AppConfig.UPDATE_DIR);
			if (!update_dir.exists()) {
				update_dir.mkdirs();
			}
			File photo_dir = new File(AppConfig.PHOTO_DIR);
			if (!photo_dir.exists()) {
				photo_dir.mkdirs();
			}
			File image_dir = new File(AppConfig.IMAGE_DIR);
			if (!image_dir.exists()) {
				image_dir.mkdirs();
			}
			File cache_dir = new File(AppConfig.CACHE_DIR);
			if (!cache_dir.exists()) {
				cache_dir.mkdirs();
			}
			File record_dir = new File(AppConfig.RECODE_DIR);
			if (!record_dir.exists()) {
				record_dir.mkdirs();
			}
		}

	}

	/**
	 * Enables the push library's logcat output. A failure to enable the Pro features is logged and
	 * startup goes on. The push registration uses the device UDID as its account.
	 */
	private void initXingePush() {
		// 开启logcat输出
		XGPushConfig.enableDebug(this, true);
		try {
			XGPro.enableXGPro(getApplicationContext(), true);
			StatConfig.setDebugEnable(false);
		} catch (Exception e) {
			Log.e("TPush", "开启信鸽Pro失败", e);
		}
		XGPushManager.registerPush(getApplicationContext(),
				AndroidUtil.getUdid(getApplicationContext()),
				new XGIOperateCallback() {
					@Override
					public void onSuccess(Object data, int flag) {
						Log.w("TPush", "+++ register push sucess. token:" + data);
						CacheManager.getRegisterInfo(getApplicationContext());
					}

					@Override
					public void onFail(Object data, int errCode, String msg) {
						Log.w("TPush",
								"+++ register push fail. token:" + data
										+ ", errCode:" + errCode + ",msg:" + msg);
					}
				});
	}

	/**
	 * Uses <external root>/sxpt when external storage is mounted, and <files dir>/sxpt otherwise.
	 * So recordDir can be on internal storage while AppConfig.RECODE_DIR always points to external
	 * storage.
	 */
	private void initBitmapCache() {
		File storageDir;
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			storageDir = new File(
					Environment.getExternalStorageDirectory() + AppConfig.ROOT);
		} else {
			storageDir = new File(getFilesDir() + AppConfig.ROOT);
		}
		storageDir.mkdirs();

		recordDir = new File(storageDir, AppConfig.MEDIA_LOCATION);
		if (!recordDir.exists()) {
			recordDir.mkdirs();
		}

		File imageDir = new File(storageDir, AppConfig.BITMAP_CACHE_LOCATION);
		imageDir.mkdirs();

		BitmapLruCache.Builder builder = new BitmapLruCache.Builder(this);
		// Setup memory cache
		builder.setMemoryCacheEnabled(true).setMemoryCacheMaxSizeUsingHeapSize();
		// Setup disk cache
		builder.setDiskCacheEnabled(true).setDiskCacheLocation(imageDir);

		mCache = builder.build();

	}

	/**
	 * Depends on onCreate having set appContext.
	 */
	public static BitmapLruCache getBitmapCache() {
		return appContext.mCache;
	}

	/**
	 * The application instance, cast from the context's application context.
	 */
	public static AppContext getAppContext(Context context) {
		// Throws ClassCastException if the application object is not an AppContext.
		return (AppContext) context.getApplicationContext();
	}

	@Override
	public HttpClient getHttpClient() {
		return httpClient;
	}

	/**
	 * Session id is stored as plain text by the login and first-password screens.
	 */
	@Override
	public String getSession() {
		// Reads the whole properties file again on each call. Returns null when no session is
		// stored.
		return AppConfig.getInstance(this).get(AppConfig.SESSION_ID);
	}

	@Override
	public BitmapLruCache getBitmapLruCache() {
		return mCache;
	}

	@Override
	public RequestFail getRequestFail() {
		return requestFail;
	}

	public File getRecordDir() {
		return recordDir;
	}
}

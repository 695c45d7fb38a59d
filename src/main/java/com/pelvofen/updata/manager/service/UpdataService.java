/*
 * Downloads an update APK on a background thread and shows its progress in a custom notification.
 * onStartCommand reads the url, version, name and ico extras and updates the shared UpdataConfig.
 * It then posts the notification at 1% and starts DownloadThread, which writes to a file under the
 * store directory. Progress, error and completion messages go to UpdataServiceHandler, which
 * rewrites this service's package-private notification fields and re-posts them. The running flag
 * is set on the first accepted start and never cleared in this class, so an instance handles only
 * one download.
 */
package com.pelvofen.updata.manager.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.pelvofen.tools.R;
import com.pelvofen.updata.manager.UpdataConfig;
import com.pelvofen.updata.manager.UpdataConstants;
import com.pelvofen.updata.manager.UpdataHttpClient;

import java.io.File;

/**
 * <p> 名称 UpdataService.java</p>
 * <p> 描述 软件更新服务</p>
 * 本地下载地址：根目录/[config.getStoreDir()]/[config.getAppname()][version].apk
 */
public class UpdataService extends Service {
	private final static String TAG = "UpdataService";

	/**
	 * Message codes read by UpdataServiceHandler. An UPDATA_SIZE message carries the total size in
	 * arg1 and the downloaded amount in arg2.
	 */
	static final int UPDATA_SIZE = 0x1;
	static final int DOWN_LOAD_ERROR = 0x2;
	static final int DOWN_LOAD_COMPLETE = 0x3;

	/**
	 * The handler is created while the service is constructed, so it binds to that thread's
	 * looper, and messages from the download thread are handled there.
	 */
	@SuppressLint("HandlerLeak")
	private final Handler mHandler = new UpdataServiceHandler(this);

	NotificationManager updateNotificationManager = null;
	Notification updateNotification = null;
	private Intent updateIntent = null;
	PendingIntent updatePendingIntent = null;
	String url = null;

	UpdataConfig config = null;

	File apkFile = null;
	private String version = null;

	int notificationId;

	@Override
	public void onCreate() {
		super.onCreate();
		// intValue keeps the low 32 bits of the millisecond time. Every notify for this download
		// reuses this id, so each update replaces the same notification.
		notificationId = (new Long(System.currentTimeMillis())).intValue();

		config = UpdataConfig.getInstance(this);

		if (UpdataConstants.DEBUG)
			Log.i(TAG, "updata service start");

	}

	private boolean running = false;
	private boolean isChange = false;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		if (UpdataConstants.DEBUG)
			Log.i(TAG, "updata onStartCommand start");

		// A null intent or a download already in progress leaves the service as it is.
		if (null == intent || running)
			return super.onStartCommand(intent, flags, startId);

		running = true;

		// 解析：
		url = intent.getStringExtra("url");
		version = intent.getStringExtra("version");
		// 初始化：
		String appname = intent.getStringExtra("name");
		if (!TextUtils.isEmpty(appname)) {
			config.setAppname(appname);
			isChange = true;
		}

		int appico = intent.getIntExtra("ico", -1);
		if (-1 != appico) {
			config.setAppico(appico);
			isChange = true;
		}

		// The config is refreshed from the package only when neither name nor ico was supplied. A
		// NameNotFoundException is printed and ignored.
		if (!isChange) {
			try {
				config.update(UpdataService.this);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			isChange = false;
		}

		updateNotificationManager = (NotificationManager) this
				.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
		updateIntent = new Intent();
		// An empty intent is used as a placeholder. The handler replaces it with a URL or
		// installer intent when the download ends.
		updatePendingIntent = PendingIntent.getActivity(this, 0, updateIntent,
				PendingIntent.FLAG_CANCEL_CURRENT);

		// 创建Notification：
		notificationBuilder = new NotificationCompat.Builder(this);
		notificationBuilder.setSmallIcon(config.getAppico());// 应用icon
		notificationBuilder.setContentIntent(updatePendingIntent);// 通知内容操作

		// 构建remoteviews进度条
		contentView = new RemoteViews(getPackageName(),
				R.layout.layout_notification_item);
		contentView.setTextViewText(R.id.notification_progress_layout_tv_title,
				getString(R.string.app_downloading, config.getAppname()));
		// The bar runs from 0 to 100 and starts at 1, matching the "1%" text. The handler later
		// sets the real percentage.
		contentView.setProgressBar(
				R.id.notification_progress_layout_number_progress_bar, 100, 1,
				false);// 设置通知栏horizontal为1
		contentView.setTextViewText(
				R.id.notification_progress_layout_tv_progress, "1%");
		notificationBuilder.setContent(contentView);
		// The handler keeps re-posting this built Notification, using the id above.
		updateNotification = notificationBuilder.build();

		updateNotificationManager.notify(notificationId, updateNotification);

		// getloadFile also stores apkFile, which the completion branch of the handler opens for
		// install.
		new DownloadThread(mHandler, getloadFile(), url).start();

		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears queued download messages so they are not handled after the service is destroyed.
		mHandler.removeMessages(DOWN_LOAD_COMPLETE);
		mHandler.removeMessages(DOWN_LOAD_ERROR);
		mHandler.removeMessages(UPDATA_SIZE);
	}

	/**
	 * 获取文件保存目录：
	 */
	private File getDownloadDir() {
		File file = null;
		// Uses external storage when it is mounted and the download cache directory otherwise. The
		// result of mkdirs is not checked.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			file = new File(Environment.getExternalStorageDirectory(),
					config.getStoreDir());
		} else {
			file = Environment.getDownloadCacheDirectory();
		}
		if (!file.exists()) {
			file.mkdirs();
		}
		return file;
	}

	/**
	 * 获取下载的apk文件：
	 * 
	 * @return
	 */
	private File getloadFile() {
		// The name is the app name followed by the version, for example "Demo" plus "2.0" gives
		// Demo2.0.apk. A missing version extra gives "Demonull.apk".
		apkFile = new File(getDownloadDir(), config.getAppname() + version
				+ ".apk");
		return apkFile;
	}

	/**
	 * <p> 描述 下载的线程</p>
	 */
	final class DownloadThread extends Thread {
		private Handler handler;
		private File file;
		private String url;

		public DownloadThread(Handler handler, File file, String url) {
			this.handler = handler;
			this.file = file;
			this.url = url;
		}

		@Override
		public final void run() {
			super.run();

			try {
				// 下载：
				UpdataHttpClient.downloadUpdataFile(url, file, handler);

			} catch (Exception e) {
				e.printStackTrace();
				// Any exception from the download becomes DOWN_LOAD_ERROR. mHandler is the same
				// handler passed to this thread.
				mHandler.sendEmptyMessage(DOWN_LOAD_ERROR);
			}
		}

	}

	/**
	 * These are package-private so that UpdataServiceHandler can update the layout and the
	 * builder.
	 */
	NotificationCompat.Builder notificationBuilder;
	RemoteViews contentView;

}

/*
 * Checks for a newer app version and offers to download it. request() posts the installed version
 * on a new thread, then gives the raw reply, or null on failure, to ParseInfoListener. That
 * listener is expected to fill the version, URL, message and status through the setters. A
 * main-thread step then compares versions and either shows the dialog or a toast. Choosing
 * download starts UpdataService with those values.
 */
package com.pelvofen.updata.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.pelvofen.tools.R;
import com.pelvofen.updata.manager.exception.UpdataHttpException;
import com.pelvofen.updata.manager.service.UpdataService;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * <p> 名称 UpdataManager.java</p>
 * <p> 描述 检查更新: 向 update_url 提交当前版本, 由 ParseInfoListener 解析应答并设置服务器的最新版本,
 * 有新版本时提示下载(UpdataService), is_update 为 "1" 时强制更新</p>
 */
public class UpdataManager {
	private final static String TAG = "UpdataManager";

	private static final int TIMEOUT = 30 * 1000;
	private static final String FORCE_UPDATE = "1";

	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());

	private ParseInfoListener parseInfoListener;
	private OnExitListener onExitListener;

	private String currentVersion;
	private String downloadUrl;
	private String message;
	private String updateStatus;

	private UpdataManager(Context context) {
		this.context = context;
	}

	/**
	 * 每次检查一个实例, context 用来显示对话框(应为 Activity)
	 */
	public static UpdataManager getInstance(Context context) {
		// Returns a new object on every call, so listeners and parsed values are never shared
		// between checks.
		return new UpdataManager(context);
	}

	/**
	 * 解析服务器应答(后台线程), 请求失败时 raw 为 null
	 */
	public interface ParseInfoListener {
		void parse(UpdataManager manager, String raw);
	}

	/**
	 * 拒绝强制更新时退出
	 */
	public interface OnExitListener {
		void exit();
	}

	public void setParseInfoListener(ParseInfoListener parseInfoListener) {
		this.parseInfoListener = parseInfoListener;
	}

	public void setOnExitListener(OnExitListener onExitListener) {
		this.onExitListener = onExitListener;
	}

	/** 服务器上的最新版本 */
	public void setCurrentVersion(String currentVersion) {
		this.currentVersion = currentVersion;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setUpdateStatus(String updateStatus) {
		this.updateStatus = updateStatus;
	}

	/**
	 * @param isnotify 没有新版本或请求失败时是否提示
	 */
	public void request(final boolean isnotify) {
		new Thread() {
			@Override
			public void run() {
				String raw = null;
				UpdataHttpException exception = null;
				try {
					raw = post();
				} catch (UpdataHttpException e) {
					exception = e;
				} catch (Exception e) {
					exception = UpdataHttpException.io(e);
				}
				if (exception != null && UpdataConstants.DEBUG) {
					Log.e(TAG, "updata request error", exception);
				}
				// Runs on the background thread before the main-thread step is posted, so values
				// it sets are in place when isNewer reads currentVersion.
				if (parseInfoListener != null) {
					parseInfoListener.parse(UpdataManager.this, raw);
				}
				final UpdataHttpException error = exception;
				handler.post(new Runnable() {
					@Override
					public void run() {
						// A failure only toasts when isnotify is set. A newer version shows the
						// dialog regardless of isnotify.
						if (error != null) {
							if (isnotify) {
								error.makeToast(context);
							}
						} else if (isNewer(currentVersion, getVersion())) {
							showUpdateDialog();
						} else if (isnotify) {
							Toast.makeText(context, R.string.updata_latest_version,
									Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		}.start();
	}

	private String post() throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(
				context.getString(R.string.update_url)).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type",
				"application/x-www-form-urlencoded; charset=UTF-8");
		// For installed version 1.2.0 the body is version=1.2.0&type=android.
		String body = "version=" + URLEncoder.encode(getVersion(), "UTF-8") + "&type=android";
		OutputStream out = conn.getOutputStream();
		out.write(body.getBytes("UTF-8"));
		out.close();
		int code = conn.getResponseCode();
		if (code != HttpURLConnection.HTTP_OK) {
			conn.disconnect();
			throw UpdataHttpException.http(code);
		}
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int l;
		while ((l = in.read(buffer)) != -1) {
			data.write(buffer, 0, l);
		}
		in.close();
		conn.disconnect();
		return data.toString("UTF-8");
	}

	private void showUpdateDialog() {
		// When forced, back can't dismiss the dialog, and "later" calls the exit listener if one
		// is set.
		final boolean force = FORCE_UPDATE.equals(updateStatus);
		new AlertDialog.Builder(context)
				.setTitle(R.string.updata_new_version)
				.setMessage(message)
				.setCancelable(!force)
				.setPositiveButton(R.string.updata_now, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						startDownload();
					}
				})
				.setNegativeButton(R.string.updata_later, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (force && onExitListener != null) {
							onExitListener.exit();
						}
					}
				}).show();
	}

	private void startDownload() {
		ApplicationInfo info = context.getApplicationInfo();
		Intent intent = new Intent(context, UpdataService.class);
		intent.putExtra("url", downloadUrl);
		intent.putExtra("version", currentVersion);
		intent.putExtra("name", info.loadLabel(context.getPackageManager()).toString());
		intent.putExtra("ico", info.icon);
		context.startService(intent);
	}

	/** 已安装的 versionName */
	private String getVersion() {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// An empty string splits into one part that counts as 0, so any latest version with a
			// non-zero part is newer.
			return "";
		}
	}

	/**
	 * 按 "." 分段比较数字, 例如 1.0.10 比 1.0.9 新
	 */
	static boolean isNewer(String latest, String installed) {
		if (TextUtils.isEmpty(latest)) {
			return false;
		}
		String[] a = latest.split("\\.");
		String[] b = installed.split("\\.");
		// Missing parts count as 0: "2.1" against "2.1.0" is equal and returns false, while "2.0"
		// against "1.9.9" returns true at the first part.
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			int x = i < a.length ? number(a[i]) : 0;
			int y = i < b.length ? number(b[i]) : 0;
			if (x != y) {
				return x > y;
			}
		}
		return false;
	}

	private static int number(String part) {
		// Non-digits are dropped, so "3-beta" gives 3 and "rc" gives 0.
		String digits = part.replaceAll("\\D", "");
		return digits.length() == 0 ? 0 : Integer.parseInt(digits);
	}
}

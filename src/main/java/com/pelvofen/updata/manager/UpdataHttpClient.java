/*
 * Streams a URL into a file on the calling thread and reports progress and completion through the
 * given Handler. A non-200 status throws before the file is opened.
 */
package com.pelvofen.updata.manager;

import android.os.Handler;

import com.pelvofen.updata.manager.exception.UpdataHttpException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * <p> 名称 UpdataHttpClient.java</p>
 * <p> 描述 下载文件: 进度发 what=1(arg1 总长, arg2 已下载), 完成发 what=3, 失败抛出异常</p>
 */
public final class UpdataHttpClient {

	private static final int UPDATA_SIZE = 0x1;
	private static final int DOWN_LOAD_COMPLETE = 0x3;

	private static final int TIMEOUT = 30 * 1000;

	private UpdataHttpClient() {
	}

	public static void downloadUpdataFile(String url, File file, Handler handler) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		int code = conn.getResponseCode();
		if (code != HttpURLConnection.HTTP_OK) {
			conn.disconnect();
			throw UpdataHttpException.http(code);
		}
		// -1 when the server sends no length; then no progress is posted, but completion still is.
		int total = conn.getContentLength();
		InputStream in = conn.getInputStream();
		OutputStream out = new FileOutputStream(file);
		try {
			byte[] buffer = new byte[4096];
			int down = 0;
			int level = 0;
			int l;
			while ((l = in.read(buffer)) != -1) {
				out.write(buffer, 0, l);
				down += l;
				// 长度已知时, 百分比变化才发进度:
				if (total > 0 && (int) (down * 100L / total) > level) {
					// Computed in long so down*100 cannot overflow. For example, with total 200000
					// each 4096-byte read moves about 2 points, giving levels 2, 4, 6 and so on.
					level = (int) (down * 100L / total);
					handler.sendMessage(handler.obtainMessage(UPDATA_SIZE, total, down));
				}
			}
		} finally {
			out.close();
			in.close();
			conn.disconnect();
		}
		// Sent only after the streams are closed and only when no exception occurred.
		handler.sendEmptyMessage(DOWN_LOAD_COMPLETE);
	}
}

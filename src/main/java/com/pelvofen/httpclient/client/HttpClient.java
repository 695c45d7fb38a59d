/*
 * Sends form posts to the app's server URL and returns results to the main thread. execute runs
 * beforeRequest on the caller's thread, then queues the work on a single background thread. There,
 * fields() prepends the common fields, post() writes the body, the JSON reply is checked and
 * callback.parse builds the result. deliver then posts to the main-looper handler. That handler
 * calls the optional listener, then finishRequest, then either result or the app's RequestFail
 * handler.
 */
package com.pelvofen.httpclient.client;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.abs.AbsHttpContext;
import com.pelvofen.tools.R;
import com.pelvofen.utils.MultipartEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * <p> 名称 HttpClient.java</p>
 * <p> 描述 向 server_url 发出 POST 请求: 在后台线程执行, 结果通过主线程的 Handler 交回</p>
 * 公共字段: api, session_id, version, client_mobile; 有文件时以 multipart/form-data 发送(file1, file2...)。
 * 应答: {"return_code":0,"return_msg":"…","return_params":{…}}。
 */
public class HttpClient {
	private final static String TAG = "HttpClient";

	/** 成功时 Message.what 的值 */
	private static final int SUCCESS = 200;
	/** 网络或读取异常时的失败码 */
	private static final int IO_ERROR = -1;

	/**
	 * Applied separately to connecting and to reading, so a request can take up to 30 s for each.
	 */
	private static final int TIMEOUT = 30 * 1000;

	private final AbsHttpContext context;
	/**
	 * One worker thread, so requests run one at a time in submission order and a slow one delays
	 * every request queued behind it.
	 */
	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Sent as client_mobile only after it has been set; while null the field is omitted.
	 */
	private String clientMobile;

	public HttpClient(AbsHttpContext context) {
		this.context = context;
	}

	/**
	 * 应用的 versionName
	 */
	public String getAppVersion() {
		try {
			return context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// A null version makes fields() leave out the version field.
			return null;
		}
	}

	public void setClientMobile(String clientMobile) {
		this.clientMobile = clientMobile;
	}

	/**
	 * 成功的应答在 finishRequest 之前(主线程)收到 return_params
	 */
	public interface OnResponseListener {
		void onResponse(JSONObject returnParams);
	}

	/**
	 * 发出一次请求: beforeRequest 在调用线程, 请求与 parse 在后台线程, 其余回调在主线程。
	 */
	public <T> void execute(final Activity activity, final String api,
			final Map<String, String> params, final List<File> files,
			final RequestCallback<T> callback, final OnResponseListener listener) {
		callback.beforeRequest();
		executor.execute(new Runnable() {
			@Override
			public void run() {
				int code;
				String returnMsg = null;
				JSONObject returnParams = null;
				T result = null;
				try {
					HttpURLConnection conn = post(fields(api, params), files);
					code = conn.getResponseCode();
					if (code == HttpURLConnection.HTTP_OK) {
						JSONObject json = new JSONObject(read(conn.getInputStream()));
						// From here the code is the server's return_code. A non-zero value is
						// delivered as the failure code, while a non-200 HTTP status stays as the
						// code and skips the JSON entirely.
						code = json.getInt("return_code");
						returnMsg = json.optString("return_msg");
						if (code == 0) {
							returnParams = json.optJSONObject("return_params");
							// A missing return_params becomes an empty object, so parse and the
							// listener never receive null on success.
							if (returnParams == null) {
								returnParams = new JSONObject();
							}
							result = callback.parse(returnParams);
							code = SUCCESS;
						}
					}
					conn.disconnect();
				} catch (Exception e) {
					// Network errors, malformed JSON, a missing return_code and exceptions thrown
					// by parse all end here as IO_ERROR, and any result built so far is dropped.
					Log.e(TAG, api, e);
					code = IO_ERROR;
				}
				// Reached on every path, so each beforeRequest is followed by exactly one
				// finishRequest on the main thread.
				deliver(activity, callback, listener, code, returnMsg, returnParams, result);
			}
		});
	}

	private <T> void deliver(final Activity activity, final RequestCallback<T> callback,
			final OnResponseListener listener, final int code, final String returnMsg,
			final JSONObject returnParams, final T result) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// what carries the code: 200 on success, -1 on an exception, otherwise the
				// server's return_code or the HTTP status.
				Message msg = handler.obtainMessage(code);
				if (code == SUCCESS && listener != null) {
					listener.onResponse(returnParams);
				}
				callback.finishRequest(msg);
				if (code == SUCCESS) {
					callback.result(result);
					if (callback.getSuccess() != 0) {
						Toast.makeText(activity, callback.getSuccess(), Toast.LENGTH_SHORT).show();
					}
					return;
				}
				// The message is chosen in this order: the I/O text, then the callback's own error
				// resource, then the server's return_msg, then the HTTP status text. optString
				// yields "" for an absent return_msg, so a failure with HTTP 200 never reaches the
				// last branch.
				String message;
				if (code == IO_ERROR) {
					message = activity.getString(R.string.io_exception_error);
				} else if (callback.getError() != -1) {
					message = activity.getString(callback.getError());
				} else if (returnMsg != null) {
					message = returnMsg;
				} else {
					// HTTP 状态码错误, 没有 return_msg:
					message = activity.getString(R.string.http_status_code_error);
				}
				context.getRequestFail().fail(true, activity, code, message);
			}
		});
	}

	/**
	 * 公共字段在前, 调用者添加的参数在后(同名时替换公共字段)
	 */
	private Map<String, String> fields(String api, Map<String, String> params) {
		// LinkedHashMap keeps this order on the wire. A caller parameter named "api" replaces the
		// value but keeps the first position.
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("api", api);
		String session = context.getSession();
		if (session != null) {
			fields.put("session_id", session);
		}
		String version = getAppVersion();
		if (version != null) {
			fields.put("version", version);
		}
		if (clientMobile != null) {
			fields.put("client_mobile", clientMobile);
		}
		fields.putAll(params);
		return fields;
	}

	private HttpURLConnection post(Map<String, String> fields, List<File> files) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(
				context.getString(R.string.server_url)).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		OutputStream out;
		// Without files the body is URL-encoded UTF-8; for example a field name with value "a b"
		// is sent as name=a+b.
		if (files == null || files.isEmpty()) {
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, String> field : fields.entrySet()) {
				if (body.length() > 0) {
					body.append('&');
				}
				body.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(field.getValue(), "UTF-8"));
			}
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded; charset=UTF-8");
			out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
		} else {
			// 文本字段在前, 文件在后(MultipartEntity 的文件部分只能放在最后):
			MultipartEntity entity = new MultipartEntity();
			for (Map.Entry<String, String> field : fields.entrySet()) {
				entity.addPart(field.getKey(), field.getValue());
			}
			for (int i = 0; i < files.size(); i++) {
				// Files are named file1, file2 and so on, in list order.
				entity.addPart("file" + (i + 1), files.get(i));
			}
			// getContentLength 写入结束分隔符:
			entity.getContentLength();
			conn.setRequestProperty("Content-Type", entity.getContentType().getValue());
			out = conn.getOutputStream();
			entity.writeTo(out);
		}
		// Closing the stream finishes the request body. The caller then reads the status from the
		// returned connection.
		out.close();
		return conn;
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int l;
		while ((l = in.read(buffer)) != -1) {
			out.write(buffer, 0, l);
		}
		in.close();
		// The reply is decoded as UTF-8 whatever charset the server declares.
		return out.toString("UTF-8");
	}
}

/*
 * Holds one API call's name and its parameters, and hands them to the app's shared HttpClient each
 * time request() runs. The callback and activity are fixed at construction. The same object can be
 * sent again after more add() calls.
 */
package com.pelvofen.httpclient.adapter;

import android.app.Activity;

import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.abs.AbsHttpContext;
import com.pelvofen.httpclient.client.HttpClient;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * <p> 名称 AppHttpRequest.java</p>
 * <p> 描述 一个接口的请求: 接口名加参数, 可重复发送; 参数在发送时复制</p>
 */
public class AppHttpRequest<T> {

	protected final Activity activity;
	protected final RequestCallback<T> callback;
	/** 已添加的参数, 同名参数后加的替换先加的 */
	protected final Map<String, String> params = new LinkedHashMap<String, String>();
	private String apiName;

	public AppHttpRequest(Activity activity, RequestCallback<T> callback) {
		this.activity = activity;
		this.callback = callback;
	}

	public void setApiName(String apiName) {
		this.apiName = apiName;
	}

	public void add(String key, Object value) {
		// String.valueOf turns a null value into the text "null".
		params.put(key, String.valueOf(value));
	}

	public void request() {
		// Passes a copy because the client sends it later on a background thread, so add() calls
		// made after request() don't change a request already queued.
		execute(new LinkedHashMap<String, String>(params), null, null);
	}

	protected void execute(Map<String, String> fields, List<File> files,
			HttpClient.OnResponseListener listener) {
		AbsHttpContext.getAppContext().getHttpClient()
				.execute(activity, apiName, fields, files, callback, listener);
	}
}

/*
 * Keeps the running Application in a static field from onCreate on, so code without a Context can
 * reach the client, the session and the failure handler.
 */
package com.pelvofen.httpclient.abs;

import android.app.Application;

import com.pelvofen.httpclient.RequestFail;
import com.pelvofen.httpclient.client.HttpClient;

/**
 * <p> 名称 AbsHttpContext.java</p>
 * <p> 描述 请求库所需的 Application: 提供 HttpClient、会话和失败处理</p>
 */
public abstract class AbsHttpContext extends Application {

	private static AbsHttpContext appContext;

	@Override
	public void onCreate() {
		super.onCreate();
		// Until this runs getAppContext returns null, and a subclass that overrides onCreate must
		// call super.
		appContext = this;
	}

	public static AbsHttpContext getAppContext() {
		return appContext;
	}

	public abstract HttpClient getHttpClient();

	/** 当前会话, 未登录时为 null */
	public abstract String getSession();

	public abstract RequestFail getRequestFail();
}

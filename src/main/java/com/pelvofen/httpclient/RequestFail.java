package com.pelvofen.httpclient;

import android.app.Activity;

/**
 * <p> 名称 RequestFail.java</p>
 * <p> 描述 请求失败的统一处理, code 为 HTTP 状态码、非 0 的 return_code 或 -1(网络异常)</p>
 */
public interface RequestFail {

	/**
	 * HttpClient passes true, the activity, the failure code and one message.
	 */
	void fail(boolean b, Activity activity, int code, String... msgs);
}

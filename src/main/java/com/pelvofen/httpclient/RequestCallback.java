package com.pelvofen.httpclient;

import android.os.Message;

import org.json.JSONObject;

/**
 * <p> 名称 RequestCallback.java</p>
 * <p> 描述 一次请求的回调: beforeRequest 和 finishRequest、result 在主线程, parse 在后台线程</p>
 */
public interface RequestCallback<T> {

	/** 请求发出前(主线程) */
	void beforeRequest();

	/** 请求结束(主线程), msg.what 为 200 表示成功, 否则为失败码 */
	void finishRequest(Message msg);

	/** 解析 return_params(后台线程) */
	T parse(JSONObject jsonObject);

	/** 成功的结果(主线程) */
	void result(T t);

	/** 成功时提示的字符串资源, 0 表示不提示 */
	int getSuccess();

	/** 失败时提示的字符串资源, -1 表示使用服务器返回的 return_msg */
	int getError();
}

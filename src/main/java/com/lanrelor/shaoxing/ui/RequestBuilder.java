/*
 * Fluent builder for a single, non-paged HTTP request that also acts as the request's callback and
 * as a list loader. api and param configure the AppHttpRequest; setParse chooses how the JSON
 * response becomes an object. The parsed result is delivered to the target's onLoadFinish, while
 * show and dismiss come from the base class. As a loader, requestIndex sends the request,
 * requestNext does nothing and hasMore always returns false. setParse must be called before a
 * response arrives, because parse otherwise throws NullPointerException.
 */
package com.lanrelor.shaoxing.ui;

import android.app.Activity;
import android.text.TextUtils;

import com.lanrelor.shaoxing.utils.ParseUtil;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

public class RequestBuilder extends RequestCallBackAdapter<Object> implements ListPagerRequestListener {
	/**
	 * Codes returned by getSuccess and getError; they default to 0 and -1.
	 */
	private int ok = 0;
	private int defaultError = -1;
	private AppHttpRequest<Object> appHttpRequest;

	/**
	 * super must run first, because the request is built with mActivity, which the superclass
	 * constructor assigns.
	 */
	public RequestBuilder(Activity activity, Object target) {
		super(activity, target);
		appHttpRequest = new AppHttpRequest<Object>(mActivity, this);
	}

	public RequestBuilder(Activity activity) {
		this(activity, activity);
	}

	public RequestBuilder api(String api) {
		if (api == null) {
			throw new NullPointerException("api");
		}
		appHttpRequest.setApiName(api);
		return this;
	}

	public RequestBuilder param(String key, Object value) {
		if (key == null) {
			throw new NullPointerException("key");
		}
		appHttpRequest.add(key, value);
		return this;
	}

	private RequestParse parse;

	public RequestBuilder setParse(RequestParse parse) {
		this.parse = parse;
		return this;
	}

	/**
	 * A null or empty key parses the whole response object; otherwise only the object under that
	 * key is parsed.
	 */
	public RequestBuilder setParse(String key, Class<?> clazz) {
		this.parse = new ObjectParse(key, clazz);
		return this;
	}

	public RequestBuilder ok(int ok) {
		this.ok = ok;
		return this;
	}

	public RequestBuilder error(int defaultError) {
		this.defaultError = defaultError;
		return this;
	}

	/**
	 * The target must implement OnLoadingDialogListener, or this cast throws ClassCastException.
	 */
	@Override
	public void result(Object result) {
		((OnLoadingDialogListener) getTarget()).onLoadFinish(result);
	}

	@Override
	public Object parse(JSONObject jsonObject) {
		if (parse == null) {
			throw new NullPointerException("parse");
		}
		return parse.parse(jsonObject);
	}

	@Override
	public void requestIndex() {
		appHttpRequest.request();
	}

	@Override
	public void requestNext() {

	}

	@Override
	public boolean hasMore() {
		return false;
	}

	@Override
	public int getSuccess() {
		return ok;
	}

	@Override
	public int getError() {
		return defaultError;
	}

	static class ObjectParse implements RequestParse {

		public ObjectParse(String key, Class<?> clazz) {
			this.key = key;
			this.clazz = clazz;
		}

		@Override
		public Object parse(JSONObject jsonObject) {
			// TextUtils.isEmpty treats a null key as empty, so a null key also parses the
			// top-level object.
			return TextUtils.isEmpty(key) ? ParseUtil.parse(jsonObject, clazz) : ParseUtil.parse(jsonObject.optJSONObject(key), clazz);
		}
		private String key;
		private Class<?> clazz;
	}

	public interface RequestParse {
		Object parse(JSONObject jsonObject);
	}
}

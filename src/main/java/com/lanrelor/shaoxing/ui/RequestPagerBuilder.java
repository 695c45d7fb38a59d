/*
 * Fluent builder for a paged HTTP request over AppHttpPageRequest that also serves as a list
 * loader. requestIndex starts from the first page, or calls requestMax when all() was set.
 * requestNext fetches the following page. hasMore reports the page request's end state, and the
 * paging fragments request more only while it is false. ListParse reads the array under a key, and
 * each parsed page goes to the target's onLoadFinish, where the fragment appends it to its items.
 */
package com.lanrelor.shaoxing.ui;

import android.app.Activity;

import com.lanrelor.shaoxing.utils.ParseUtil;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONObject;

public class RequestPagerBuilder extends RequestCallBackAdapter<ArrayList<Object>> implements ListPagerRequestListener {

	/**
	 * Set only by all(); it switches requestIndex from requestInit to requestMax.
	 */
	private boolean all = false;
	private int ok = 0;
	private int defaultError = -1;

	private AppHttpPageRequest<ArrayList<Object>> appHttpPageRequest;

	public RequestPagerBuilder(Activity activity, Object target) {
		super(activity, target);
		// super must run first, because mActivity is assigned there and used to create the page
		// request.
		appHttpPageRequest = new AppHttpPageRequest<ArrayList<Object>>(mActivity, this);
	}

	public RequestPagerBuilder(Activity activity) {
		this(activity, activity);
	}

	public RequestPagerBuilder api(String api) {
		if (api == null) {
			throw new NullPointerException("api");
		}
		appHttpPageRequest.setApiName(api);
		return this;
	}

	public RequestPagerBuilder param(String key, Object value) {
		if (key == null) {
			throw new NullPointerException("key");
		}
		appHttpPageRequest.add(key, value);
		return this;
	}

	private RequestPagerParse parse;

	public RequestPagerBuilder setParse(RequestPagerParse parse) {
		this.parse = parse;
		return this;
	}

	/**
	 * Unlike the single-request builder, a null key is rejected here because the result is always
	 * read from a named array.
	 */
	public RequestPagerBuilder setParse(String key, Class<?> clazz) {
		if(key == null){
			throw new NullPointerException("key");
		}
		this.parse = new ListParse(key,clazz);
		return this;
	}

	public RequestPagerBuilder all() {
		this.all = true;
		return this;
	}

	public RequestPagerBuilder ok(int ok) {
		this.ok = ok;
		return this;
	}

	public RequestPagerBuilder error(int defaultError) {
		this.defaultError = defaultError;
		return this;
	}

	@Override
	public void result(ArrayList<Object> result) {
		((OnLoadingDialogListener) getTarget()).onLoadFinish(result);
	}

	@Override
	public ArrayList<Object> parse(JSONObject jsonObject) {
		if (parse == null) {
			throw new NullPointerException("parse");
		}
		return parse.parse(jsonObject);
	}

	@Override
	public void requestIndex() {
		if (all) {
			appHttpPageRequest.requestMax();
		} else {
			appHttpPageRequest.requestInit();
		}
	}

	@Override
	public void requestNext() {
		appHttpPageRequest.request();
	}

	// Reports whether the paged request has reached its end.
	@Override
	public boolean hasMore() {
		return appHttpPageRequest.isEnd();
	}

	@Override
	public int getSuccess() {
		return ok;
	}

	@Override
	public int getError() {
		return defaultError;
	}

	static class ListParse implements RequestPagerParse {

		public ListParse(String key, Class<?> clazz) {
			this.key = key;
			this.clazz = clazz;
		}

		@Override
		public ArrayList<Object> parse(JSONObject jsonObject) {
			// optJSONArray yields null when the key is missing or holds something other than an
			// array.
			return ParseUtil.parseList(null, jsonObject.optJSONArray(key), clazz);
		}
		private String key;
		private Class<?> clazz;
	}

	public interface RequestPagerParse {

		ArrayList<Object> parse(JSONObject jsonObject);
	}
}

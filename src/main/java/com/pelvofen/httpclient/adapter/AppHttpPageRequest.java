/*
 * Sends a copy of params plus the two page fields, so params itself never holds them, and keeps
 * the reply's counters for request, isEnd and the getters.
 */
package com.pelvofen.httpclient.adapter;

import android.app.Activity;

import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.client.HttpClient;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * <p> 名称 AppHttpPageRequest.java</p>
 * <p> 描述 分页请求: 发送 page_index(从 1 开始)和 page_size, 从应答的 page_index、page_count 记录位置</p>
 */
public class AppHttpPageRequest<T> extends AppHttpRequest<T> {

	private static final int PAGE_SIZE = 20;

	private int pageSize = PAGE_SIZE;
	private int pageIndex = 0;
	private int pageCount = 0;

	public AppHttpPageRequest(Activity activity, RequestCallback<T> callback) {
		super(activity, callback);
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/** 第一页 */
	public void requestInit() {
		requestPage(1, pageSize);
	}

	/** 下一页 */
	@Override
	public void request() {
		// pageIndex starts at 0, so a request before any reply also asks for page 1.
		requestPage(pageIndex + 1, pageSize);
	}

	/** 全部数据一页返回(page_size 为 0) */
	public void requestMax() {
		requestPage(1, 0);
	}

	/** 已到最后一页 */
	public boolean isEnd() {
		// Also true before any reply, since both counters start at 0; example: after a reply with
		// page_index 2 and page_count 5 it is false, and request asks for page 3.
		return pageIndex >= pageCount;
	}

	public int getPageCount() {
		return pageCount;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	private void requestPage(final int index, int size) {
		Map<String, String> fields = new LinkedHashMap<String, String>(params);
		fields.put("page_index", String.valueOf(index));
		fields.put("page_size", String.valueOf(size));
		execute(fields, null, new HttpClient.OnResponseListener() {
			@Override
			public void onResponse(JSONObject returnParams) {
				// A reply without page_index keeps the requested index; one without page_count
				// sets pageCount to 0.
				pageIndex = returnParams.optInt("page_index", index);
				pageCount = returnParams.optInt("page_count");
			}
		});
	}
}

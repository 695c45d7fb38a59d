package com.pelvofen.httpclient.adapter;

import android.app.Activity;

import com.pelvofen.httpclient.RequestCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * <p> 名称 AppHttpFileRequest.java</p>
 * <p> 描述 带文件的请求: 文件依次作为 file1, file2... 以 multipart/form-data 上传</p>
 * 文件只随下一次 request() 发送, 之后清空; 参数保留到被替换。
 */
public class AppHttpFileRequest<T> extends AppHttpRequest<T> {

	private final List<File> files = new ArrayList<File>();

	public AppHttpFileRequest(Activity activity, RequestCallback<T> callback) {
		super(activity, callback);
	}

	public void addFile(File file) {
		files.add(file);
	}

	public void cleanFile() {
		files.clear();
	}

	@Override
	public void request() {
		// Copy then clear, so files added after this call go with the next request, not this one.
		List<File> sending = new ArrayList<File>(files);
		files.clear();
		// Parameters are copied because the worker thread reads them later, and add() calls made
		// meanwhile must not reach this request.
		execute(new LinkedHashMap<String, String>(params), sending, null);
	}
}

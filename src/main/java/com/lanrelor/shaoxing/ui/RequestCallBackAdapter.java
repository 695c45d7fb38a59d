/*
 * Base request callback that forwards the request lifecycle to a target. When the target
 * implements OnLoadingDialogListener, beforeRequest calls show() and finishRequest calls
 * dismiss(msg); other targets get no lifecycle calls. Success and error codes default to 0 and -1.
 */
package com.lanrelor.shaoxing.ui;

import android.app.Activity;
import android.os.Message;

import com.pelvofen.httpclient.RequestCallback;

public abstract class RequestCallBackAdapter<T> implements RequestCallback<T> {

	protected Activity mActivity;
	protected Object mTarget;

	public RequestCallBackAdapter(Activity activity) {
		this(activity, activity);
	}

	public RequestCallBackAdapter(Activity activity, Object target) {
		mActivity = activity;
		mTarget = target;
	}

	/**
	 * Leaves mActivity null, so subclasses that build requests from mActivity cannot use this
	 * constructor.
	 */
	public RequestCallBackAdapter(Object target) {
		mTarget = target;
	}

	@Override
	public void beforeRequest() {
		if (mTarget instanceof OnLoadingDialogListener) {
			((OnLoadingDialogListener) mTarget).show();
		}
	}

	@Override
	public void finishRequest(Message msg) {
		if (mTarget instanceof OnLoadingDialogListener) {
			((OnLoadingDialogListener) mTarget).dismiss(msg);
		}
	}

	/**
	 * Unchecked cast; the caller's expected type decides V, and a wrong type fails only where the
	 * value is used.
	 */
	public <V> V getTarget() {
		return (V) mTarget;
	}

	@Override
	public int getSuccess() {
		return 0;
	}

	@Override
	public int getError() {
		return -1;
	}
}

/*
 * Starts an activity by class with the CLEAR_TOP and NEW_TASK flags, and lets an optional callback
 * add extras to the intent before launch.
 */
package com.pelvofen.utils;

import android.content.Context;
import android.content.Intent;

/**
 * <p> 名称 ActivityUtils.java</p>
 * <p> 描述 用于进行Activity的跳转</p>
 */
public final class ActivityUtils {

	static public void startActivity(Context context, Class<?> activity) {
		startActivity(context, activity, null);
	}

	static public void startActivity(Context context, Class<?> activity,
			OnIntentPutListener listener) {
		Intent intent = new Intent(context, activity);
		// NEW_TASK lets a non-Activity context start it. CLEAR_TOP finishes any activities above
		// an existing instance.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_NEW_TASK);
		if (listener != null) {
			listener.put(intent);
		}
		context.startActivity(intent);
	}

	public interface OnIntentPutListener {
		public void put(Intent intent);
	}

}

/*
 * Runs an AsyncTask on the shared thread pool from API 11 on, so that several loads can run in
 * parallel; below that level it falls back to plain execute().
 */
package uk.co.senab.bitmapcache.utils;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

@TargetApi(11)
public final class AsyncTaskCompat {

	public static <P> void execute(AsyncTask<P, ?, ?> task, P... params) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
		} else {
			task.execute(params);
		}
	}
}

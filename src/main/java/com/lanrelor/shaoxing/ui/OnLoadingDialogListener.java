/*
 * Callbacks a request target receives: show before, dismiss after, parsed data, and a loading-text
 * resource.
 */
package com.lanrelor.shaoxing.ui;

import android.os.Message;

public interface OnLoadingDialogListener<E> {

	void show();

	void dismiss(Message message);

	void onLoadFinish(E data);

	int getLoadingText();
}

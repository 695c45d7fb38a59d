/*
 * Three static helpers that each do nothing when there is no view to act on.
 */
package com.lanrelor.shaoxing.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * View visibility helpers (a null view is ignored) and hiding the soft keyboard.
 */
public final class ViewUtils {

	private ViewUtils() {
		throw new UnsupportedOperationException("unsupport constructor");
	}

	public static void setGone(View view, boolean gone) {
		if (view != null) {
			// GONE also frees the view's layout space, while setInvisible's INVISIBLE keeps it.
			view.setVisibility(gone ? View.GONE : View.VISIBLE);
		}
	}

	public static void setInvisible(View view, boolean invisible) {
		if (view != null) {
			view.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
		}
	}

	public static void hideInputPanel(Activity activity) {
		View focus = activity.getCurrentFocus();
		// With no focused view there is no window token to pass, so the keyboard is left as it is.
		if (focus != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}
}

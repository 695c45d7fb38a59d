/*
 * Creates a progress dialog and three two-button dialogs that all go through one private builder,
 * confirm, and differ only in title, message and positive label.
 */
package com.lanrelor.shaoxing.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lanrelor.shaoxing.pt.doctor.R;

/**
 * Builds the app's dialogs without showing them: the caller shows each one. The confirm dialogs
 * call their listener with DialogInterface.BUTTON_POSITIVE on confirm and BUTTON_NEGATIVE on
 * cancel.
 */
public final class DialogHelper {

	private DialogHelper() {
		throw new UnsupportedOperationException("unsupport constructor");
	}

	public static Dialog loadingDialog(Context context) {
		return loadingDialog(context, R.string.online_question_loading);
	}

	public static Dialog loadingDialog(Context context, int text) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(context.getString(text));
		// A touch outside does not close it; the back key still can, since cancelable is left at
		// its default.
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	public static Dialog alert(Context context, String message, DialogInterface.OnClickListener listener) {
		// alert still has a 取消 button, because every dialog built through confirm has two.
		return confirm(context, "提示", message, "确定", listener);
	}

	public static Dialog newAsk(Context context, String message, DialogInterface.OnClickListener listener) {
		return confirm(context, "发起问诊", message, "发起", listener);
	}

	public static Dialog deleteNews(Context context, DialogInterface.OnClickListener listener) {
		return confirm(context, "删除会话", "确定删除该会话？", "删除", listener);
	}

	private static Dialog confirm(Context context, String title, String message, String ok,
			DialogInterface.OnClickListener listener) {
		// The same listener is attached to both buttons, so it must branch on its which argument;
		// a null listener gives buttons that only dismiss the dialog.
		return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(ok, listener).setNegativeButton("取消", listener).create();
	}
}

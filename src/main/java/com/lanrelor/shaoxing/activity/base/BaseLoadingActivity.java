package com.lanrelor.shaoxing.activity.base;

import android.app.Dialog;
import android.os.Message;

import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.OnLoadingDialogListener;
import com.lanrelor.shaoxing.utils.DialogHelper;

/**
 * Activity that is the target of its own requests: a loading dialog with getLoadingText() shows
 * while a request runs, and the parsed result arrives in onLoadFinish.
 */
public abstract class BaseLoadingActivity<T> extends BaseActivity implements OnLoadingDialogListener<T> {

    private Dialog loadingDialog;

    @Override
    public void show() {
        // The dialog is built once, on the first show, with the text getLoadingText() returns
        // then.
        if (loadingDialog == null) {
            loadingDialog = DialogHelper.loadingDialog(this, getLoadingText());
        }
        // Show and dismiss may be called repeatedly; the isShowing checks keep the dialog from
        // showing twice.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismiss(Message msg) {
        // Before the first show there is no dialog, so dismiss then does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public int getLoadingText() {
        return R.string.online_question_loading;
    }
}

package com.lanrelor.shaoxing.activity.base;

import android.os.Message;

import com.lanrelor.shaoxing.ui.OnLoadingDialogListener;
import com.lanrelor.shaoxing.utils.ViewUtils;

/**
 * Loading activity whose layout holds its own loading view: while a request runs the view
 * loadResId() shows in place of the view contentResId().
 */
public abstract class BaseLoadViewActivity<T> extends BaseActivity implements OnLoadingDialogListener<T> {

    /**
     * Both ids are looked up with findViewById on every show and dismiss, so both views must be in
     * the current content view.
     */
    protected abstract int loadResId();

    protected abstract int contentResId();

    @Override
    public void show() {
        ViewUtils.setGone(findViewById(loadResId()), false);
        ViewUtils.setGone(findViewById(contentResId()), true);
    }

    @Override
    public void dismiss(Message msg) {
        ViewUtils.setGone(findViewById(loadResId()), true);
        // Swaps the two views back whatever the message holds.
        ViewUtils.setGone(findViewById(contentResId()), false);
    }

    /**
     * No dialog text: the loading view in the layout stands for it.
     */
    @Override
    public int getLoadingText() {
        return 0;
    }
}

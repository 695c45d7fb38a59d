/*
 * Controls a title bar: small and large image buttons on each side, a title, a progress bar and a
 * text button, bound by ViewInjector in the constructor. Most setters change one view and return
 * this so calls can be chained. Tapping the small left button finishes the current activity. If
 * setNeedStart(true) was called, it then starts the class set by setBackClass, which is
 * HomeActivity by default.
 */
package com.lanrelor.shaoxing.widget;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.home.HomeActivity;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.utils.ActivityUtils;
import com.lanrelor.shaoxing.utils.ViewUtils;

public final class HeaderView {

    @InjectView(R.id.header_left_large)
    ImageButton leftLarge;

    @InjectView(R.id.header_left_small)
    ImageButton leftSmall;

    @InjectView(R.id.header_title)
    TextView title;

    @InjectView(R.id.header_right_large)
    ImageButton rightLarge;

    @InjectView(R.id.header_right_small)
    ImageButton rightSmall;

    @InjectView(R.id.header_progress)
    ProgressBar progressBar;

    @InjectView(R.id.header_right_btn)
    Button rightBtn;

    /**
     * Activity that back starts when needStart is true; HomeActivity by default.
     */
    private Class<? extends Activity> clazz = HomeActivity.class;
    private final Activity currentActivity;

    /**
     * False by default, so back only finishes the activity.
     */
    private boolean needStart;

    public HeaderView(Activity activity, View rootView) {
        // Looks the views up inside rootView rather than the activity's content, while back still
        // finishes the given activity.
        ViewInjector.inject(this, rootView);
        currentActivity = activity;
    }

    public HeaderView(Activity activity) {
        ViewInjector.inject(this, activity);
        currentActivity = activity;
    }

    public final ImageButton getLeftLarge() {
        return leftLarge;
    }

    /**
     * These setters replace only the field; the injected click listener stays on the original
     * view, and the layout does not change.
     */
    public final void setLeftLarge(ImageButton leftLarge) {
        this.leftLarge = leftLarge;
    }

    public final ImageButton getLeftSmall() {
        return leftSmall;
    }

    public final void setLeftSmall(ImageButton leftSmall) {
        this.leftSmall = leftSmall;
    }

    public final ImageButton getRightLarge() {
        return rightLarge;
    }

    public final void setRightLarge(ImageButton rightLarge) {
        this.rightLarge = rightLarge;
    }

    public final ImageButton getRightSmall() {
        return rightSmall;
    }

    public final void setRightSmall(ImageButton rightSmall) {
        this.rightSmall = rightSmall;
    }

    public final HeaderView goneLeft(boolean gone) {
        // goneLeft and goneRight call ViewUtils.setInvisible, whereas setRightBackgroud, setLoad
        // and hiddenRightButton call setGone.
        ViewUtils.setInvisible(leftSmall, gone);
        return this;
    }

    public final HeaderView goneRight(boolean gone) {
        ViewUtils.setInvisible(rightSmall, gone);
        return this;
    }

    public final HeaderView setLeftBackgroud(int resId) {
        this.leftSmall.setImageResource(resId);
        return this;
    }

    public final HeaderView setRightBackgroud(int resId) {
        this.rightSmall.setImageResource(resId);
        // Setting the image also makes the small right button shown again.
        ViewUtils.setGone(rightSmall, false);
        return this;
    }

    public final HeaderView setLoad(boolean load) {
        ViewUtils.setGone(this.progressBar, load);
        return this;
    }

    public final HeaderView setHome() {
        this.leftSmall.setImageResource(R.drawable.btn_home_consult_selector);
        return this;
    }

    public final HeaderView setBack() {
        this.leftSmall.setImageResource(R.drawable.btn_back_selector);
        return this;
    }

    public final HeaderView setTitle(int strId) {
        this.title.setText(strId);
        return this;
    }

    public final HeaderView setTitle(CharSequence s) {
        this.title.setText(s);
        return this;
    }

    public final String getTitle() {
        // Reads the title view's current text, whether it came from a resource or from a
        // CharSequence.
        return this.title.getText().toString();
    }

    public final HeaderView setTitleBackgroud(int resId) {
        this.title.setBackgroundResource(resId);
        return this;
    }

    public final HeaderView hiddenRightButton(boolean hidden) {
        ViewUtils.setGone(this.rightBtn, hidden);
        return this;
    }

    public final HeaderView setRightButtonText(String text) {
        this.rightBtn.setText(text);
        return this;
    }

    public final HeaderView setRightButtonText(int resId) {
        this.rightBtn.setText(resId);
        return this;
    }

    public final HeaderView setRightButtonClickListener(View.OnClickListener listener) {
        this.rightBtn.setOnClickListener(listener);
        return this;
    }

    @OnClick(R.id.header_left_small)
    public final void back() {
        // finish comes before the start in this same call, so the next activity is launched while
        // the current one is finishing.
        this.currentActivity.finish();
        if (needStart && currentActivity != null) {
            ActivityUtils.startActivity(currentActivity, clazz);
        }
    }



    public final HeaderView setBackClass(Class<? extends Activity> activity) {
        // Used only when needStart is true; otherwise back ignores this class.
        clazz = activity;
        return this;
    }

    /**
     * Takes effect at the next back press and returns void, so it cannot be chained.
     */
    public final void setNeedStart(boolean needStartActivity) {
        needStart = needStartActivity;
    }


}

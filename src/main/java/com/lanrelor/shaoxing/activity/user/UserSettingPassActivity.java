/*
 * Password change screen. The three fields share one TextWatcher that enables submit only while
 * all of them are filled. A toggle switches the old-password field between masked and plain text.
 * Submit checks the input locally before sending the encoded old and new passwords, and on success
 * it shows a toast and opens LoginActivity.
 */
package com.lanrelor.shaoxing.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.InjectView;
import butterknife.OnClick;

import com.lanrelor.shaoxing.activity.adapter.TextWatcherAdapter;
import com.lanrelor.shaoxing.activity.base.BaseLoadingActivity;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.RequestBuilder;
import com.lanrelor.shaoxing.utils.ActivityUtils;
import com.lanrelor.shaoxing.utils.AesUtils;
import com.lanrelor.shaoxing.utils.Toaster;
import com.lanrelor.shaoxing.widget.HeaderView;

import org.json.JSONObject;

public class UserSettingPassActivity extends BaseLoadingActivity<String> {
    @InjectView(R.id.user_old_pass)
    EditText old_pass;
    @InjectView(R.id.user_new_pass)
    EditText new_pass;
    @InjectView(R.id.user_new_pass_again)
    EditText new_pass_again;
    @InjectView(R.id.user_pass_visible)
    ImageButton visible;
    @InjectView(R.id.submit)
    Button submit;
    /**
     * Mirrors which input type change() last applied, and is false until the first toggle.
     */
    boolean isVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_set_pass);
        ViewInjector.inject(this);
        initView();
    }

    private void initView() {
        new HeaderView(this).setTitle(R.string.user_setting_change_pass);

        // Sharing one watcher means any edit re-evaluates every field, not only the one that
        // changed.
        old_pass.addTextChangedListener(watcher);
        new_pass.addTextChangedListener(watcher);
        new_pass_again.addTextChangedListener(watcher);

    }

    final boolean loginEnabled() {
        // Checks the raw text without trimming, so a field holding only spaces counts as filled
        // even though submit trims it to an empty string.
        return !TextUtils.isEmpty(new_pass.getText())
                && !TextUtils.isEmpty(old_pass.getText())
                && !TextUtils.isEmpty(new_pass_again.getText());
    }

    @OnClick(R.id.user_pass_visible)
    public void change() {
        // Only old_pass switches input type; visible.setSelected mirrors isVisible so the button
        // can reflect the current mode.
        if (isVisible) {
            old_pass.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_PASSWORD);
            isVisible = false;
            visible.setSelected(false);

        } else {
            old_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            isVisible = true;
            visible.setSelected(true);
        }
    }

    @OnClick(R.id.submit)
    public void submit() {
        /*验证用户输入*/
        String old_pass_1 = old_pass.getText().toString().trim();
        String new_pass_1 = new_pass.getText().toString().trim();
        String new_pass_again_1 = new_pass_again.getText().toString().trim();
        // Rules run in order and only the first failure is shown: with old "abc", new "abc" and
        // repeat "abd", the same-password tip appears, not the mismatch tip; because of trimming,
        // " abc" and "abc" also count as equal.
        if (old_pass_1.equals(new_pass_1)) {
            Toaster.show(this, R.string.user_set_new_pass_fail_tip_2);
        } else if (!new_pass_again_1.equals(new_pass_1)) {
            Toaster.show(this, R.string.user_set_new_pass_fail_tip_3);
        } else {
            new RequestBuilder(this, this)
                    .api("api.doctor.change.pwd")
                    .param("old_pwd", AesUtils.encryptBase64("0X111", old_pass_1))
                    .param("new_pwd", AesUtils.encryptBase64("0X111", new_pass_1))
                    .setParse(new RequestBuilder.RequestParse() {
                        @Override
                        public Object parse(JSONObject jsonObject) {
                            return "";
                        }
                    })
                    .requestIndex();
        }
    }


    @Override
    public void onLoadFinish(String strings) {
        Toaster.show(this, R.string.user_set_pass_success);
        ActivityUtils.startActivity(this, LoginActivity.class);
    }


    /**
     * The field initializer runs before onCreate, so the watcher exists when initView attaches it,
     * and submit is read only on a text change, after binding has set it.
     */
    private TextWatcher watcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            submit.setEnabled(loginEnabled());
        }
    };
}

/*
 * Lets a user reset their password through a phone verification code. onCreate sets the layout,
 * binds the views, reads or restores id_card, and attaches a watcher that enables submit only when
 * phone, password, repeat and code are all filled. Tapping the code button validates the phone
 * number, sends a code request with id_card and starts a 60-second countdown that disables the
 * button. submit checks the password rule and that both entries match, then posts the phone,
 * id_card, code and encrypted password. A successful response shows a toast and closes the screen.
 */
package com.lanrelor.shaoxing.activity.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.f2prateek.dart.InjectExtra;
import com.lanrelor.shaoxing.activity.adapter.TextWatcherAdapter;
import com.lanrelor.shaoxing.activity.base.BaseLoadingActivity;
import com.lanrelor.shaoxing.activity.user.task.PhoneValidTask;
import com.lanrelor.shaoxing.home.AppConfig;
import com.lanrelor.shaoxing.home.InstanceStateHelper;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.RequestBuilder;
import com.lanrelor.shaoxing.utils.AesUtils;
import com.lanrelor.shaoxing.utils.Toaster;
import com.lanrelor.shaoxing.utils.ValidUtils;
import com.lanrelor.shaoxing.widget.HeaderView;

import org.json.JSONObject;

/**
 * 忘记密码
 */
public class ForgotPassActivity extends BaseLoadingActivity<String> {

    @InjectExtra("id_card") String id_card;
    /**
     * Set true while the countdown runs and false when it ends; it is saved and restored with the
     * instance state.
     */
    boolean isRun = false;
    private TimeCount timeCount;
    /**
     * Format string for the countdown label, loaded in init.
     */
    private String nextTimes;

    @InjectView(R.id.user_forget_phone) EditText phone;
    @InjectView(R.id.user_forget_pass) EditText pass;
    @InjectView(R.id.user_forget_pass_repeat) EditText repetpass;
    @InjectView(R.id.user_forget_valid) EditText valid;
    @InjectView(R.id.submit) Button submit;
    @InjectView(R.id.user_forget_valid_get) Button number;
    @InjectView(R.id.user_pass_visible) ImageView visible;
    /**
     * Tracks whether the password is currently shown as plain text; visible() flips it.
     */
    boolean isVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_forgot_pass);
        // Views must be bound before initView attaches watchers to them and fills in the phone
        // field.
        ViewInjector.inject(this);
        init(savedInstanceState);
        initView();
    }

    private void init(Bundle savedInstanceState) {
        // On a fresh start id_card comes from the launching intent; after recreation the saved
        // fields are restored instead.
        if (savedInstanceState == null) {
            id_card = getIntent().getStringExtra("id_card");
        } else {
            InstanceStateHelper.restoreInstanceState(ForgotPassActivity.this, savedInstanceState);
        }
        nextTimes = getString(R.string.user_next_times);
    }

    private void initView() {
        new HeaderView(this).setBack().setTitle(R.string.locking_forget_password);
        phone.addTextChangedListener(register);
        pass.addTextChangedListener(register);
        repetpass.addTextChangedListener(register);
        valid.addTextChangedListener(register);
        // Filling in the phone after the watchers are attached makes afterTextChanged run, so
        // submit's enabled state reflects the stored number.
        phone.setText(AppConfig.getInstance(this).getDecrypt("phone"));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        InstanceStateHelper.saveInstanceState(this, outState);
    }

    final boolean registerEnabled() {
        return !TextUtils.isEmpty(phone.getText()) && !TextUtils.isEmpty(pass.getText())
                && !TextUtils.isEmpty(repetpass.getText()) && !TextUtils.isEmpty(valid.getText());
    }

    /**
     * Initialized with the instance, so it already exists when initView attaches it during
     * onCreate.
     */
    private TextWatcher register = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable editable) {
            submit.setEnabled(registerEnabled());
        }
    };

    @OnClick(R.id.submit)
    public void submit() {
        // The checks run in order and stop at the first failure with a single toast; the request
        // is sent only when both pass.
        if (!ValidUtils.isValidPass(pass.getText().toString())) {
            Toaster.show(this, R.string.valid_pass_1);
        } else if (!pass.getText().toString().equals(repetpass.getText().toString())) {
            Toaster.show(this, R.string.valid_pass_2);
        }else{
            // The parse callback returns an empty string whatever the response holds, discarding
            // the response body.
            new RequestBuilder(this, this).api("api.doctor.forget.pwd")
                    .param("sjhm", phone.getText().toString())
                    .param("id_card", id_card)
                    .param("yanzm", valid.getText().toString())
                    .param("pwd", AesUtils.encryptBase64("0X111", pass.getText().toString()))
                    .setParse(new RequestBuilder.RequestParse() {
                        @Override
                        public Object parse(JSONObject result) {
                            return "";
                        }
                    }).requestIndex();
        }
    }

    @OnClick(R.id.user_forget_valid_get)
    public void phonevalid() {
        getNum();
    }

    @OnClick(R.id.user_pass_visible)
    public void visible() {
        if (isVisible) {
            // Showing or hiding is done by swapping the input type; the icon's selected state
            // mirrors isVisible.
            pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            isVisible = false;
            visible.setSelected(false);
        } else {
            pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            isVisible = true;
            visible.setSelected(true);
        }
    }

    @Override
    public void onLoadFinish(String result) {
        Toaster.show(this, R.string.login_get_password_success);
        finish();
    }

    public void getNum() {
        if (!ValidUtils.isValidPhoneNumber(phone.getText().toString())) {
            Toaster.show(this, R.string.valid_phone);
        } else {
            // 获取验证码的接口
            new PhoneValidTask(this, this, 1).setClass(id_card, phone.getText().toString()).requestIndex();
            start();
        }
    }

    public void start() {
        // 60000 ms with 1000 ms ticks gives about sixty updates of the button label.
        timeCount = new TimeCount(60000, 1000);
        timeCount.start();
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            number.setEnabled(true);
            number.setText(R.string.valid_get);
            isRun = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            number.setEnabled(false);
            isRun = true;
            // Integer division truncates, so 59500 ms remaining shows as 59.
            number.setText(String.format(nextTimes, String.valueOf(millisUntilFinished / 1000)));
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching the button after the activity is destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public void onGetValidFinished() {
        Toaster.show(this, R.string.login_get_pass_success);
    }

}

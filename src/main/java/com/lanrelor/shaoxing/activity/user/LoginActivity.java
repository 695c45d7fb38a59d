/*
 * Login screen: it fills the form from stored credentials on resume, enables submit only while
 * both fields have text, and sends the login request with the password AES-encrypted. The remember
 * and auto checkboxes are kept consistent, so auto always implies remember. After a successful
 * load, their state decides which flags and password are written to AppConfig. onResume triggers
 * login straight away when the stored auto flag is "1". config is assigned only in onResume, and
 * login and onLoadFinish both use it, so they depend on onResume having run first.
 */
package com.lanrelor.shaoxing.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.lanrelor.shaoxing.activity.adapter.TextWatcherAdapter;
import com.lanrelor.shaoxing.activity.base.BaseLoadingActivity;
import com.lanrelor.shaoxing.activity.user.model.UserModel;
import com.lanrelor.shaoxing.home.AppConfig;
import com.lanrelor.shaoxing.home.HomeActivity;
import com.lanrelor.shaoxing.home.InstanceStateHelper;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.RequestBuilder;
import com.lanrelor.shaoxing.utils.AesUtils;
import com.lanrelor.shaoxing.utils.Toaster;
import com.lanrelor.shaoxing.utils.ValidUtils;
import com.lanrelor.shaoxing.utils.ViewUtils;
import com.lanrelor.shaoxing.widget.HeaderView;

import org.json.JSONObject;

public class LoginActivity extends BaseLoadingActivity<UserModel> {
    @InjectView(R.id.user_name)
    EditText name;
    @InjectView(R.id.user_pass)
    EditText pass;
    @InjectView(R.id.login_remember)
    CheckBox remember;
    @InjectView(R.id.login_auto)
    CheckBox auto;
    @InjectView(R.id.submit)
    Button submit;
    @InjectView(R.id.user_get_password)
    TextView get_pass;
    @InjectView(R.id.user_login_warning)
    TextView warning;
    @InjectView(R.id.user_pass_visible)
    ImageView visible;
    @InjectView(R.id.header_left_small)
    ImageView back;
    /**
     * Tracks whether the password is shown as plain text. Only change() flips it, and the eye
     * icon's selected state mirrors it.
     */
    boolean isVisible = false;
    /**
     * The decrypted login name read in onResume, and put back into the name field by onNewIntent.
     */
    String userName;
    AppConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_login);
        // Injection needs the layout in place, and initView needs the injected fields, so the
        // order of these three calls matters.
        ViewInjector.inject(this);
        initView();
    }

    private void initView() {
        new HeaderView(this)
                .setTitle(R.string.login_login);
        ViewUtils.setGone(back, true);
        // The same watcher on both fields re-evaluates loginEnabled after any edit to either of
        // them.
        name.addTextChangedListener(login);
        pass.addTextChangedListener(login);
        warning.setText(Html
                .fromHtml("仅限绍兴地区医护人员使用，首次登录的用户请先<font color='#fcb91b'>激活帐号</font>"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        config = AppConfig.getInstance(this);
        userName = config.getDecrypt("login_name");
        // The stored password is only filled in when a stored name exists and the re_pass flag is
        // "1".
        if (!TextUtils.isEmpty(userName)) {
            name.setText(userName);
            if (isRemember()) {
                pass.setText(config
                        .getDecrypt("pass_word"));
                remember.setChecked(true);
            } else {
                remember.setChecked(false);
            }
        }
        if (isAuto()) {
            auto.setChecked(true);
            // Auto-login calls login() directly, so it skips the isValidPass check that submit()
            // applies.
            login();
        } else {
            auto.setChecked(false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        InstanceStateHelper.saveInstanceState(this, outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads the remembered name and clears the password. An extra "flag" of 1 closes this
        // screen; a missing extra defaults to 0 and keeps it open.
        name.setText(userName);
        pass.setText(null);
        if (intent.getIntExtra("flag", 0) == 1) {
            this.finish();
        }
    }

    private TextWatcher login = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable editable) {
            // For example, a name with an empty password disables submit, and typing one character
            // into the password enables it again.
            submit.setEnabled(loginEnabled());
        }
    };

    final boolean loginEnabled() {
        return !TextUtils.isEmpty(name.getText())
                && !TextUtils.isEmpty(pass.getText());
    }

    @OnClick(R.id.user_pass_visible)
    public void change() {
        if (isVisible) {
            // hide the password
            pass.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            isVisible = false;
            visible.setSelected(false);
        } else {
            // show the password as plain text
            pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            isVisible = true;
            visible.setSelected(true);
        }
    }

    @OnClick(R.id.submit)
    public void submit() {
        // A password that fails ValidUtils.isValidPass only shows a toast, and no request is sent.
        if (!ValidUtils.isValidPass(pass.getText().toString())) {
            Toaster.show(this, R.string.valid_pass_1);
        } else {
            login();
        }
    }

    private void login() {
        // The name is saved before the request is sent, so it is stored even when the login fails.
        config.setUserName(name.getText().toString());
        new RequestBuilder(this, this)
                .api("api.sxpt.doctor.login")
                .param("login_name", name.getText().toString())
                .param("password",
                        AesUtils.encryptBase64("YOUR_AES_KEY", pass
                                .getText().toString()))
                .setParse(new RequestBuilder.RequestParse() {
                    @Override
                    public Object parse(JSONObject response) {
                        // The session id is stored while the response is parsed, before
                        // onLoadFinish receives the resulting UserModel.
                        config
                                .set("session_id",
                                        response.optString("session_id"));
                        return new UserModel(response
                                .optJSONObject("doctor"));
                    }
                })
                .requestIndex();
    }

    @OnClick(R.id.login_remember)
    public void remember() {
        // The click has already toggled the box. Unchecking remember also unchecks auto, because
        // auto login needs a remembered password.
        if (!remember.isChecked()) {
            remember.setChecked(false);
            auto.setChecked(false);
        } else {
            remember.setChecked(true);
        }
    }

    @OnClick(R.id.login_auto)
    public void auto() {
        // Checking auto also checks remember; unchecking auto leaves remember as it is.
        if (!auto.isChecked()) {
            auto.setChecked(false);
        } else {
            remember.setChecked(true);
            auto.setChecked(true);
        }
    }

    private boolean isRemember() {
        // Flags are stored as the strings "1" and "0". A missing key does not equal "1", so it
        // reads as false.
        return "1".equals(config.get("re_pass"));
    }

    private boolean isAuto() {
        return "1".equals(config.get("auto"));
    }

    @OnClick(R.id.user_login_warning)
    public void warning() {
        startActivity(new Intent(this, FirstLoginActivity.class).putExtra(
                "id_card", name.getText().toString().trim()));
    }

    @OnClick(R.id.user_get_password)
    public void pass() {
        startActivity(new Intent(this, ForgotPassActivity.class).putExtra(
                "id_card", name.getText().toString()));
    }

    @Override
    public void onLoadFinish(UserModel model) {
        // Auto checked stores re_pass=1, auto=1 and the encrypted password. Remember only stores
        // 1, 0 and the password. Neither stores 0, 0 and replaces the password with an empty
        // string.
        if (auto.isChecked()) {
            config.set("re_pass", "1");
            config.set("auto", "1");
            config.storeEncrypt("pass_word", pass.getText().toString());
        } else if (remember.isChecked()) {
            config.set("re_pass", "1");
            config.set("auto", "0");
            config.storeEncrypt("pass_word", pass.getText().toString());
        } else {
            config.set("re_pass", "0");
            config.set("auto", "0");
            config.set("pass_word", "");
        }

        // The user model is persisted before HomeActivity starts.
        model.store(this);

        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
    }
}

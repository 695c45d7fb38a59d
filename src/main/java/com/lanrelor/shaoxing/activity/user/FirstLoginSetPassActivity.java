/*
 * First-login screen where the doctor sets a password. The user types the password twice, and a
 * text watcher keeps submit enabled only while both fields have text. The eye button switches the
 * first field between hidden and plain text. On submit, the password is checked with ValidUtils,
 * compared with the repeat and then sent encrypted together with the id card. A non-null UserModel
 * result stores the session id and user name in AppConfig and opens LoginActivity.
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

import com.f2prateek.dart.InjectExtra;
import com.lanrelor.shaoxing.activity.adapter.TextWatcherAdapter;
import com.lanrelor.shaoxing.activity.base.BaseLoadingActivity;
import com.lanrelor.shaoxing.activity.user.model.UserModel;
import com.lanrelor.shaoxing.home.AppConfig;
import com.lanrelor.shaoxing.home.InstanceStateHelper;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.RequestBuilder;
import com.lanrelor.shaoxing.utils.ActivityUtils;
import com.lanrelor.shaoxing.utils.AesUtils;
import com.lanrelor.shaoxing.utils.Toaster;
import com.lanrelor.shaoxing.utils.ValidUtils;
import com.lanrelor.shaoxing.widget.HeaderView;

import org.json.JSONObject;

/**
 * 描述：首次登录，设置密码
 */
public class FirstLoginSetPassActivity extends BaseLoadingActivity<UserModel> {
    @InjectView(R.id.password)
    EditText password;
    @InjectView(R.id.password_again)
    EditText again;
    @InjectView(R.id.pass_visible)
    ImageButton visible;
    @InjectView(R.id.submit)
    Button submit;
    @InjectExtra("id_card")
    String id_card;
    /**
     * True while the first field shows plain text; the button's selected state follows it.
     */
    boolean isVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_login_first_set_pass);
        ViewInjector.inject(this);
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
        initView();
    }

    private void initView() {
        new HeaderView(this).setTitle(R.string.login_user_set_pass_title);
        // Both fields share one watcher, so an edit in either field rechecks whether submit is
        // enabled.
        password.addTextChangedListener(watcher);
        again.addTextChangedListener(watcher);
    }

    @OnClick(R.id.pass_visible)
    public void change() {
        // Only the first field's input type changes; the repeat field keeps its own type.
        if (isVisible) {
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            isVisible = false;
            visible.setSelected(false);
        } else {
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            isVisible = true;
            visible.setSelected(true);
        }
    }

    @OnClick(R.id.submit)
    public void register() {
        // Validation runs before the equality check, so an invalid password shows valid_pass_1
        // even when the two fields differ.
        if (!ValidUtils.isValidPass(password.getText().toString())) {
            Toaster.show(this, R.string.valid_pass_1);
            return;
        }
        if (!password.getText().toString().equals(again.getText().toString())) {
            Toaster.show(this, R.string.valid_pass_2);
            return;
        }
        // The password is encrypted with AesUtils before it is sent; the id card is sent as it is.
        new RequestBuilder(this, this).api("api.sxpt.doctor.comfirm.pwd")
                .param("id_card", id_card)
                .param("password", AesUtils.encryptBase64("0X111", password.getText().toString()))
                .setParse(new RequestBuilder.RequestParse() {
                    @Override public Object parse(JSONObject json) {
                        return new UserModel(json.optJSONObject("doctor"));
                    }
                }).requestIndex();
    }

    /**
     * Checks only that both fields have text; password validity and equality are checked in
     * register.
     */
    final boolean loginEnabled() {
        return !TextUtils.isEmpty(password.getText()) &&
                !TextUtils.isEmpty(again.getText());
    }

    /**
     * Created as a field initializer, so the watcher exists before onCreate calls initView.
     */
    private TextWatcher watcher = new TextWatcherAdapter() {
        @Override public void afterTextChanged(Editable editable) {
            // Runs after every edit in either field. For example, clearing the repeat field
            // disables submit.
            submit.setEnabled(loginEnabled());
        }
    };

    @Override
    public void onLoadFinish(UserModel result) {
        if (result != null) {
            Toaster.show(this, "已提交申请，等待审核成功");
            AppConfig instance = AppConfig.getInstance(this);
            // The session id and the user's id card are saved before LoginActivity is started.
            instance.set("session_id", result.session_id);
            instance.setUserName(result.id_card);
            ActivityUtils.startActivity(this, LoginActivity.class);
        }
    }
}

/*
 * Edits the skill text. On a fresh start the value comes from the "skill" intent extra, and after
 * recreation it comes from saved state. A watcher enables submit only while the trimmed input is
 * non-empty. Submit sends the text in an update request, and on success a toast is shown and the
 * screen closes.
 */
package com.lanrelor.shaoxing.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.lanrelor.shaoxing.activity.adapter.TextWatcherAdapter;
import com.lanrelor.shaoxing.activity.base.BaseLoadingActivity;
import com.lanrelor.shaoxing.home.InstanceStateHelper;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.RequestBuilder;
import com.lanrelor.shaoxing.utils.Toaster;
import com.lanrelor.shaoxing.widget.HeaderView;

import org.json.JSONObject;

/**
 * 用户设置擅长
 */
public class UserSettingSkillActivity extends BaseLoadingActivity<String> {
    @InjectView(R.id.input)
    EditText input;
    @InjectView(R.id.submit)
    Button submit;

    boolean isVisible = false;
    String strSkill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_set_skill);
        ViewInjector.inject(this);
        // init runs before initView, so setText fills the field before the watcher is attached and
        // does not by itself update the submit button.
        init(savedInstanceState);
        initView();
    }

    private void initView() {
        new HeaderView(this).setTitle(R.string.user_skill_setting_title);

        input.addTextChangedListener(watcher);
    }

    private void init(Bundle b) {
        if (b == null) {
            strSkill = getIntent().getStringExtra("skill");
        } else {
            // On recreation the intent is not read again; strSkill is taken from the saved Bundle
            // instead.
            InstanceStateHelper.restoreInstanceState(this, b);
        }
        input.setText(strSkill);

    }

    final boolean loginEnabled() {
        // Trims first, so input of only spaces disables submit.
        return !TextUtils.isEmpty(input.getText().toString().trim());
    }

    @OnClick(R.id.submit)
    public void submit() {
        new RequestBuilder(this, this)
                .api("api.sxpt.doctor.update")
                .param("skill", input.getText().toString())
                .setParse(new RequestBuilder.RequestParse() {
                    @Override
                    public Object parse(JSONObject jsonObject) {
                        return "";
                    }
                })
                .requestIndex();
    }

    @Override
    public void onLoadFinish(String strings) {
        Toaster.show(this, R.string.user_set_skill_success);
        // Closes this screen after the success toast and returns to whatever opened it.
        finish();

    }

    private TextWatcher watcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            submit.setEnabled(loginEnabled());
        }
    };
}

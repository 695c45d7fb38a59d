/*
 * Settings menu screen that inflates its layout, binds its row clicks, and then acts on each tap.
 * A row opens the profile screen, the password change screen, or WebClientActivity with an int
 * type extra, or it runs UpdateUitl.update. Submit sends a logout request, and its success
 * callback stores a flag and returns to the login screen.
 */
package com.lanrelor.shaoxing.activity.user;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.lanrelor.shaoxing.activity.base.BaseLoadingActivity;
import com.lanrelor.shaoxing.home.AppConfig;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.home.WebClientActivity;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.RequestBuilder;
import com.lanrelor.shaoxing.utils.UpdateUitl;
import com.lanrelor.shaoxing.widget.HeaderView;

import org.json.JSONObject;

/**
 * 用户设置
 */
public class UserSettingActivity extends BaseLoadingActivity<String> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_setting);
        // Must follow setContentView, because binding looks up the row ids in the inflated layout.
        ViewInjector.inject(this);
        new HeaderView(this)
                .setTitle(R.string.user_setting_title);

    }

    @OnClick(R.id.user_setting_info)
    public void change_info() {
        startActivity(new Intent(this, UserInfoActivity.class));
    }

    @OnClick(R.id.user_setting_change_pass)
    public void change_pass() {
        startActivity(new Intent(this, UserSettingPassActivity.class));
    }

    @OnClick(R.id.user_setting_service)
    public void service() {
        Intent intent = new Intent(this, WebClientActivity.class);
        // This row and about() open the same WebClientActivity and differ only in this extra: 0
        // here and 1 there.
        intent.putExtra("type",0);
        startActivity(intent);
    }

    @OnClick(R.id.user_setting_about)
    public void about() {
        Intent intent = new Intent(this, WebClientActivity.class);
        intent.putExtra("type",1);
        startActivity(intent);
    }

    @OnClick(R.id.user_setting_update)
    public void undate() {
        UpdateUitl.update(this, true);
    }

    @OnClick(R.id.submit)
    public void submit() {
        // The logout response body is ignored because parse returns an empty string; the
        // navigation happens in onLoadFinish rather than here.
        new RequestBuilder(this, this)
                .api("api.doctor.login.out")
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
        // Stores "0" under the "auto" key in AppConfig before leaving, then opens LoginActivity
        // with flag 2.
        AppConfig.getInstance(this).set("auto","0");
        Intent intent = new Intent(this, LoginActivity.class).putExtra("flag", 2);
        // CLEAR_TOP with SINGLE_TOP reuses a LoginActivity already in the task and removes the
        // activities above it instead of stacking a new one; finish() then drops this screen as
        // well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();

    }
}

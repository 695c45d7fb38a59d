/*
 * Read-only screen that shows four stored profile values (real name, ID card, department and
 * hospital name), each taken from AppConfig through getDecrypt. onCreate binds the views, restores
 * state, then gets the AppConfig instance before initView, which needs both the views and config.
 * No request is made, and the values are read once per creation.
 */
package com.lanrelor.shaoxing.activity.user;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanrelor.shaoxing.activity.base.BaseActivity;
import com.lanrelor.shaoxing.home.AppConfig;
import com.lanrelor.shaoxing.home.InstanceStateHelper;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.widget.HeaderView;

public class UserInfoActivity extends BaseActivity {

    private AppConfig config;
    @InjectView(R.id.doct_name)
    TextView doct_name;
    @InjectView(R.id.user_card_no)
    TextView card_no;
    @InjectView(R.id.dept_name)
    TextView dept_name;
    @InjectView(R.id.hospital_name)
    TextView hospital_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_info);
        ViewInjector.inject(this);
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
        // Must precede initView, which calls config.getDecrypt for each label.
        config = AppConfig.getInstance(this);
        initView();

    }

    private void initView() {
        new HeaderView(this).setTitle(R.string.user_setting_info);
        // Each key is read separately, so an absent key affects only its own label.
        doct_name.setText(config.getDecrypt("real_name"));
        card_no.setText(config.getDecrypt("id_card"));
        dept_name.setText(config.getDecrypt("department"));
        hospital_name.setText(config.getDecrypt("hospital_name"));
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
}

/*
 * First-login notice screen that shows a header and lets the user go on to the identity step or
 * leave. next passes the phone and id_card extras this screen was started with on to
 * FirstLoginIdentityActivity. cancle only closes this screen.
 */
package com.lanrelor.shaoxing.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.lanrelor.shaoxing.home.InstanceStateHelper;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.widget.HeaderView;

public class FirstLoginMessageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_login_message);
        ViewInjector.inject(this);
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
        new HeaderView(this).setTitle(R.string.login_for_first);
    }

    @OnClick(R.id.firstlogin_next)
    public void next() {
        Intent intent = new Intent(this, FirstLoginIdentityActivity.class);
        // getStringExtra returns null for a missing extra, and that null is passed on unchanged.
        intent.putExtra("phone", getIntent().getStringExtra("phone"));
        intent.putExtra("id_card", getIntent().getStringExtra("id_card"));
        startActivity(intent);
    }
    @OnClick(R.id.firstlogin_cancel)
    public void cancle() {
        // Closes this screen without starting the next step.
        finish();
    }

}

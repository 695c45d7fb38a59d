/*
 * Hosts the four section buttons and a route step that reads extras from the launching intent or a
 * later one. onCreate wires the buttons to onClick, then routes the start intent, and calls
 * UpdateUitl.update only when route reports that the app is not ending. onNewIntent stores and
 * routes each later intent, so a tapped notification or an exit request reaches a screen that is
 * already running.
 */
package com.lanrelor.shaoxing.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanrelor.shaoxing.activity.base.BaseActivity;
import com.lanrelor.shaoxing.activity.circle.CircleActivity;
import com.lanrelor.shaoxing.activity.circle.CircleTalkActivity;
import com.lanrelor.shaoxing.activity.consult.ConsultActivity;
import com.lanrelor.shaoxing.activity.consult.ConsultQuestionTalkActivity;
import com.lanrelor.shaoxing.activity.patient.PatientActivity;
import com.lanrelor.shaoxing.activity.user.LoginActivity;
import com.lanrelor.shaoxing.activity.user.UserCenterActivity;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.utils.UpdateUitl;
import com.lanrelor.shaoxing.widget.HeaderView;

/**
 * Main screen after login: opens the four sections, routes a tapped push notification (type 1
 * circle news, 2 circle chat, 3 consult thread; 2 and 3 with no target open the circle or consult
 * screen) and ends the app on "exit" through LoginActivity.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_home);
		new HeaderView(this).setTitle(R.string.app_name).goneLeft(true);
		findViewById(R.id.home_patient).setOnClickListener(this);
		findViewById(R.id.home_consult).setOnClickListener(this);
		findViewById(R.id.home_circle).setOnClickListener(this);
		findViewById(R.id.home_user).setOnClickListener(this);
		// A true result means finish() has already been called, so the update call is skipped.
		if (!route(getIntent())) {
			UpdateUitl.update(this, false);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see these extras rather than the
		// first launch's; route's result is not needed here because route finishes the activity
		// itself on exit.
		setIntent(intent);
		route(intent);
	}

	/**
	 * Returns true when the app is ending.
	 */
	private boolean route(Intent intent) {
		if (intent.getBooleanExtra("exit", false)) {
			// CLEAR_TOP with SINGLE_TOP reuses a LoginActivity already in the task and drops the
			// screens above it, instead of stacking a new one.
			startActivity(new Intent(this, LoginActivity.class).putExtra("flag", 1)
					.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
			finish();
			return true;
		}
		// Read with a default of 0 but used only when hasExtra("target") holds, so the 0 never
		// becomes a real target.
		long target = intent.getLongExtra("target", 0);
		String name = intent.getStringExtra("name");
		switch (intent.getIntExtra("type", 0)) {
		case 1:
			startActivity(new Intent(this, CircleActivity.class));
			break;
		case 2:
			if (!intent.hasExtra("target")) {
				startActivity(new Intent(this, CircleActivity.class));
				break;
			}
			startActivity(new Intent(this, CircleTalkActivity.class).putExtra("target", target)
					.putExtra("name", name));
			break;
		case 3:
			if (!intent.hasExtra("target")) {
				startActivity(new Intent(this, ConsultActivity.class));
				break;
			}
			// The consult screen takes the same target under "id", not "target".
			startActivity(new Intent(this, ConsultQuestionTalkActivity.class).putExtra("id", target)
					.putExtra("name", name));
			break;
		default:
			break;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_patient:
			startActivity(new Intent(this, PatientActivity.class));
			break;
		case R.id.home_consult:
			startActivity(new Intent(this, ConsultActivity.class));
			break;
		case R.id.home_circle:
			startActivity(new Intent(this, CircleActivity.class));
			break;
		case R.id.home_user:
			startActivity(new Intent(this, UserCenterActivity.class));
			break;
		default:
			break;
		}
	}
}

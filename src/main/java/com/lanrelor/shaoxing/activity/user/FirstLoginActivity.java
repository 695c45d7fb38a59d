/*
 * Collects three text fields (name, phone, valid). getValid sends a code request through
 * PhoneValidTask and starts a 60-second countdown on the send button, and submit posts the three
 * values as id_card, sjhm and valid. The reply is parsed into a FirstLoginUserModel; onLoadFinish
 * opens FirstLoginInfoActivity when doct_name is set, or FirstLoginMessageActivity otherwise, then
 * closes this screen. A text watcher keeps submit enabled only while all three fields are
 * non-blank, and a bottom dialog offers a call to a contact number taken from resources.
 */
package com.lanrelor.shaoxing.activity.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.f2prateek.dart.InjectExtra;
import com.f2prateek.dart.Optional;
import com.lanrelor.shaoxing.activity.adapter.TextWatcherAdapter;
import com.lanrelor.shaoxing.activity.base.BaseLoadingActivity;
import com.lanrelor.shaoxing.activity.user.model.FirstLoginUserModel;
import com.lanrelor.shaoxing.activity.user.task.PhoneValidTask;
import com.lanrelor.shaoxing.home.InstanceStateHelper;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.RequestBuilder;
import com.lanrelor.shaoxing.utils.Toaster;
import com.lanrelor.shaoxing.utils.Utils;
import com.lanrelor.shaoxing.utils.ValidUtils;
import com.lanrelor.shaoxing.widget.HeaderView;

import org.json.JSONObject;

public class FirstLoginActivity extends
		BaseLoadingActivity<FirstLoginUserModel> implements View.OnClickListener {

	@InjectView(R.id.user_name)
	EditText name;

	@InjectExtra("id_card")
	@Optional
	String id_card;

	@InjectView(R.id.user_phone)
	EditText phone;

	@InjectView(R.id.user_valid)
	EditText valid;

	@InjectView(R.id.user_send_valid)
	Button send;

	@InjectView(R.id.submit)
	Button submit;

	/**
	 * One watcher is shared by all three fields, so any edit re-checks the submit button.
	 */
	private TextWatcher watcher = new LoginStateWatcher(FirstLoginActivity.this);

	/**
	 * True while the countdown is ticking; it is saved and restored with the instance state.
	 */
	boolean isRun = false;

	/**
	 * Format string from resources, filled in onTick with the remaining seconds.
	 */
	private String nextTimes;

	/**
	 * The number last shown in the dialog; onClick dials it.
	 */
	private String strPhone;

	private TimeCount timeCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_login_first);
		// Views are bound first, and state is restored before initView, so a restored id_card is
		// the one written into the name field.
		ViewInjector.inject(this);
		InstanceStateHelper
				.restoreInstanceState(FirstLoginActivity.this, savedInstanceState);
		initView();
	}

	private void initView() {
		new HeaderView(this).setTitle(R.string.login_for_first);
		name.addTextChangedListener(watcher);
		phone.addTextChangedListener(watcher);
		valid.addTextChangedListener(watcher);

		nextTimes = getString(R.string.user_next_times);

		// Pre-fills from the extra or the restored value; a null id_card leaves the field empty.
		name.setText(id_card);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		InstanceStateHelper.saveInstanceState(FirstLoginActivity.this, outState);
	}

	/**
	 * A field that holds only whitespace counts as empty, e.g. "  " keeps submit disabled.
	 */
	final boolean loginEnabled() {
		return !TextUtils.isEmpty(name.getText().toString().trim()) &&
				!TextUtils.isEmpty(phone.getText().toString().trim()) &&
				!TextUtils.isEmpty(valid.getText().toString().trim());
	}

	@OnClick(R.id.user_connection)
	public void connect(){
		// Keeps the number in strPhone so the dialog's call button can dial it later.
		strPhone=getString(R.string.login_user_connect_number);
		initDialog(strPhone);
	}
	public void OnGetPhoneFinish(String phone){
		
	}
	private Dialog dialog;
	/**
	 * Builds a dialog anchored to the bottom of the screen that closes on an outside tap. Both
	 * buttons route to this activity's onClick, and the phone argument is used only for the button
	 * label.
	 */
	public void initDialog(String phone){
		dialog = new Dialog(this,R.style.PhotoDialog);
		View view = LayoutInflater.from(this).inflate (R.layout.layout_show_under, null);
		Button callButton=(Button) view.findViewById(R.id.call);
		callButton.setText(getString(R.string.login_user_connect_tip2,phone));
		callButton.setOnClickListener(this);
		Button cancelButton=(Button) view.findViewById(R.id.cancel);
		cancelButton.setOnClickListener(this);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		// Width is the display width in pixels, so the dialog spans the screen.
		dialog.setContentView(view, new ViewGroup.LayoutParams(screenWidth,ViewGroup.LayoutParams.WRAP_CONTENT));
		dialog.setCanceledOnTouchOutside(true);
		Window mWindow = dialog.getWindow();
		WindowManager.LayoutParams parames = mWindow.getAttributes();
		mWindow.setGravity(Gravity.BOTTOM);
		mWindow.setAttributes(parames);
		dialog.show();
	}
	@SuppressWarnings("unchecked")
	@OnClick(R.id.submit)
	public void submit() {
		// Sends the raw field text untrimmed; loginEnabled only controls whether the button is
		// enabled.
		new RequestBuilder(this, this)
				.api("api.sxpt.doctor.comfirm.msg")
				.param("id_card", name.getText().toString())
				.param("sjhm", phone.getText().toString())
				.param("valid", valid.getText().toString())
				.setParse(new RequestBuilder.RequestParse() {

					@Override
					public Object parse(JSONObject jsonObject) {
						// Without doctor_msg an empty model is returned; otherwise the model is
						// built from that nested object.
						if (!jsonObject.has("doctor_msg")) {
							return new FirstLoginUserModel();
						} else {
							return new FirstLoginUserModel(
									jsonObject.optJSONObject("doctor_msg"));
						}
					}
				}).requestIndex();
	}

	@Override
	public void onLoadFinish(FirstLoginUserModel userModel) {
		// A non-null doct_name sends the record's hospital, department, name, id card and details
		// to the info screen. Otherwise only the phone and the typed id card go to the message
		// screen.
		if (userModel.doct_name != null) {
			Intent intent = new Intent(this, FirstLoginInfoActivity.class);
			intent.putExtra("phone", phone.getText().toString());
			intent.putExtra("hospital", userModel.hosp_name);
			intent.putExtra("dept", userModel.dept_name);
			intent.putExtra("doct_name", userModel.doct_name);
			intent.putExtra("id_card", userModel.id_card);
			intent.putExtra("details", userModel.array);
			startActivity(intent);
		} else {
			Intent intent = new Intent(this, FirstLoginMessageActivity.class);
			intent.putExtra("phone", phone.getText().toString());
			intent.putExtra("id_card", name.getText().toString());
			startActivity(intent);
		}
		// In both branches this screen is closed, so back does not return to it.
		finish();
	}

	@OnClick(R.id.user_send_valid)
	public void getValid() {
		// An invalid number only shows a toast; no request is sent and no countdown starts.
		if (!ValidUtils.isValidPhoneNumber(phone.getText().toString())) {
			Toaster.show(this, R.string.valid_phone);
			return;
		} else {
			new PhoneValidTask(this, this, 0).setClass(
					name.getText().toString(), phone.getText().toString())
					.requestIndex();
			// The countdown starts in the same call that sends the request; onGetValidFinished
			// only shows a toast.
			start();
			return;
		}
	}

	public void start() {
		// Runs for 60000 ms with onTick about once every 1000 ms.
		timeCount = new TimeCount(60000, 1000);// 构造CountDownTimer对象
		timeCount.start();
	};

	@Override
	protected void onDestroy() {
		// Cancelling stops ticks from touching the send button after the activity is destroyed.
		if (timeCount != null) {
			timeCount.cancel();
		}
		super.onDestroy();
	}

	public void onGetValidFinished() {
		Toaster.show(this, R.string.login_get_pass_success);
	}

	/**
	 * Keeps the activity in a field and re-evaluates loginEnabled after every edit to enable or
	 * disable submit.
	 */
	private class LoginStateWatcher extends TextWatcherAdapter {
		final FirstLoginActivity activity;

		LoginStateWatcher(FirstLoginActivity activity) {
			this.activity = activity;
		}

		@Override
		public void afterTextChanged(Editable s) {
			activity.submit.setEnabled(activity.loginEnabled());
		}
	}

	/* 定义一个倒计时的内部类 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// Re-enables sending and restores the request label once the countdown runs out.
			send.setEnabled(true);
			send.setText(R.string.valid_get_tip);
			isRun = false;
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// Disabled on every tick, so no second request can start mid-countdown.
			send.setEnabled(false);
			isRun = true;
			// Integer division drops the fraction: 42500 ms left shows 42.
			send.setText(String.format(nextTimes,
					String.valueOf(millisUntilFinished / 1000)));
		}
	}

	@Override
	public void onClick(View v) {
		// Only the call button dials strPhone; every click, cancel included, then dismisses the
		// dialog.
		switch(v.getId()){
			case R.id.call:
				Utils.call(this, strPhone);
				break;
		}
		dialog.dismiss();
	}
}

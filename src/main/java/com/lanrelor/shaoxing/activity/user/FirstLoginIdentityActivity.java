/*
 * Collects a doctor's registration details. phone and id_card come from the launching intent, the
 * hospital name and id come back from a chooser screen, and name, department and job number are
 * read from the fields on submit. submit posts all of them, and onLoadFinish opens the password
 * screen, passing id_card along.
 */
package com.lanrelor.shaoxing.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.lanrelor.shaoxing.activity.base.BaseLoadingActivity;
import com.lanrelor.shaoxing.home.InstanceStateHelper;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.RequestPagerBuilder;
import com.lanrelor.shaoxing.widget.HeaderView;

import java.util.ArrayList;

import org.json.JSONObject;

public class FirstLoginIdentityActivity extends BaseLoadingActivity<ArrayList<Object>> {

	@InjectView(R.id.firstlogin_choose_hospital)
	TextView choose_hospital;

	@InjectView(R.id.firstlogin_edit_department)
	EditText department_edt;

	@InjectView(R.id.firstlogin_Job_number)
	EditText job_number_edt;

	@InjectView(R.id.firstlogin_user_name)
	EditText name_edt;

	/**
	 * Filled from the intent in init, not by extra injection.
	 */
	String phone;
	String id_card;
	String hospital_name;
	/**
	 * Stay null until the chooser returns a matching result.
	 */
	String hospital_id;

	String name;
	String department;
	String job_number;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_login_identity);
		ViewInjector.inject(FirstLoginIdentityActivity.this);
		InstanceStateHelper.restoreInstanceState(FirstLoginIdentityActivity.this, savedInstanceState);
		new HeaderView(this)
				.setTitle(R.string.user_login_identity);

		init();
	}

	private void init() {
		Intent it=getIntent();
		phone=it.getStringExtra("phone");
		id_card=it.getStringExtra("id_card");
	}

	@OnClick(R.id.firstlogin_choose_hospital)
	public void chooseHospital() {
		Intent intent = new Intent(this, FristLoginChooseHospitalActivity.class);
		// Request code 200 is matched in onActivityResult.
		startActivityForResult(intent, 200);

	}

	@SuppressWarnings("unchecked")
	@OnClick(R.id.submit)
	public void submit() {
		// Read when submit is tapped, so the latest text is what gets sent.
		name = name_edt.getText().toString();
		department = department_edt.getText().toString();
		job_number = job_number_edt.getText().toString();
		new RequestPagerBuilder(this, this)
				.api("api.doctor.regesit.new")
				.param("sjhm", phone)
				.param("id_card", id_card)
				.param("hosp_id", hospital_id)
				.param("hosp_name", hospital_name)
				.param("doctor_no", job_number)
				.param("dept_name", department)
				.param("doct_name", name)
				.setParse(new RequestPagerBuilder.RequestPagerParse() {

					@Override
					public ArrayList<Object> parse(
							JSONObject jsonObject) {
						// The reply content is not used; an empty list is handed on to
						// onLoadFinish.
						return new ArrayList<Object>();
					}
				}).requestIndex();
	}

	@Override
	public void onLoadFinish(ArrayList<Object> list) {
		// This screen is not finished here, so back returns to it.
		Intent it = new Intent(FirstLoginIdentityActivity.this,
				FirstLoginSetPassActivity.class);
		it.putExtra("id_card", id_card);
		startActivity(it);
	}

	/**
	 * 处理选择医院的回调数据
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both codes must be 200; any other result, such as a cancel, leaves the hospital values
		// and label unchanged.
		if (requestCode == 200 && resultCode == 200) {
			hospital_name = data.getStringExtra("hospital_name");
			hospital_id = data.getStringExtra("hospital_id");
			choose_hospital.setText(hospital_name);
		}
	}

}

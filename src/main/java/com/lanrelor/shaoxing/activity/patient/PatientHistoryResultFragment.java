/*
 * Shows one page-loaded list of patients matching a name, reservation date and time, and opens a
 * patient record screen when a row is tapped. The three filter strings travel through the fragment
 * arguments into onCreate, and createLoader then sends them as search parameters. The hospital and
 * doctor identifiers are read from AppConfig in onCreate, so onCreate must run before
 * createLoader.
 */
package com.lanrelor.shaoxing.activity.patient;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.shaoxing.activity.adapter.FactoryAdapter;
import com.lanrelor.shaoxing.activity.patient.adaper.PatientResultAdapter;
import com.lanrelor.shaoxing.activity.patient.model.PatientModel;
import com.lanrelor.shaoxing.activity.patient.task.PatientSearchTask;
import com.lanrelor.shaoxing.home.AppConfig;
import com.lanrelor.shaoxing.ui.ListPagerRequestListener;
import com.lanrelor.shaoxing.ui.PagedItemFragment;

import java.util.ArrayList;
import java.util.List;

public class PatientHistoryResultFragment extends PagedItemFragment<PatientModel> {
	private String name, date, time;
	private PatientModel model;
	private AppConfig config;

	/**
	 * Puts the three filters into the argument bundle under the keys that onCreate reads back.
	 */
	public static PatientHistoryResultFragment newInstance(String name,
			String date, String time) {
		PatientHistoryResultFragment fragment = new PatientHistoryResultFragment();
		Bundle bundle = new Bundle();
		bundle.putString("name", name);
		bundle.putString("date", date);
		bundle.putString("time", time);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments() returns null if the fragment was built without newInstance, and that
		// would fail here.
		name = getArguments().getString("name");
		date = getArguments().getString("date");
		time = getArguments().getString("time");
		config = AppConfig.getInstance(getActivity());
	}

	@Override
	protected List<PatientModel> createListData() {
		return new ArrayList<PatientModel>();
	}

	@Override
	protected ListPagerRequestListener createLoader() {
		// Each setParam returns the task, so the calls chain: two values read through getDecrypt
		// from AppConfig, plus the three filters from the arguments.
		return new PatientSearchTask(getActivity(), this).setParam(
				"hospital_id", config.getDecrypt("hospital_id")).setParam(
				"doctor_no", config.getDecrypt("doctor_no")).setParam(
				"patient_name", name).setParam("reserve_date", date).setParam(
				"time_desc", time);

	}

	@Override
	protected FactoryAdapter<PatientModel> createAdapter(
			List<PatientModel> result) {
		return new PatientResultAdapter(getActivity(), result);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// Reads the row through the ListView rather than the list data, so any header offset the
		// list applies is handled there; the value is kept in the model field.
		model = (PatientModel) l.getItemAtPosition(position);
		Intent intent = new Intent(getActivity(), PatientRecordActivity.class);
		// Passes the tapped patient's identifiers under the same keys that
		// PatientMedicineFragment.newInstance uses for its arguments.
		intent.putExtra("id_card", model.id_card);
		intent.putExtra("patient_name", model.name);
		intent.putExtra("treate_card", model.treate_card);
		this.startActivity(intent);
		
	}
}

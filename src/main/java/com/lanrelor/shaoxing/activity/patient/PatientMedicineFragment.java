/*
 * Loads and lists medicine rows for a single patient, looked up by ID card, name and treatment
 * card. newInstance stores the three values as arguments and onCreate reads them back.
 * createLoader sends them to PatientMedicineTask as request parameters, and the results go to
 * PatientMedicineAdapter.
 */
package com.lanrelor.shaoxing.activity.patient;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrelor.shaoxing.activity.adapter.FactoryAdapter;
import com.lanrelor.shaoxing.activity.patient.adaper.PatientMedicineAdapter;
import com.lanrelor.shaoxing.activity.patient.model.MedicineModel;
import com.lanrelor.shaoxing.activity.patient.task.PatientMedicineTask;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.ItemListFragment;
import com.lanrelor.shaoxing.ui.ListPagerRequestListener;

import java.util.ArrayList;
import java.util.List;

public class PatientMedicineFragment extends
		ItemListFragment<List<MedicineModel>, MedicineModel> {

	private String idCard, patientName, treateCard;
	private PatientMedicineTask task;

	public static PatientMedicineFragment newInstance(String idCard,
			String patientName, String treateCard) {
		PatientMedicineFragment fragment = new PatientMedicineFragment();
		Bundle bundle = new Bundle();
		bundle.putString("id_card", idCard);
		bundle.putString("patient_name", patientName);
		bundle.putString("treate_card", treateCard);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		idCard = getArguments().getString("id_card");
		patientName = getArguments().getString("patient_name");
		treateCard = getArguments().getString("treate_card");
	}

	/**
	 * Inflates the no-loading list layout, so this fragment shows no loading view of its own.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.layout_fragment_list_no_loading,
				container, false);
	}

	@Override
	protected List<MedicineModel> createListData() {
		return new ArrayList<MedicineModel>();
	}

	@Override
	protected ListPagerRequestListener createLoader() {
		// Keeps the created task in a field as well as returning it, so the fragment holds a
		// reference to the current loader.
		task = new PatientMedicineTask(getActivity(), this).setParam("id_card",
				idCard).setParam("patient_name", patientName).setParam(
				"treate_card", treateCard);
		return task;
	}

	@Override
	public int getLoadingText() {
		// Returns 0 because no loading-text string resource is supplied, which fits the layout
		// that has no loading view.
		return 0;
	}

	@Override
	protected FactoryAdapter<MedicineModel> createAdapter(
			List<MedicineModel> result) {
		return new PatientMedicineAdapter(getActivity(), result);
	}
}

/*
 * Shows a list of PatientModel rows using the list_item_patient_result layout. FactoryAdapter
 * calls createFactory with each inflated row view, and the returned ViewHolder binds its text
 * fields through ViewInjector. init then fills name, sex, age and date for the item at that
 * position.
 */
package com.lanrelor.shaoxing.activity.patient.adaper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanrelor.shaoxing.activity.adapter.FactoryAdapter;
import com.lanrelor.shaoxing.activity.patient.model.PatientModel;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;

import java.util.List;

public class PatientResultAdapter extends FactoryAdapter<PatientModel> {
	public PatientResultAdapter(Context context, List<PatientModel> items) {
		super(context, items);
	}

	@Override
	protected ViewHolderFactory<PatientModel> createFactory(View view) {
		return new ViewHolder(view);
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.list_item_patient_result;
	}

	public class ViewHolder implements ViewHolderFactory<PatientModel> {
		@InjectView(R.id.name)
		TextView tvName;
		@InjectView(R.id.sex)
		TextView tvSex;
		@InjectView(R.id.age)
		TextView tvAge;
		@InjectView(R.id.time)
		TextView tvTime;

		/**
		 * The constructor runs the binding, so every field is set before init can be called.
		 */
		public ViewHolder(View view) {
			ViewInjector.inject(this, view);
		}

		@Override
		public void init(PatientModel patientModel, int pos,
                         FactoryAdapter<PatientModel> adapt) {
			tvName.setText(patientModel.name);
			// Only the exact string "1" shows 男; any other value, including "" or "0", shows 女.
			// sex must not be null, because equals is called on it.
			tvSex.setText(patientModel.sex.equals("1") ? "男" : "女");
			tvAge.setText(patientModel.age);
			tvTime.setText(patientModel.date);
		}
	}
}

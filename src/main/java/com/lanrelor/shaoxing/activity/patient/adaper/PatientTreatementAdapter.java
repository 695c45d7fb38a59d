/*
 * Shows treatment records as a list, one row per record, using layout_patient_treate. Each row's
 * holder has its four text views injected when it is created. On bind, it copies four model values
 * into them, keeping no state between rows.
 */
package com.lanrelor.shaoxing.activity.patient.adaper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanrelor.shaoxing.activity.adapter.FactoryAdapter;
import com.lanrelor.shaoxing.activity.patient.model.TreatementModel;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;

import java.util.List;

public class PatientTreatementAdapter extends FactoryAdapter<TreatementModel> {

	public PatientTreatementAdapter(Context context,
			List<TreatementModel> items) {
		super(context, items);

	}

	@Override
	protected ViewHolderFactory<TreatementModel> createFactory(View v) {
		
		return new ViewHolder(v);
	}

	@Override
	protected int getLayoutResourceId() {
		
		return R.layout.layout_patient_treate;
	}

	public class ViewHolder implements ViewHolderFactory<TreatementModel> {
		@InjectView(R.id.medicine_name)
		TextView medicine_name;
		@InjectView(R.id.dept_name)
		TextView dept_name;
		@InjectView(R.id.hisptial_name)
		TextView hisptial_name;
		@InjectView(R.id.time)
		TextView time;

		public ViewHolder(View view) {
			ViewInjector.inject(this, view);
		}

		@Override
		public void init(TreatementModel model, int position,
				FactoryAdapter<TreatementModel> adapter) {
			
			// Values are shown as stored on the model, with no date formatting or fallback text
			// applied here, so the row shows exactly what the model holds.
			medicine_name.setText(model.zzmc);

			dept_name.setText(model.jzksmc);

			hisptial_name.setText(model.hospital_name);

			time.setText(model.zdrq);
		}
	}
}

/*
 * Shows TJReportModel entries, each as a name and its result text, in the list_item_tj_detail
 * layout. FactoryAdapter inflates the row and passes it to createFactory. The ViewHolder binds its
 * fields through ViewInjector, then init writes the model's values into them.
 */
package com.lanrelor.shaoxing.activity.patient.adaper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanrelor.shaoxing.activity.adapter.FactoryAdapter;
import com.lanrelor.shaoxing.activity.patient.model.TJReportModel;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;

import java.util.List;

public class PatientTJDetailAdapter extends FactoryAdapter<TJReportModel> {
	public PatientTJDetailAdapter(Context context, List<TJReportModel> items) {
		super(context, items);
	}

	@Override
	protected ViewHolderFactory<TJReportModel> createFactory(View view) {
		return new ViewHolder(view);
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.list_item_tj_detail;
	}

	public class ViewHolder implements ViewHolderFactory<TJReportModel> {
		@InjectView(R.id.name)
		TextView tvName;
		@InjectView(R.id.result)
		TextView tvResult;

		/**
		 * Binding happens here, so both fields are set before init runs.
		 */
		public ViewHolder(View view) {
			ViewInjector.inject(this, view);
		}

		@Override
		public void init(TJReportModel tjReportModel, int pos,
                         FactoryAdapter<TJReportModel> adapt) {
			tvName.setText(tjReportModel.name);
			// Each tab in result becomes a line break, so "A\tB" shows as A and B on two lines.
			// result must not be null.
			tvResult
					.setText(tjReportModel.result.replace("\t", "\n"));

		}
	}
}

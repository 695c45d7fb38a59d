/*
 * Lists SignPatientModel rows and filters them by patient name through the Filterable interface.
 * Each row shows a name, an age with a 岁 suffix, a gender icon, and a status text and color chosen
 * from sign_status. The first filter run copies the adapter's items into mOriginalValues. Every
 * later run searches that copy, not the list left by the previous filter. publishResults swaps the
 * matching list into items, and the rows then redraw.
 */
package com.lanrelor.shaoxing.activity.patient.adaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelor.shaoxing.activity.adapter.FactoryAdapter;
import com.lanrelor.shaoxing.activity.patient.model.SignPatientModel;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class PatientSignAdapter extends FactoryAdapter<SignPatientModel>
		implements Filterable {

	/**
	 * Stays null until the first filter run. After that it holds the full list that all later
	 * searches read, so models added to items afterwards are not searched.
	 */
	private ArrayList<SignPatientModel> mOriginalValues;
	private SignPatientFilter mFilter;
	/**
	 * Every copy made from mOriginalValues is taken while holding this lock.
	 */
	private final Object mLock = new Object();
	private Context mContext;

	public PatientSignAdapter(Context context, List<SignPatientModel> models) {
		super(context, models);
		this.mContext = context;
	}

	@Override
	protected ViewHolderFactory<SignPatientModel> createFactory(View view) {
		return new ViewHolder(view, mContext);
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.list_item_order_patient;
	}

	/**
	 * Finds its views by id directly and keeps the adapter's Context so it can read the status
	 * strings and colors.
	 */
	class ViewHolder extends ViewHolderFactoryAdapter<SignPatientModel> {

		private Context mContext;
		TextView name;
		TextView age;
		TextView time;
		ImageView sex;

		public ViewHolder(View view, Context context) {
			this.mContext = context;
			name = ViewInjector.findById(view, R.id.name);
			age = ViewInjector.findById(view, R.id.age);
			time = ViewInjector.findById(view, R.id.time);
			sex = ViewInjector.findById(view, R.id.sex);
		}

		@Override
		public void init(SignPatientModel item) {
			name.setText(item.patient_name);
			// age is joined to the suffix, so an age of 45 shows as "45岁".
			age.setText(item.age + "岁");

			// Only gender "1" gets the man icon; any other value gets the women icon. gender must
			// not be null.
			if (item.gender.equals("1")) {
				sex.setImageResource(R.drawable.ico_man_select);
			} else {
				sex.setImageResource(R.drawable.ico_women_select);
			}

			// text and color follow the sign status code
			if ("0".equals(item.sign_status)) {
				time.setText(mContext.getResources().getString(
						R.string.patient_sign_already));
				time.setTextColor(mContext.getResources().getColor(
						R.color.btn_bed_button_3_unselect));
			} else if ("1".equals(item.sign_status)) {
				time.setText(mContext.getResources().getString(
						R.string.patient_sign_ok));
				time.setTextColor(mContext.getResources().getColor(
						R.color.head));
			} else if ("2".equals(item.sign_status)) {
				time.setText(mContext.getResources().getString(
						R.string.patient_sign_fail));
				time.setTextColor(mContext.getResources().getColor(
						R.color.btn_bed_button_1_unselect));
			} else if ("3".equals(item.sign_status)) {
				time.setText(mContext.getResources().getString(
						R.string.patient_sign_already_fail));
				time.setTextColor(mContext.getResources().getColor(
						R.color.color_type_right_unselect));
			}
		}
	}

	/**
	 * Makes one filter on first use and returns that same instance afterward.
	 */
	@Override
	public Filter getFilter() {
		if (mFilter == null) {
			mFilter = new SignPatientFilter();
		}
		return mFilter;
	}

	@SuppressLint("DefaultLocale")
	private class SignPatientFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence prefix) {
			FilterResults results = new FilterResults();

			// The snapshot is taken once, so clearing the search brings back the full list rather
			// than the last filtered one.
			if (mOriginalValues == null) {
				synchronized (mLock) {
					mOriginalValues = new ArrayList<SignPatientModel>(items);
				}
			}
			if (prefix == null || prefix.length() == 0) {
				ArrayList<SignPatientModel> list;
				synchronized (mLock) {
					list = new ArrayList<SignPatientModel>(mOriginalValues);
				}
				results.values = list;
				results.count = list.size();
			} else {
				// Both sides are lower-cased with the default locale before matching.
				String newPrefix = prefix.toString().toLowerCase();
				ArrayList<SignPatientModel> values;
				synchronized (mLock) {
					values = new ArrayList<SignPatientModel>(mOriginalValues);
				}
				int count = values.size();
				ArrayList<SignPatientModel> newValues = new ArrayList<SignPatientModel>();
				for (int i = 0; i < count; i++) {
					SignPatientModel value = values.get(i);
					// patient_name must not be null, or toLowerCase throws.
					String valueName = value.patient_name.toLowerCase();
					if (valueName.contains(newPrefix)) {
						newValues.add(value);
					}
				}
				results.values = newValues;
				results.count = newValues.size();
			}
			return results;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence constraint,
				FilterResults results) {

			// Runs on the UI thread and replaces items with the filtered list. An empty result
			// calls notifyDataSetInvalidated instead of notifyDataSetChanged.
			items = (List<SignPatientModel>) results.values;
			if (results.count > 0) {
				notifyDataSetChanged();
			} else {
				notifyDataSetInvalidated();
			}
		}
	}
}

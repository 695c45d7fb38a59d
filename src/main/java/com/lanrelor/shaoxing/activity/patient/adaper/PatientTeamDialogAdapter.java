/*
 * Lists teams as radio buttons so that one team can be picked, keeping the choice in a boolean
 * array that runs parallel to the items. A click clears the array, marks its row and redraws;
 * setSelectItem marks a team by id, and getSelectItem returns the first marked item. group_id
 * keeps the last id requested so that setItems can restore the selection after the list is
 * replaced.
 */
package com.lanrelor.shaoxing.activity.patient.adaper;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import butterknife.InjectView;

import com.lanrelor.shaoxing.activity.adapter.FactoryAdapter;
import com.lanrelor.shaoxing.activity.patient.model.TeamModel;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;

import java.util.Collection;
import java.util.List;

public class PatientTeamDialogAdapter extends FactoryAdapter<TeamModel> {

	boolean[] flag;
	private String group_id;
	
	public PatientTeamDialogAdapter(Context context, List<TeamModel> items) {
		super(context, items);
		flag = new boolean[items.size()];
		init();
		// With no earlier choice, the first team starts selected.
		if (flag.length > 0) flag[0] = true;
	}
	
	final void init(){
		for (int i = 0; i < flag.length; i++) {
			flag[i] = false;
		}
	}

	@Override
	protected ViewHolderFactory<TeamModel> createFactory(View v) {
		return new ViewHolder(v);
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.list_item_patient_team_dialog;
	}

	public class ViewHolder implements ViewHolderFactory<TeamModel> {
		@InjectView(R.id.team)
		RadioButton rbTeam;

		public ViewHolder(View view) {
			ViewInjector.inject(this, view);
		}

		@Override
		public void init(final TeamModel model, final int position,
				FactoryAdapter<TeamModel> adapter) {
			rbTeam.setText(model.group_name);
			rbTeam.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Each RadioButton sits in its own row, so clearing every flag before marking
					// this one makes the rows act as one radio group.
					PatientTeamDialogAdapter.this.init();
					flag[position] = true;
					notifyDataSetChanged();
				}
			});
			rbTeam.setChecked(flag[position]);
		}

	}
	
	/**
	 * Falls back to the first item when no flag is set; null on an empty list.
	 */
	public TeamModel getSelectItem(){
		int size = items.size();
		for (int i = 0; i < size; i++) {
			if(flag[i]){
				return items.get(i);
			}
		}
		return items.isEmpty() ? null : items.get(0);
	}
	
	public void setSelectItem(String id){
		init();
		this.group_id = id;
		// An empty id selects the first team. Otherwise each team whose numeric group_id equals
		// the parsed id is marked, so "12" marks the row with group_id 12. An id with no match
		// marks nothing, and getSelectItem then falls back to the first item.
		if(id.equals("")){
			if (flag.length > 0) flag[0] = true;
			this.notifyDataSetChanged();
		}else{
			for (int i = 0; i < this.items.size(); i++) {
				TeamModel model = this.items.get(i);
				if(model.group_id == Long.parseLong(id)){
					flag[i] = true;
				}
			}
			this.notifyDataSetChanged();
		}
		
	}
	
	@Override
	public void setItems(Collection<? extends TeamModel> items) {
		super.setItems(items);
		// Rebuilds flag to the new length before setSelectItem marks the remembered id again.
		flag = new boolean[items.size()];
		init();
		setSelectItem(group_id);
	}
	

}

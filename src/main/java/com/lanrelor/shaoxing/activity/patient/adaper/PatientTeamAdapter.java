/*
 * Shows the doctor's patient teams as swipeable rows with edit and delete actions, and tracks
 * which row is swiped open in a boolean array that runs parallel to the item list. Each row's
 * holder reads that array when it is bound and writes it through the swipe listener; each change
 * resets the array and calls notifyDataSetChanged so the rows redraw. A tap on a row closes any
 * open row first, and otherwise opens PatientTeamResultActivity for that team. Edit and delete
 * confirm through one shared dialog builder, send a request, change the local list, then call an
 * optional OnDataChange listener.
 */
package com.lanrelor.shaoxing.activity.patient.adaper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanrelor.shaoxing.activity.adapter.FactoryAdapter;
import com.lanrelor.shaoxing.activity.patient.PatientTeamResultActivity;
import com.lanrelor.shaoxing.activity.patient.model.TeamModel;
import com.lanrelor.shaoxing.activity.patient.ui.SwipeLayout;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.RequestBuilder;
import com.lanrelor.shaoxing.utils.Toaster;

import java.util.List;

public class PatientTeamAdapter extends FactoryAdapter<TeamModel> {

	/**
	 * One entry per item, true where that row's swipe is open; clearFlag replaces it with a fresh
	 * all-false array sized to the current list.
	 */
	boolean[] flag;

	OnDataChange changeListener;

	private Resources res;

	/**
	 * One builder serves every dialog; alert sets its view and both buttons again before each
	 * create.
	 */
	private AlertDialog.Builder builder;

	private LayoutInflater inflater;
    Context context;
	/**
	 * Reset to false after each swipe; otherwise it is only read and written through the public
	 * getter and setter.
	 */
	boolean scrollFlag = false;

	public PatientTeamAdapter(Context context, List<TeamModel> items,
			Resources res) {
		super(context, items);
		this.res = res;
		builder = new AlertDialog.Builder(context);
		inflater = LayoutInflater.from(context);
		this.context=context;
		// Runs after super so that items is already set, sizing flag to the starting list.
		clearFlag();
	}

	/**
	 * A new array both closes every row and resizes to the list. For example, after a delete drops
	 * the count from 5 to 4, the array becomes length 4.
	 */
	public void clearFlag() {
		flag = new boolean[items.size()];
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
		return R.layout.list_item_patient_team;
	}

	public class ViewHolder implements ViewHolderFactory<TeamModel> {

		@InjectView(R.id.name)
		TextView tvName;
		@InjectView(R.id.persnal_num)
		TextView tvNum;
		@InjectView(R.id.delete_button)
		RelativeLayout tvDelete;
		@InjectView(R.id.edit_button)
		RelativeLayout tvEdit;
		@InjectView(R.id.swipe)
		SwipeLayout swipe;

		public ViewHolder(View view) {
			ViewInjector.inject(this, view);
		}

		@Override
		public void init(final TeamModel model, final int position,
				FactoryAdapter<TeamModel> adapter) {
			tvName.setText(model.group_name);
			// The team's count is formatted into the patient_team_num string resource.
			tvNum.setText(res.getString(R.string.patient_team_num, model.count));
			swipe.setOnItemListener(new SwipeLayout.OnItemClickListener() {

				@Override
				public void OnItemClick(View v) {
					// While any row is open, a tap only closes it; the next tap opens the team.
					if (hasSwipe()) {
						clearFlag();
						notifyDataSetChanged();
					} else {
						// Reads the item by position, the index captured when this row was bound.
						TeamModel item = items.get(position);
						Intent intent = new Intent(context,
								PatientTeamResultActivity.class);
						intent.putExtra("group_name", item.group_name);
						intent.putExtra("group_id", item.group_id);
						intent.putExtra("patient_name", "");
						context.startActivity(intent);
					}
				}
			});
			// The SwipeLayout reports this index back as swipeposition in OnSwipe.
			swipe.setPosition(position);
			swipe.setOnSwipeListener(new SwipeLayout.OnSwipeListener() {

				@Override
				public void OnSwipe(int swipeposition, boolean isOpen) {
					// Clearing first keeps at most one row open. If row 0 is open and row 2 is
					// swiped open, only flag[2] stays true.
					clearFlag();
					flag[swipeposition] = isOpen;
					notifyDataSetChanged();
					scrollFlag = false;
				}

				
			});

			tvEdit.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					showEditDialog(model, position);
				}
			});

			tvDelete.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					showDeleteDialog(model, position);
				}
			});

			// Set last so that a recycled row shows this position's open state, not the state of
			// the row it showed before.
			swipe.setOpen(flag[position]);
		}

		/**
		 * On confirm, sends the delete request for the team's group_id, removes the row at its
		 * bound position, closes every swipe and calls the listener; cancel only dismisses.
		 */
		final void showDeleteDialog(final TeamModel model, final int position) {
			View view = inflater.inflate(R.layout.layout_dialog_delete_team,
					null, false);
			TextView tvHeader = (TextView) view.findViewById(R.id.header);
			TextView tvContent = (TextView) view.findViewById(R.id.content);
			tvHeader.setText(R.string.patient_team_delete);
			tvContent.setText(R.string.patient_team_delete_tip);

			DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int index) {

					new RequestBuilder((Activity)context).api("api.sxpt.doctor.delete.group")
					.param("group_id", model.group_id)
					.setParse("", TeamModel.class)
					.requestIndex();
					// Removing shifts later items down by one; clearFlag then resizes flag to the
					// shorter list before the redraw binds rows again.
					items.remove(position);
					clearFlag();
					notifyDataSetChanged();
					if(changeListener!=null){
						changeListener.refreshData();
					}

				}
			};
			alert(view, listener);
		}

		final void showEditDialog(final TeamModel model, final int position) {
			final View view = inflater.inflate(R.layout.layout_dialog_create_team,
					null, false);
			TextView tvHeader = (TextView) view.findViewById(R.id.header);
			TextView tvContent = (TextView) view.findViewById(R.id.content);
			tvHeader.setText(R.string.patient_team_edit);
			// The edit field starts out filled with the team's current name.
			tvContent.setText(model.group_name);
			DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int index) {
					EditText et = (EditText) view.findViewById(R.id.content);
					// A name that is empty after trimming only shows a toast and leaves the team
					// unchanged.
					if (TextUtils.isEmpty(et.getText().toString().trim())) {
						Toaster.show(context, R.string.patient_team_name_tip);
					} else {
						// The name is sent and stored untrimmed, so " A " keeps its spaces; only
						// the emptiness check trims.
						new RequestBuilder((Activity)context).api("api.sxpt.doctor.update.group").param("group_id", model.group_id)
								.param("group_name", et.getText().toString())
								.setParse("", TeamModel.class)
								.requestIndex();

						items.get(position).group_name = et.getText().toString();
						clearFlag();
						notifyDataSetChanged();

						if (changeListener != null) {
							changeListener.refreshData();
						}
					}

				}
			};
			alert(view, listener);
		}

	}

	/**
	 * Each call replaces the builder's view and both buttons, so each dialog shows only the view
	 * and listener passed in.
	 */
	public void alert(View view, DialogInterface.OnClickListener listener) {
		builder.setView(view);
		builder.setPositiveButton(R.string.dialog_ok, listener);
		builder.setNegativeButton(R.string.dialog_cancle,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		builder.create().show();
	}

	public void setOnDataChange(OnDataChange changeListener) {
		this.changeListener = changeListener;

	}

	public static interface OnDataChange {
		public void refreshData();
	}

	/**
	 * Scans flag and returns true as soon as any row is open; it returns false for an empty list.
	 */
	public boolean hasSwipe() {
		boolean hasSwipe = false;
		for (boolean isOpen : flag) {
			if (isOpen) {
				hasSwipe = true;
				break;
			}
		}
		return hasSwipe;
	}

	public boolean getScrollFlag() {
		return scrollFlag;
	}

	public void setScrollFlag(boolean scrollFlag) {
		this.scrollFlag = scrollFlag;
	}

	/**
	 * Gives the index of the first open row, or -1 when no row is open or the list is empty.
	 */
	public int getSwipePosition() {
		int position = -1;
		for (int i = 0; i < flag.length; i++) {
			if (flag[i]) {
				position = i;
				break;
			}
		}
		return position;
	}
}

/*
 * Shows one patient's record screen. It requests the patient's diagnosis data using the
 * identifying fields it was given, then fills the name, age, sex icon and a tabbed pager from the
 * result. From there the doctor can add the patient to a team, move them to another team, or
 * remove them from their team. The onLoadFinish overloads take the loaded record, a team list, a
 * team membership or a plain string; they update groupId, groupName and memberId and call
 * teamChange to refresh the team button, the team label and the header button. The flag field
 * records which action opened the team dialog.
 */
package com.lanrelor.shaoxing.activity.patient;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.f2prateek.dart.InjectExtra;
import com.f2prateek.dart.Optional;
import com.lanrelor.shaoxing.activity.base.BaseLoadingFragmentActivity;
import com.lanrelor.shaoxing.activity.consult.ConsultHistoryQuestionActivity;
import com.lanrelor.shaoxing.activity.patient.adaper.PatientRecordAdapter;
import com.lanrelor.shaoxing.activity.patient.adaper.PatientTeamDialogAdapter;
import com.lanrelor.shaoxing.activity.patient.model.PatientInfoModel;
import com.lanrelor.shaoxing.activity.patient.model.TeamMemberModel;
import com.lanrelor.shaoxing.activity.patient.model.TeamModel;
import com.lanrelor.shaoxing.activity.patient.task.PatientAddGroupTask;
import com.lanrelor.shaoxing.activity.patient.task.PatientDeleteMemTask;
import com.lanrelor.shaoxing.activity.patient.task.PatientGroupTask;
import com.lanrelor.shaoxing.activity.patient.task.PatientManageGroupTask;
import com.lanrelor.shaoxing.home.InstanceStateHelper;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.RequestBuilder;
import com.lanrelor.shaoxing.utils.ViewUtils;
import com.lanrelor.shaoxing.widget.HeaderView;
import com.astuetz.PagerSlidingTabStrip;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The type argument is the record model that the overriding onLoadFinish receives. The activity is
 * also the click listener for the popup's delete and move buttons.
 */
public class PatientRecordActivity extends BaseLoadingFragmentActivity<PatientInfoModel>
        implements View.OnClickListener {
    @InjectView(R.id.llv_content)
    LinearLayout llv_content;
    @InjectView(R.id.name)
    TextView tvName;
    @InjectView(R.id.age)
    TextView tvAge;
    @InjectView(R.id.sex)
    ImageView ivSex;
    @InjectView(R.id.tv_history)
    TextView tvHistory;
    @InjectView(R.id.team)
    Button btnTeam;
    @InjectView(R.id.team_text)
    TextView tvTeam;
    @InjectView(R.id.pager)
    ViewPager pager;
    @InjectView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    /**
     * Each of these may be absent from the intent. These four are sent with the record request,
     * and id_card is later overwritten by the loaded record.
     */
    @InjectExtra("patientId")
    @Optional
    String patientId;
    @InjectExtra("patient_name")
    @Optional
    String patient_name;
    @InjectExtra("id_card")
    @Optional
    String id_card;
    @InjectExtra("treate_card")
    @Optional
    String treate_card;
    /**
     * patient_id comes from the loaded record, not the intent, and history passes it on; patientId
     * is the value sent in the request.
     */
    @Optional
    String patient_id;
    @Optional
    String is_register;
    /**
     * Current team state. It is set from the record, replaced after a team membership result, and
     * reset to empty strings after removal; an empty groupName means no team.
     */
    String groupId;
    String groupName;
    String memberId;
    private PatientRecordAdapter adapter;
    private LayoutInflater inflater;
    /**
     * Null until the record loads, and the team-result overloads call it without a null check.
     */
    PopupWindow window;
    private HeaderView headerView;
    /**
     * 0 means add from the team button, 1 means move and 2 means delete; the team dialog's OK
     * handler reads it to choose which request to send.
     */
    int flag;
    /**
     * The team list is cached after the first fetch so later team actions reuse it without another
     * request.
     */
    private ArrayList<TeamModel> datas;
    private PatientTeamDialogAdapter teamAdapter;
    TeamModel selectTeam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_record_patient);
        ViewInjector.inject(this);
        // Restoring before init means a recreated activity sends the saved identifying fields with
        // the record request.
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
        init(savedInstanceState);
        // Builds the header whose right button opens the team popup; teamChange later shows or
        // hides that button.
        initView();
    }

    private void initView() {
        headerView = new HeaderView(this);
        headerView.setTitle(R.string.patient_record_title).setBack().setRightButtonText(R.string.patient_record_setting)
                .setRightButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // window is created only in onLoadFinish, so a tap before the record loads
                        // does nothing. teamChange hides this button whenever the patient has no
                        // team.
                        if (window != null) window.showAsDropDown(v);
                    }
                });
    }

    private void init(Bundle savedInstanceState) {
        // Requests the diagnosis list for the patient named by the four identifying fields.
        // setParse turns the JSON reply into a PatientInfoModel, the model type this class is
        // declared with.
        new RequestBuilder(this, this).api("api.sxpt.patient.diagnosis.list")
                .param("patient_id", patientId)
                .param("id_card", id_card)
                .param("patient_name", patient_name)
                .param("treate_card", treate_card)
                .setParse(new RequestBuilder.RequestParse() {
                    @Override
                    public Object parse(JSONObject object) {
                        return new PatientInfoModel(object);
                    }
                }).requestIndex();
    }

    @Override
    public void onLoadFinish(PatientInfoModel model) {
        ViewUtils.setGone(llv_content, false);
        // These fields are overwritten from the loaded record, so later team requests and history
        // use the record's values rather than the intent's.
        is_register = model.is_register;
        groupId = model.group_id;
        groupName = model.group_name;
        patient_id = model.patient_id;
        memberId = model.member_id;
        id_card = model.id_card;
        tvName.setText(model.patient_name);
        tvAge.setText(model.age);
        // A sex value of "1" shows the male icon; any other value shows the female one.
        if (model.sex.equals("1")) {
            ivSex.setImageResource(R.drawable.ico_man_select);
        } else {
            ivSex.setImageResource(R.drawable.ico_women_select);
        }
        // Only a register flag of exactly "1" shows the history label, and history() uses the same
        // check to decide whether to open anything.
        if ("1".equals(model.is_register)) {
            tvHistory.setText(R.string.patient_record_history);
        } else {
            tvHistory.setText(R.string.patient_record_no_register);
        }
        // The adapter is rebuilt from each loaded model. The tab strip is attached only after the
        // pager has its adapter, because PagerSlidingTabStrip needs that adapter to build its
        // tabs.
        adapter = new PatientRecordAdapter(getSupportFragmentManager(), model);
        tabs.setShouldExpand(true);
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);
        // The header button is shown or hidden first, and the popup that button opens is built
        // right after.
        teamChange();
        initWindow();
    }

    private void teamChange(){
        // For example, groupName "A" hides the add button, shows the team label with "A" and
        // reveals the header button; groupName "" does the reverse.
        if (!groupName.equals("")) {
            btnTeam.setVisibility(View.GONE);
            tvTeam.setVisibility(View.VISIBLE);
            tvTeam.setText(getResources().getString(R.string.patient_team_team_tip, groupName));
            headerView.hiddenRightButton(false);
        } else {
            btnTeam.setVisibility(View.VISIBLE);
            tvTeam.setVisibility(View.GONE);
            headerView.hiddenRightButton(true);
        }
    }

    private void initWindow() {
        inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.layout_popup_view, null, false);
        // The popup holds the delete and move buttons, and both send their clicks to this
        // activity's onClick.
        window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((Button) view.findViewById(R.id.delete)).setOnClickListener(this);
        ((Button) view.findViewById(R.id.move)).setOnClickListener(this);
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        // A background is set so that taps outside the popup can dismiss it.
        window.setBackgroundDrawable(colorDrawable);
        window.setOutsideTouchable(true);
    }

    @Override
    public void onClick(View v) {
        // Only the two popup buttons are handled; any other id is ignored.
        switch (v.getId()) {
            case R.id.delete:
                // Delete sets flag 2 and asks for confirmation first; move sets flag 1 and goes
                // straight to choosing a team.
                flag = 2;
                alert();
                break;
            case R.id.move:
                flag = 1;
                managerGroup();
                break;
        }
    }

    private void alert(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.patient_record_detele_dialog_title);
        builder.setMessage(R.string.patient_record_detele_content);
        builder.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The removal for the current memberId is sent only after the user confirms.
                new PatientDeleteMemTask(PatientRecordActivity.this, PatientRecordActivity.this)
                        .setParam("member_id", memberId)
                        .requestIndex();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.dialog_cancle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.team)
    public void addTeam(){
        // Flag 0 makes the team dialog's OK send an add request.
        flag = 0;
        managerGroup();
    }

    @OnClick(R.id.tv_history)
    public void history(){
      if ("1".equals(is_register)) {
          // The history screen receives type 4 and the record's patient_id, not the intent's
          // patientId.
          startActivity(new Intent(this, ConsultHistoryQuestionActivity.class)
                  .putExtra("type", 4).putExtra("patient_id", patient_id));
      }
    }

    private void managerGroup(){
        // The first call fetches the teams; once datas is set, later calls open the dialog
        // straight from the cache.
        if (datas  == null) {
            new PatientManageGroupTask(this, this).requestIndex();
        } else {
            alert(datas);
        }
    }

    public void onLoadFinish(ArrayList<TeamModel> datas){
        this.datas = datas;
        // If a team dialog adapter already exists, a new list refreshes that adapter instead of
        // opening a second dialog; only the first list, with no adapter yet, opens one.
        if (teamAdapter != null){
            teamAdapter.setItems(datas);
            teamAdapter.notifyDataSetChanged();
        } else {
            alert(this.datas);
        }
    }

    public void onLoadFinish(TeamMemberModel memberModel){
        // Closes the popup if a move left it open, then takes the new team and membership and
        // refreshes the team views.
        if (window.isShowing()) {
            window.dismiss();
        }
        groupId = memberModel.group_id;
        groupName = memberModel.group_name;
        memberId = memberModel.member_id;
        teamChange();
    }

    public void onLoadFinish(String json){
        if (window.isShowing()) {
            window.dismiss();
        }
        // These are empty strings rather than null, so teamChange reads the patient as having no
        // team.
        groupId = "";
        groupName = "";
        memberId = "";
        teamChange();
    }

    private void alert(ArrayList<TeamModel> datas){
        View view = inflater.inflate(R.layout.layout_patient_team_dialog, null, false);
        TextView tv = (TextView) view.findViewById(R.id.create_team);
        final ListView listView = (ListView) view.findViewById(R.id.list_view);
        listView.setEmptyView(view.findViewById(R.id.emptyview));
        // A new adapter is made on each opening and preselects the patient's current groupId. This
        // is the adapter a later team list refreshes.
        teamAdapter = new PatientTeamDialogAdapter(this, datas);
        teamAdapter.setSelectItem(groupId);
        listView.setAdapter(teamAdapter);
         tv.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 showCreateDialog();
             }
         });
        showDialog(view, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                 // getSelectItem returns null when there is no team; then nothing is sent.
                 selectTeam = ((PatientTeamDialogAdapter) listView.getAdapter()).getSelectItem();
                 if (selectTeam == null) return;
                PatientGroupTask task = new PatientGroupTask(PatientRecordActivity.this, PatientRecordActivity.this)
                        .setParam("id_card", id_card);
                // With flag 0 it adds the patient: a chosen team with group_id 0 sends no
                // group_id, and any other value is sent as text, for example 7 becomes "7".
                // Otherwise, for a move, it sends the current groupId as the source and the chosen
                // team's id as arrive_group_id.
                if (flag == 0) {
                    if (selectTeam.group_id == 0) {
                        task.setApiName("api.sxpt.doctor.add.group.member").requestIndex();
                    } else {
                        task.setApiName("api.sxpt.doctor.add.group.member").setParam("group_id", String.valueOf(selectTeam.group_id))
                                .requestIndex();
                    }
                } else {
                    task.setApiName("api.sxpt.doctor.move.group.member")
                            .setParam("group_id", groupId)
                            .setParam("arrive_group_id", String.valueOf(selectTeam.group_id))
                            .requestIndex();
                }

            }
        });
    }

    final void showCreateDialog() {
        View view = inflater.inflate(R.layout.layout_dialog_create_team, null, false);
        final TextView tvContent = (TextView) view.findViewById(R.id.content);
        TextView tvHeader = (TextView) view.findViewById(R.id.header);
        tvHeader.setText(R.string.patient_team_create_team);
        showDialog(view, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String name = tvContent.getText().toString();
                // An empty name sends nothing.
                if (!name.equals("")) {
                    new PatientAddGroupTask(PatientRecordActivity.this, PatientRecordActivity.this)
                            .setParam("group_name", name)
                            .requestIndex();
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * A shared dialog shell that shows the given view, uses the caller's listener for OK, and adds
     * a Cancel button that only dismisses.
     */
    private void showDialog(View view, DialogInterface.OnClickListener listener){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        builder.setPositiveButton(R.string.dialog_ok, listener);
        builder.setNegativeButton(R.string.dialog_cancle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}

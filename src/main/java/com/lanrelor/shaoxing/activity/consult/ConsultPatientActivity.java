/*
 * Shows the doctor's patient list, loaded in a single request when the screen is created, and
 * opens a patient's question history when a row is tapped. onCreate sets the layout, binds the
 * views, restores state and titles the header before init starts the load; onLoadFinish then fills
 * the list. The history screen is opened with type 4 and the patient's user_id.
 */
package com.lanrelor.shaoxing.activity.consult;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.lanrelor.shaoxing.activity.base.BaseLoadingActivity;
import com.lanrelor.shaoxing.activity.consult.adapter.ListItemConsultPatientAdapter;
import com.lanrelor.shaoxing.activity.consult.model.ConsultQuestionModel;
import com.lanrelor.shaoxing.activity.consult.model.ListItemConsultPatientModel;
import com.lanrelor.shaoxing.home.InstanceStateHelper;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.RequestPagerBuilder;
import com.lanrelor.shaoxing.utils.DialogHelper;
import com.lanrelor.shaoxing.widget.HeaderView;

import java.util.ArrayList;

/**
 * 患者收件箱
 */
public class ConsultPatientActivity extends BaseLoadingActivity<ArrayList<ListItemConsultPatientModel>> implements DialogInterface.OnClickListener, AdapterView.OnItemClickListener {
    @InjectView(R.id.list_view)
    ListView list_view;
    @InjectView(android.R.id.empty)
    TextView empty;
    private HeaderView headerView;
    private RequestPagerBuilder build;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_view);
        ViewInjector.inject(this);
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
        headerView = new HeaderView(this).setTitle(R.string.consult_patient_list);
        init();
    }

    private void init() {

        // Set before the load so the empty view shows while the list has no adapter, which
        // includes the case where the result is empty.
        list_view.setEmptyView(empty);

        build = new RequestPagerBuilder(this, this)
                .all()
                .api("api.question.patient.list")
                .setParse("list", ListItemConsultPatientModel.class);
        // The request starts here, once per onCreate; onResume does not reload the list.
        build.requestIndex();

    }

    @OnClick(R.id.header_right_btn)
    public void ask() {
        // The dialog is built on the first tap and reused on later taps.
        if (dialog == null) {
            dialog = DialogHelper.newAsk(this, "确定发起新问诊？", this);
        }
        dialog.show();
    }

    public void onAskFinished(ConsultQuestionModel model) {
        // A null model opens nothing.
        if (model != null) {
            startActivity(new Intent(this, ConsultQuestionTalkActivity.class).putExtra("id", Long.valueOf(model.id)).putExtra("from", "1"));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onLoadFinish(ArrayList<ListItemConsultPatientModel> array) {
        // An empty result sets no adapter, so the empty view stays visible, and rows get a click
        // listener only once there is data.
        if (array.size() > 0) {
            list_view.setAdapter(new ListItemConsultPatientAdapter(this, array));
            list_view.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ListItemConsultPatientModel patient =
                (ListItemConsultPatientModel) list_view.getItemAtPosition(position);

        // type 4 together with the patient's user_id makes the history screen show only that
        // patient's questions; a non-empty user_id also makes that screen offer its ask button.
        startActivity(new Intent(this, ConsultHistoryQuestionActivity.class)
                .putExtra("type", 4)
                .putExtra("patient_id", patient.user_id));

    }


    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

    }
}

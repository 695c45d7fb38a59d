/*
 * Lists a team's members. onCreate builds the adapter over an empty list, then sends
 * PatientTeamResultTask with this activity as its target. The task calls onLoadFinish, which hands
 * the result to the adapter and only then attaches the empty view, and a row tap opens
 * PatientRecordActivity for that member.
 */
package com.lanrelor.shaoxing.activity.patient;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanrelor.shaoxing.activity.base.BaseActivity;
import com.lanrelor.shaoxing.activity.patient.adaper.PatientResultAdapter;
import com.lanrelor.shaoxing.activity.patient.model.PatientModel;
import com.lanrelor.shaoxing.activity.patient.task.PatientTeamResultTask;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.widget.HeaderView;

import java.util.ArrayList;

/**
 * The members of one team (extras group_name, group_id as a long, patient_name); tapping a member
 * opens that patient's record.
 */
public class PatientTeamResultActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView listView;
    private PatientResultAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_view);
        new HeaderView(this).setTitle(getIntent().getStringExtra("group_name")).setBack();
        listView = ViewInjector.findById(this, R.id.list_view);
        adapter = new PatientResultAdapter(this, new ArrayList<PatientModel>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        new PatientTeamResultTask(this, this)
                .setParam("group_id", String.valueOf(getIntent().getLongExtra("group_id", 0)))
                .setParam("patient_name", getIntent().getStringExtra("patient_name")).requestIndex();
    }

    /**
     * Called by PatientTeamResultTask with the whole member list.
     */
    public void onLoadFinish(ArrayList<PatientModel> result) {
        adapter.setItems(result);
        // Attaching the empty view only after the result arrives keeps the empty text hidden while
        // the request runs.
        listView.setEmptyView(ViewInjector.findById(this, android.R.id.empty));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // These are the same three extras PatientFragment sends, read from the member at the
        // tapped position.
        PatientModel model = adapter.getItem(position);
        Intent intent = new Intent(this, PatientRecordActivity.class);
        intent.putExtra("id_card", model.id_card);
        intent.putExtra("patient_name", model.name);
        intent.putExtra("treate_card", model.treate_card);
        startActivity(intent);
    }
}

/*
 * Shows a check record with its suggestion, its summary and a list of report entries, fetched by
 * row id. onCreate binds the views, restores saved state, sets the header and requests the record.
 * onLoadFinish fills the text views and builds the list adapter from res.reports, and only then
 * registers this activity as the click listener. A tap then opens PatientTJDetailActivity with
 * that entry's reports and name.
 */
package com.lanrelor.shaoxing.activity.patient;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.f2prateek.dart.InjectExtra;
import com.lanrelor.shaoxing.activity.base.BaseActivity;
import com.lanrelor.shaoxing.activity.patient.adaper.PatientCheckTJAdapter;
import com.lanrelor.shaoxing.activity.patient.model.PatientCheckTJModel;
import com.lanrelor.shaoxing.activity.patient.model.PatientCheckTJReportModel;
import com.lanrelor.shaoxing.activity.patient.task.PatientCheckTJTask;
import com.lanrelor.shaoxing.home.InstanceStateHelper;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.widget.HeaderView;

/**
 * Extends BaseActivity rather than BaseLoadViewActivity, so onLoadFinish below is a plain public
 * method and no ids for a progress or content view are supplied.
 */
public class PatientCheckTJDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Required; PatientCheckListFragment sets it for list items whose type is "3".
     */
    @InjectExtra("row_id")
    String rowId;

    @InjectView(R.id.no)
    TextView tvNO;
    @InjectView(R.id.name)
    TextView tvName;
    @InjectView(R.id.suggest)
    TextView tvSuggest;
    @InjectView(R.id.summary)
    TextView tvSummary;
    @InjectView(R.id.list_view)
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tj_detail);
        ViewInjector.inject(this);
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
        new HeaderView(this).setTitle(R.string.patient_check_title3).setBack();
        new PatientCheckTJTask(this, this).setParam("rowid", rowId).requestIndex();
    }

    public void onLoadFinish(final PatientCheckTJModel res) {
        tvNO.setText(res.NO);
        tvName.setText(res.name);
        // Carriage returns become newlines, so "a\rb" shows on two lines; a null suggest or
        // summary throws NullPointerException.
        tvSuggest.setText(res.suggest.replace("\r","\n"));
        tvSummary.setText(res.summary.replace("\r","\n"));
        listView.setAdapter(new PatientCheckTJAdapter(this, res.reports));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PatientCheckTJReportModel model = (PatientCheckTJReportModel) parent.getItemAtPosition(position);
        Intent it = new Intent(this, PatientTJDetailActivity.class);
        // The tapped entry's reports go in as a parcelable list extra, so their element type must
        // be Parcelable.
        it.putParcelableArrayListExtra("reports", model.reports);
        it.putExtra("name", model.name);
        startActivity(it);
    }
}

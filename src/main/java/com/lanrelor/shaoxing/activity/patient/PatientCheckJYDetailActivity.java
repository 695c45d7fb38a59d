/*
 * Shows one check record with a list of result rows, fetched by row id. onCreate binds the views,
 * restores saved state, titles the header and requests the record keyed by rowId. onLoadFinish
 * fills four text views and hands res.results to a new PatientCheckJYAdapter for the list.
 * loadResId and contentResId give the base class the ids of the progress view and the content
 * view.
 */
package com.lanrelor.shaoxing.activity.patient;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.f2prateek.dart.InjectExtra;
import com.lanrelor.shaoxing.activity.base.BaseLoadViewActivity;
import com.lanrelor.shaoxing.activity.patient.adaper.PatientCheckJYAdapter;
import com.lanrelor.shaoxing.activity.patient.model.PatientCheckJYModel;
import com.lanrelor.shaoxing.activity.patient.task.PatientCheckJYTask;
import com.lanrelor.shaoxing.home.InstanceStateHelper;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.widget.HeaderView;

public class PatientCheckJYDetailActivity extends BaseLoadViewActivity<PatientCheckJYModel> {
    /**
     * Required; PatientCheckListFragment sets it for list items whose type is "1".
     */
    @InjectExtra("row_id")
    String rowId;

    @InjectView(R.id.no)
    TextView tvNo;
    @InjectView(R.id.name)
    TextView tvName;
    @InjectView(R.id.time)
    TextView tvTime;
    @InjectView(R.id.patient_name)
    TextView tvPatientName;
    @InjectView(R.id.list_view)
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_jy_detail);
        ViewInjector.inject(this);
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
        // Only a title is set here; there is no setBack call as in the other two detail screens.
        new HeaderView(this).setTitle(R.string.patient_check_title1);
        new PatientCheckJYTask(this, this).setParam("rowid", rowId).requestIndex();
    }

    @Override
    public void onLoadFinish(final PatientCheckJYModel res) {
        tvNo.setText(res.NO);
        tvName.setText(res.name);
        tvTime.setText(res.time);
        tvPatientName.setText(res.patientName);
        // A new adapter is built on every load, so it replaces any rows shown before.
        listView.setAdapter(new PatientCheckJYAdapter(this, res.results));
    }

    @Override
    protected int loadResId() {
        return R.id.pb_loading;
    }

    @Override
    protected int contentResId() {
        return R.id.content;
    }
}

/*
 * Shows one check record fetched by row id. onCreate sets the layout, binds the views, gives the
 * header the patient_check_title2 title with setBack, restores saved state and then requests the
 * record keyed by rowId. onLoadFinish receives the model and fills five text views. loadResId and
 * contentResId give the base class the ids of the progress view and the content view.
 */
package com.lanrelor.shaoxing.activity.patient;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.f2prateek.dart.InjectExtra;
import com.lanrelor.shaoxing.activity.base.BaseLoadViewActivity;
import com.lanrelor.shaoxing.activity.patient.model.PatientCheckJCModel;
import com.lanrelor.shaoxing.activity.patient.task.PatientCheckJCTask;
import com.lanrelor.shaoxing.home.InstanceStateHelper;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.widget.HeaderView;

public class PatientCheckJCDetailActivity extends BaseLoadViewActivity<PatientCheckJCModel> {
    /**
     * Required; PatientCheckListFragment supplies it for list items whose type is "2".
     */
    @InjectExtra("row_id")
    String rowId;
    @InjectView(R.id.no)
    TextView tvNo;
    @InjectView(R.id.name)
    TextView tvName;
    @InjectView(R.id.time)
    TextView tvTime;
    @InjectView(R.id.result)
    TextView tvResult;
    @InjectView(R.id.conclusion)
    TextView tvConclusion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_jc_detail);
        ViewInjector.inject(this);
        new HeaderView(this).setTitle(R.string.patient_check_title2).setBack();
        // This runs before the request, so a restored rowId is the one that gets sent.
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
        new PatientCheckJCTask(this, this).setParam("rowid", rowId).requestIndex();
    }

    @Override
    public void onLoadFinish(final PatientCheckJCModel res) {
        tvNo.setText(res.NO);
        tvName.setText(res.name);
        tvTime.setText(res.time);
        tvResult.setText(res.result);
        tvConclusion.setText(res.conclusion);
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

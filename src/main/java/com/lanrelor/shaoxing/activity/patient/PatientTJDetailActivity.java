/*
 * Lists the exam items passed in the reports extra under a title taken from the name extra. The
 * items go straight to PatientTJDetailAdapter, and because nothing is loaded, the empty view is
 * attached immediately.
 */
package com.lanrelor.shaoxing.activity.patient;

import android.os.Bundle;
import android.widget.ListView;

import com.lanrelor.shaoxing.activity.base.BaseActivity;
import com.lanrelor.shaoxing.activity.patient.adaper.PatientTJDetailAdapter;
import com.lanrelor.shaoxing.activity.patient.model.TJReportModel;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.widget.HeaderView;

import java.util.ArrayList;

/**
 * The items of one physical-exam (体检) group, passed by PatientCheckTJDetailActivity as the extras
 * reports and name.
 */
public class PatientTJDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_view);
        new HeaderView(this).setTitle(getIntent().getStringExtra("name")).setBack();
        ArrayList<TJReportModel> reports = getIntent().getParcelableArrayListExtra("reports");
        ListView listView = ViewInjector.findById(this, R.id.list_view);
        listView.setEmptyView(ViewInjector.findById(this, android.R.id.empty));
        listView.setAdapter(new PatientTJDetailAdapter(this, reports));
    }
}

package com.lanrelor.shaoxing.activity.patient;

import android.os.Bundle;

import com.lanrelor.shaoxing.activity.base.BaseFragmentActivity;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.widget.HeaderView;

/**
 * Hosts the list of past reservations matching the extras name, date and time sent by
 * PatientHistoryActivity.
 */
public class PatientHistoryResultActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_patient_history_result);
        new HeaderView(this).setTitle(R.string.patient_history_result).setBack();
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // PatientHistoryActivity always puts all three extras. If one is absent,
            // getStringExtra gives null and that null is passed on.
            getSupportFragmentManager().beginTransaction().replace(R.id.content,
                    PatientHistoryResultFragment.newInstance(getIntent().getStringExtra("name"),
                            getIntent().getStringExtra("date"), getIntent().getStringExtra("time"))).commit();
        }
    }
}

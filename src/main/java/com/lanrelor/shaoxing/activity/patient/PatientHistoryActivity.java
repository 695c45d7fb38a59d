package com.lanrelor.shaoxing.activity.patient;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanrelor.shaoxing.activity.base.BaseActivity;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.widget.HeaderView;

import java.util.Calendar;
import java.util.Locale;

/**
 * 历史预约: the doctor enters a patient name, picks a reserve date and a time of day, and the
 * search opens the matching past reservations. Each value left empty does not filter.
 */
public class PatientHistoryActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    private EditText etName;
    private TextView tvDate;
    private RadioGroup rgTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_patient_history);
        new HeaderView(this).setTitle(R.string.patient_history).setBack();
        etName = ViewInjector.findById(this, R.id.patient_name);
        tvDate = ViewInjector.findById(this, R.id.date);
        rgTime = ViewInjector.findById(this, R.id.time_group);
        tvDate.setOnClickListener(this);
        ViewInjector.findById(this, R.id.search).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.date) {
            Calendar c = Calendar.getInstance();
            // The picker always opens on today, not on a date already chosen.
            new DatePickerDialog(this, this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
        } else {
            // The time of day is sent as the reservations' time_desc; 不限 sends an empty value.
            String time = "";
            // With neither am nor pm checked, time stays empty.
            if (rgTime.getCheckedRadioButtonId() == R.id.time_am) {
                time = getString(R.string.patient_history_am);
            } else if (rgTime.getCheckedRadioButtonId() == R.id.time_pm) {
                time = getString(R.string.patient_history_pm);
            }
            Intent intent = new Intent(this, PatientHistoryResultActivity.class);
            // Trimmed, so a name of spaces alone is sent as empty.
            intent.putExtra("name", etName.getText().toString().trim());
            // The date is sent as the text on screen: what onDateSet wrote, or the layout's
            // initial text if no date was picked.
            intent.putExtra("date", tvDate.getText().toString());
            intent.putExtra("time", time);
            startActivity(intent);
        }
    }

    /**
     * Shows the date as yyyy-MM-dd, the form of the reservations' reserve_date.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // DatePicker months run from 0, hence month + 1; month 0 with day 7 gives "01-07". The
        // fixed locale keeps the digits ASCII whatever the device language.
        tvDate.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day));
    }
}

/*
 * Hosts the doctor's patient screen with three tabs (team, order patient and sign patient), each
 * showing its own fragment in R.id.content. Tab clicks call team, orderPatient or sighPatient.
 * Each first calls changeStatus to recolour the tab labels, move the underline and set the header
 * right button, then replaces the fragment. The isTeam flag that changeStatus sets decides whether
 * createTeam opens a create-team dialog or starts PatientHistoryActivity. onLoadFinish returns to
 * the team tab with a fresh TeamFragment.
 */
package com.lanrelor.shaoxing.activity.patient;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.lanrelor.shaoxing.activity.patient.model.TeamModel;
import com.lanrelor.shaoxing.home.AppConfig;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.OnLoadingDialogListener;
import com.lanrelor.shaoxing.widget.HeaderView;

public class PatientActivity extends FragmentActivity implements OnLoadingDialogListener<TeamModel> {

    @InjectView(R.id.btn_patient)
    TextView btnSign;
    @InjectView(R.id.order_patient)
    TextView btnPatient;
    @InjectView(R.id.team)
    TextView btnTeam;
    @InjectView(R.id.line_order)
    View lineOrder;
    @InjectView(R.id.line_patient)
    View linePatient;
    @InjectView(R.id.line_team)
    View lineTeam;
    @InjectView(R.id.header_right_btn)
    Button rightBtn;

    private AppConfig config;
    /**
     * Doctor values read in init and passed to the fragments; orderPatient and sighPatient rely on
     * init having filled them.
     */
    private String hospital_id;
    private String doctor_no;
    private String doctor_card;
    private String doctor_name;

    /**
     * Kept so CreateTeamDialogListener can dismiss the create-team dialog after sending its
     * request; it is null until createTeam first runs on the team tab.
     */
    AlertDialog ad;

    /**
     * True only while the team tab is active; changeStatus sets it and createTeam reads it.
     */
    private boolean isTeam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_my_patient);
        // Injection must come after setContentView and before changeStatus, which writes to every
        // injected view.
        ViewInjector.inject(this);
        // The order patient tab is the starting tab: its status is set here and init shows the
        // matching PatientFragment.
        changeStatus(1);
        init(savedInstanceState);
    }

    private void init(Bundle savedInstanceState) {
        config = AppConfig.getInstance(this);
        // hospital_id and doctor_no feed PatientFragment, while id_card and real_name feed
        // SignPatientFragment.
        hospital_id = config.getDecrypt("hospital_id");
        doctor_no = config.getDecrypt("doctor_no");
        doctor_card = config.getDecrypt("id_card");
        doctor_name = config.getDecrypt("real_name");
        new HeaderView(this).setTitle(R.string.home_patient);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, PatientFragment.newInstance(hospital_id, doctor_no)).commit();
        btnPatient.setTextColor(getResources().getColor(R.color.head));
    }

    @OnClick(R.id.header_left_small)
    public void back() {
        this.finish();
    }

    @OnClick(R.id.team)
    public void team() {

        changeStatus(0);
        // Each tab switch builds a new fragment instance through newInstance and replaces whatever
        // is currently shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, TeamFragment.newInstance()).commit();

    }

    @OnClick(R.id.order_patient)
    public void orderPatient() {
        changeStatus(1);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, PatientFragment.newInstance(hospital_id, doctor_no)).commit();
    }

    @OnClick(R.id.btn_patient)
    public void sighPatient() {
        changeStatus(2);

        getSupportFragmentManager().beginTransaction().replace(R.id.content, SignPatientFragment.newInstance(doctor_card, doctor_name)).commit();
    }

    // 0 = team tab, 1 = order patient tab, otherwise sign patient tab
    private void changeStatus(int status) {
        // Each branch gives the active tab label R.color.head and the others grey (83,83,83), and
        // shows only the active tab's underline. It also sets rightBtn: create-team text on the
        // team tab, patient-history text on the order tab, and hidden on the sign tab.
        if (status == 0) {
            isTeam = true;
            btnTeam.setTextColor(getResources().getColor(R.color.head));
            btnPatient.setTextColor(Color.rgb(83, 83, 83));
            btnSign.setTextColor(Color.rgb(83, 83, 83));
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setText(R.string.patient_team_create_team);
            lineTeam.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the unused underlines' layout space, so hiding them does not reflow
            // the tab row.
            lineOrder.setVisibility(View.INVISIBLE);
            linePatient.setVisibility(View.INVISIBLE);
        } else if (status == 1) {
            isTeam = false;
            rightBtn.setVisibility(View.VISIBLE);

            rightBtn.setText(R.string.patient_history);
            btnPatient.setTextColor(getResources().getColor(R.color.head));
            btnTeam.setTextColor(Color.rgb(83, 83, 83));
            btnSign.setTextColor(Color.rgb(83, 83, 83));

            lineTeam.setVisibility(View.INVISIBLE);
            lineOrder.setVisibility(View.VISIBLE);
            linePatient.setVisibility(View.INVISIBLE);
        } else {
            isTeam = false;
            // GONE removes the button and its space from the header, so the sign tab offers no
            // right-button action.
            rightBtn.setVisibility(View.GONE);
            btnSign.setTextColor(getResources().getColor(R.color.head));
            btnPatient.setTextColor(Color.rgb(83, 83, 83));
            btnTeam.setTextColor(Color.rgb(83, 83, 83));

            lineTeam.setVisibility(View.INVISIBLE);
            lineOrder.setVisibility(View.INVISIBLE);
            linePatient.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.header_right_btn)
    public void createTeam() {
        // On the team tab the button opens the dialog; otherwise it opens the history screen,
        // which by click is only reachable from the order tab because the sign tab hides the
        // button.
        if (isTeam) {
            View v = LayoutInflater.from(this).inflate(R.layout.layout_dialog_create_team, null, false);
            final TextView tv = (TextView) v.findViewById(R.id.content);
            ((TextView) v.findViewById(R.id.header)).setText(R.string.patient_team_create_team);
            AlertDialog.Builder adb = new AlertDialog.Builder(this);
            adb.setView(v);
            adb.setPositiveButton(R.string.dialog_ok, new CreateTeamDialogListener(this, tv));
            adb.setNegativeButton(R.string.dialog_cancle, new CancelDialogListener(this));
            // The dialog is stored in ad before it is shown so the OK listener can dismiss it.
            ad = adb.create();
            ad.show();
        } else {
            startActivity(new Intent(this, PatientHistoryActivity.class));
        }

    }


    @Override
    public void show() {

    }

    @Override
    public void dismiss(Message resultMsg) {

    }

    @Override
    public int getLoadingText() {
        return 0;
    }

    @Override
    public void onLoadFinish(TeamModel result) {
        changeStatus(0);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, TeamFragment.newInstance()).commit();

    }
}

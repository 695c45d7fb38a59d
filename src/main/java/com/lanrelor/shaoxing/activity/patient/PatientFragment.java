/*
 * Builds the doctor's reservation list. newInstance stores the hospital id and doctor number as
 * arguments, and onCreate reads them back and creates the one items list that the adapter wraps in
 * onViewCreated. onActivityCreated then starts PatientOrderRecordTask with this fragment as its
 * listener. The task's result refills that same list in onLoadFinish, and a row tap passes the
 * chosen patient's three extras to PatientRecordActivity.
 */
package com.lanrelor.shaoxing.activity.patient;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lanrelor.shaoxing.activity.base.BaseFragment;
import com.lanrelor.shaoxing.activity.patient.adaper.PatientAdapter;
import com.lanrelor.shaoxing.activity.patient.model.PatientModel;
import com.lanrelor.shaoxing.activity.patient.task.PatientOrderRecordTask;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.OnLoadingDialogListener;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 预约患者: the doctor's reservations of today and the coming days, one sticky header per date;
 * tapping a row opens that patient's record.
 */
public class PatientFragment extends BaseFragment implements AdapterView.OnItemClickListener, OnLoadingDialogListener<ArrayList<PatientModel>> {

    private StickyListHeadersListView listView;
    private View empty;
    private PatientAdapter adapter;
    private ArrayList<PatientModel> items;
    private String hospitalId;
    private String doctorNo;

    /**
     * The values go into the arguments bundle under hospital_id and doctor_no so that onCreate can
     * read them, including when the system recreates the fragment from its arguments.
     */
    public static PatientFragment newInstance(String hospitalId, String doctorNo) {
        PatientFragment fragment = new PatientFragment();
        Bundle args = new Bundle();
        args.putString("hospital_id", hospitalId);
        args.putString("doctor_no", doctorNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hospitalId = getArguments().getString("hospital_id");
        doctorNo = getArguments().getString("doctor_no");
        // The list is created once, before any view exists, and the adapter keeps a reference to
        // it. onLoadFinish therefore changes its contents in place instead of assigning a new
        // list.
        items = new ArrayList<PatientModel>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_patient_order, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = ViewInjector.findById(view, R.id.list_view);
        empty = ViewInjector.findById(view, android.R.id.empty);
        adapter = new PatientAdapter(getActivity(), items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The task shows its own loading dialog and calls onLoadFinish with the whole list.
        new PatientOrderRecordTask(getActivity(), this).setParam(hospitalId, doctorNo).requestIndex();
    }

    @Override
    public void onLoadFinish(ArrayList<PatientModel> result) {
        // Clearing first makes a repeated load replace the rows instead of adding to them: 3 old
        // rows followed by a result of 5 leaves 5, not 8.
        items.clear();
        items.addAll(result);
        adapter.notifyDataSetChanged();
    }

    /**
     * The fragment has no loading view of its own to show.
     */
    @Override
    public void show() {
    }

    /**
     * The empty text is attached only once a request has ended, so it does not show while loading.
     */
    @Override
    public void dismiss(Message msg) {
        listView.setEmptyView(empty);
    }

    @Override
    public int getLoadingText() {
        // No loading text resource is supplied.
        return 0;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is read through the adapter, so it is the model that was drawn at that position.
        // The extras id_card, patient_name and treate_card are the same keys SignPatientFragment
        // and PatientTeamResultActivity send to PatientRecordActivity.
        PatientModel model = adapter.getItem(position);
        Intent intent = new Intent(getActivity(), PatientRecordActivity.class);
        intent.putExtra("id_card", model.id_card);
        intent.putExtra("patient_name", model.name);
        intent.putExtra("treate_card", model.treate_card);
        startActivity(intent);
    }
}

package com.lanrelor.shaoxing.activity.patient;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanrelor.shaoxing.activity.base.BaseFragment;
import com.lanrelor.shaoxing.activity.patient.adaper.PatientSignAdapter;
import com.lanrelor.shaoxing.activity.patient.model.SignPatientModel;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.OnLoadingDialogListener;
import com.lanrelor.shaoxing.ui.RequestPagerBuilder;
import com.lanrelor.shaoxing.widget.CustomSearchView;

import java.util.ArrayList;

/**
 * 签约患者: the patients signed with this doctor and the state of each contract, filtered by name
 * as the doctor types; tapping a row opens that patient's record.
 */
public class SignPatientFragment extends BaseFragment implements AdapterView.OnItemClickListener, OnLoadingDialogListener<ArrayList<SignPatientModel>> {

    private ListView listView;
    private View empty;
    private PatientSignAdapter adapter;
    private String doctorCard;
    private String doctorName;

    public static SignPatientFragment newInstance(String doctorCard, String doctorName) {
        SignPatientFragment fragment = new SignPatientFragment();
        Bundle args = new Bundle();
        args.putString("doctor_card", doctorCard);
        args.putString("doctor_name", doctorName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments come only from newInstance. Without them getArguments() is null and this
        // line throws.
        doctorCard = getArguments().getString("doctor_card");
        doctorName = getArguments().getString("doctor_name");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_patient_sign, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = ViewInjector.findById(view, R.id.list_view);
        empty = ViewInjector.findById(view, android.R.id.empty);
        // The adapter starts empty. Its filter can only match patients that onLoadFinish has
        // already handed it.
        adapter = new PatientSignAdapter(getActivity(), new ArrayList<SignPatientModel>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The search bar is looked up in the activity, which holds this fragment's view by now.
        new CustomSearchView(getActivity()).setFilter(adapter.getFilter()).setHint(R.string.patient_name_hint);
        // onViewCreated runs before onActivityCreated, so the adapter exists when its filter is
        // taken above.
        new RequestPagerBuilder(getActivity(), this).api("api.sxpt.doctor.sign.patient.list")
                .param("doctor_card", doctorCard).param("doctor_name", doctorName)
                .all().setParse("arr", SignPatientModel.class).requestIndex();
    }

    @Override
    public void onLoadFinish(ArrayList<SignPatientModel> result) {
        adapter.setItems(result);
    }

    @Override
    public void show() {
    }

    /**
     * The empty text is attached only once the request has ended, so it does not show while
     * loading.
     */
    @Override
    public void dismiss(Message msg) {
        listView.setEmptyView(empty);
    }

    @Override
    public int getLoadingText() {
        // Zero because no loading text is shown.
        return 0;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's items are the filtered ones, so the position is read from the adapter.
        SignPatientModel model = adapter.getItem(position);
        Intent intent = new Intent(getActivity(), PatientRecordActivity.class);
        intent.putExtra("id_card", model.id_card);
        // This model's patient_name and card_no go out under the keys the other patient lists use
        // for name and treate_card.
        intent.putExtra("patient_name", model.patient_name);
        intent.putExtra("treate_card", model.card_no);
        startActivity(intent);
    }
}

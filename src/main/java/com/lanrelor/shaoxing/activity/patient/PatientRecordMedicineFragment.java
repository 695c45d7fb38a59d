/*
 * Shows one of two lists that were handed over at creation, with no request of its own.
 * newInstance puts both the visit list and the medicine list into the arguments together with a
 * type. onViewCreated reads the type back, takes only the matching list, and gives it to
 * PatientTreatementAdapter or PatientMedicineAdapter.
 */
package com.lanrelor.shaoxing.activity.patient;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanrelor.shaoxing.activity.base.BaseFragment;
import com.lanrelor.shaoxing.activity.patient.adaper.PatientMedicineAdapter;
import com.lanrelor.shaoxing.activity.patient.adaper.PatientTreatementAdapter;
import com.lanrelor.shaoxing.activity.patient.model.MedicineModel;
import com.lanrelor.shaoxing.activity.patient.model.TreatementModel;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;

import java.util.ArrayList;

/**
 * A tab of the patient record showing lists already loaded with it: type 1 the visits (就诊记录),
 * type 2 the medicines (用药记录).
 */
public class PatientRecordMedicineFragment extends BaseFragment {

    /**
     * Both lists are stored whatever the type, but onViewCreated reads only the one that the type
     * selects.
     */
    public static PatientRecordMedicineFragment newInstance(ArrayList<TreatementModel> treatList, ArrayList<MedicineModel> medicineList, int type) {
        PatientRecordMedicineFragment fragment = new PatientRecordMedicineFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("treat_list", treatList);
        args.putParcelableArrayList("medicine_list", medicineList);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_fragment_list_no_loading, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListView listView = ViewInjector.findById(view, android.R.id.list);
        // The empty view is attached at once because the data is already in the arguments. There
        // is no loading phase to hide it from, unlike the fragments that wait for a request.
        listView.setEmptyView(ViewInjector.findById(view, android.R.id.empty));
        // Only type 1 selects the visit list. Any other value, such as 2 or 0, falls through to
        // the medicine list.
        if (getArguments().getInt("type") == 1) {
            ArrayList<TreatementModel> treatList = getArguments().getParcelableArrayList("treat_list");
            listView.setAdapter(new PatientTreatementAdapter(getActivity(), treatList));
        } else {
            ArrayList<MedicineModel> medicineList = getArguments().getParcelableArrayList("medicine_list");
            listView.setAdapter(new PatientMedicineAdapter(getActivity(), medicineList));
        }
    }
}

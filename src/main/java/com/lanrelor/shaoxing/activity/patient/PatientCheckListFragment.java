/*
 * Lists a patient's check records and opens a detail screen when one is tapped. newInstance stores
 * the id card, patient name and treatment card in the arguments Bundle. onCreate copies them into
 * fields, and createLoader sends them as the request parameters zjhm, hzxm and kh. createAdapter
 * wraps the loaded list and shows the empty view when it has no rows, and onListItemClick chooses
 * the screen by the item's type.
 */
package com.lanrelor.shaoxing.activity.patient;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanrelor.shaoxing.activity.adapter.FactoryAdapter;
import com.lanrelor.shaoxing.activity.patient.adaper.PatientCheckListAdapter;
import com.lanrelor.shaoxing.activity.patient.model.PatientCheckListModel;
import com.lanrelor.shaoxing.activity.patient.task.PatientCheckListTask;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.ItemListFragment;
import com.lanrelor.shaoxing.ui.ListPagerRequestListener;

import java.util.ArrayList;
import java.util.List;

public class PatientCheckListFragment extends ItemListFragment<List<PatientCheckListModel>, PatientCheckListModel> {
    /**
     * Set only in onCreate; createLoader reads them, so it depends on onCreate having run first.
     */
    private String idCard;
    private String patientName;
    private String treateCard;
    @InjectView(android.R.id.empty)
    TextView tvEmpty;

    /**
     * The values go through the arguments Bundle because the platform restores arguments when it
     * recreates a fragment, and plain constructor parameters would not survive that.
     */
    public static PatientCheckListFragment newInstance(String idCard, String patientName, String treateCard) {
        PatientCheckListFragment fragment = new PatientCheckListFragment();
        Bundle args = new Bundle();
        args.putString("id_card", idCard);
        args.putString("patient_name", patientName);
        args.putString("treate_card", treateCard);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment was built with arguments, as newInstance
        // does; without them this line throws.
        idCard = getArguments().getString("id_card");
        patientName = getArguments().getString("patient_name");
        treateCard = getArguments().getString("treate_card");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.layout_fragment_list_no_loading, container, false);
        // The inflated view is passed as the source because the fragment's views are not yet in
        // the activity while onCreateView runs.
        ViewInjector.inject(this, contentView);
        return contentView;
    }

    @Override
    protected List<PatientCheckListModel> createListData() {
        return new ArrayList<>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        return new PatientCheckListTask(getActivity(), this).setParam("zjhm", idCard).setParam("hzxm", patientName).setParam("kh", treateCard);
    }

    @Override
    public int getLoadingText() {
        return 0;
    }

    @Override
    protected FactoryAdapter<PatientCheckListModel> createAdapter(List<PatientCheckListModel> res) {
        // An empty result makes the empty text visible; a non-empty result leaves its visibility
        // as it was.
        if (res.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
        }
        return new PatientCheckListAdapter(getActivity(), res);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        PatientCheckListModel model = (PatientCheckListModel) l.getItemAtPosition(position);
        // type picks the screen: "1" opens PatientCheckJYDetailActivity, "2" opens
        // PatientCheckJCDetailActivity and "3" opens PatientCheckTJDetailActivity, each given
        // rowId as row_id. Any other value opens nothing, and a null type throws
        // NullPointerException.
        if (model.type.equals("1")) {
            Intent intent = new Intent(getActivity(), PatientCheckJYDetailActivity.class);
            intent.putExtra("row_id", model.rowId);
            startActivity(intent);
        }
        if (model.type.equals("2")) {
            Intent intent = new Intent(getActivity(), PatientCheckJCDetailActivity.class);
            intent.putExtra("row_id", model.rowId);
            startActivity(intent);
        }
        if (model.type.equals("3")) {
            Intent intent = new Intent(getActivity(), PatientCheckTJDetailActivity.class);
            intent.putExtra("row_id", model.rowId);
            startActivity(intent);
        }
    }
}

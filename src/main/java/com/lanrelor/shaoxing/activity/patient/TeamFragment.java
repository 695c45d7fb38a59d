package com.lanrelor.shaoxing.activity.patient;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanrelor.shaoxing.activity.base.BaseFragment;
import com.lanrelor.shaoxing.activity.patient.adaper.PatientTeamAdapter;
import com.lanrelor.shaoxing.activity.patient.model.TeamModel;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.OnLoadingDialogListener;
import com.lanrelor.shaoxing.ui.RequestPagerBuilder;

import java.util.ArrayList;

/**
 * 我的团队: the doctor's teams with their member counts. Rows swipe open to rename or delete a
 * team (the adapter sends those requests with the host activity as target) and a tap opens the
 * team's members.
 */
public class TeamFragment extends BaseFragment implements PatientTeamAdapter.OnDataChange, OnLoadingDialogListener<ArrayList<TeamModel>> {

    private ListView listView;
    private View empty;
    private PatientTeamAdapter adapter;
    private ArrayList<TeamModel> items;

    public static TeamFragment newInstance() {
        return new TeamFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is created with the fragment; each view's adapter shares it, so onLoadFinish
        // updates it in place.
        items = new ArrayList<TeamModel>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_fragment_list_no_loading, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = ViewInjector.findById(view, android.R.id.list);
        empty = ViewInjector.findById(view, android.R.id.empty);
        adapter = new PatientTeamAdapter(getActivity(), items, getResources());
        // Set before the list is shown, so a rename or delete from any row can call refreshData.
        adapter.setOnDataChange(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshData();
    }

    /**
     * Reloads the whole list; the adapter calls it after a rename or a delete.
     */
    @Override
    public void refreshData() {
        // Every call sends a new request, including each one the adapter triggers after a rename
        // or delete.
        new RequestPagerBuilder(getActivity(), this).api("api.sxpt.doctor.get.group.list")
                .all().setParse("arr", TeamModel.class).requestIndex();
    }

    @Override
    public void onLoadFinish(ArrayList<TeamModel> result) {
        // Each result replaces the whole list, so when requests overlap, the one that finishes
        // last is shown.
        items.clear();
        items.addAll(result);
        // The open-row flags must match the new number of rows.
        adapter.clearFlag();
        adapter.notifyDataSetChanged();
    }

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
        // Zero because no loading text is shown.
        return 0;
    }
}

/*
 * Shows a searchable list of hospitals and returns the chosen one to the caller. onCreate builds
 * the header and search box, binds the list and requests the hospital list. The parsed array
 * arrives in onLoadFinish, which installs an adapter and hands its filter to the search box.
 * Selecting a row sends the hospital's name and id back with result code 200 and finishes the
 * activity.
 */
package com.lanrelor.shaoxing.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.lanrelor.shaoxing.activity.base.BaseLoadingActivity;
import com.lanrelor.shaoxing.activity.user.adaper.ListItemFristChooseHospitalAdapter;
import com.lanrelor.shaoxing.activity.user.model.FirstLoginChooseHospitalModel;
import com.lanrelor.shaoxing.home.InstanceStateHelper;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.RequestPagerBuilder;
import com.lanrelor.shaoxing.widget.CustomSearchView;
import com.lanrelor.shaoxing.widget.HeaderView;

import java.util.ArrayList;

/**
 * 第一次登录选择医院
 */
public class FristLoginChooseHospitalActivity extends BaseLoadingActivity<ArrayList<FirstLoginChooseHospitalModel>> implements
        AdapterView.OnItemClickListener,CustomSearchView.OnSearchListener {

    @InjectView(R.id.list_view) ListView list_view;
    private CustomSearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_list);
        new HeaderView(this).setTitle(R.string.hospital_choose);

        searchView=new CustomSearchView(this);
        searchView.setGoneButton(false).setHint(R.string.search_edit_hint)
                .setOnSearchListener(this);
        ViewInjector.inject(this);
        InstanceStateHelper.restoreInstanceState(FristLoginChooseHospitalActivity.this, savedInstanceState);
        init();
    }

    private void init() {
        // Parses the response's "arr" array into FirstLoginChooseHospitalModel items, which arrive
        // as a list in onLoadFinish.
        new RequestPagerBuilder(this, this).api("api.sxpt.doctor.get.hospital.list")
                .setParse("arr", FirstLoginChooseHospitalModel.class).requestIndex();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onLoadFinish(ArrayList<FirstLoginChooseHospitalModel> resultList) {
        // An empty result installs no adapter and no click listener, which leaves the list blank
        // and its rows unclickable.
        if (resultList.size() > 0) {
            ListItemFristChooseHospitalAdapter adapter = new ListItemFristChooseHospitalAdapter(this, resultList);
            // The search box gets the adapter's filter, which ties it to this list's data.
            searchView.setFilter(adapter.getFilter());
            list_view.setAdapter(adapter);
            list_view.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from the list's adapter at the clicked position.
        FirstLoginChooseHospitalModel map = (FirstLoginChooseHospitalModel) list_view.getItemAtPosition(position);
        Intent intent = new Intent();
        intent.putExtra("hospital_name", map.yymc);
        intent.putExtra("hospital_id", map.yydm);
        // The caller reads hospital_name and hospital_id from the returned intent and must check
        // for result code 200.
        setResult(200, intent);
        finish();
    }

    @Override
    public boolean verify(String valid) {
        return false;
    }

    @Override
    public void search(String result) {

    }
}

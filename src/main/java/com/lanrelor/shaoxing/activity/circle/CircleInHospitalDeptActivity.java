/*
 * Lists departments and opens the relationship list for the department tapped. onCreate sets the
 * layout, binds the views, restores state and starts the department request in init; the answer
 * comes to onLoadFinish and becomes the list's adapter. A tapped row starts CircleInJobActivity
 * with the department name and type 1. A search opens CircleSearchActivity with the typed text.
 */
package com.lanrelor.shaoxing.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.lanrelor.shaoxing.activity.base.BaseLoadingActivity;
import com.lanrelor.shaoxing.activity.circle.adapter.ListItemCircleInHospitalDeptAdapter;
import com.lanrelor.shaoxing.activity.circle.model.DeptModel;
import com.lanrelor.shaoxing.home.InstanceStateHelper;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.RequestPagerBuilder;
import com.lanrelor.shaoxing.widget.CustomSearchView;
import com.lanrelor.shaoxing.widget.HeaderView;

import java.util.ArrayList;

public class CircleInHospitalDeptActivity extends BaseLoadingActivity<ArrayList<DeptModel>> implements AdapterView.OnItemClickListener, CustomSearchView.OnSearchListener {

    @InjectView(R.id.list_view)
    ListView list_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_list);
        // Binding must follow setContentView, since the views are found in that layout, and must
        // come before init, which uses list_view.
        ViewInjector.inject(this);
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
        init();
        new HeaderView(this).setTitle(R.string.circle_friends_in_hospital);

        new CustomSearchView(this).setHint(R.string.circle_friends_search_tip).setEmpty(R.string.circle_friends_search_tip).setOnSearchListener(this);
    }


    private void init(){
        new RequestPagerBuilder(this, this).api("api.doctor.department.list").setParse("department_msg", DeptModel.class).requestIndex();
        list_view.setOnItemClickListener(this);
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
    public void onLoadFinish(ArrayList<DeptModel> result) {
        // An empty result sets no adapter, so the list stays blank.
        if(result.size() > 0){
            list_view.setAdapter(new ListItemCircleInHospitalDeptAdapter(this, result));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DeptModel model = (DeptModel)list_view.getItemAtPosition(position);
        // type 1 makes CircleInJobActivity filter by dept_name and hide its own search bar.
        startActivity(new Intent(this, CircleInJobActivity.class).putExtra("dept_name", model.dept_name).putExtra("type", 1));
    }

    @Override
    public void search(String text) {
        startActivity(new Intent(this, CircleSearchActivity.class).putExtra("text", text));
    }

    @Override
    public boolean verify(String text) {
        return true;
    }
}

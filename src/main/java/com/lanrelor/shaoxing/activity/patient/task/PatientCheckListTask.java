/*
 * Loads the check report list from api.get.all.report.list for a PatientCheckListFragment, a page
 * at a time. It drives an AppHttpPageRequest: requestIndex calls requestMax, requestNext calls
 * request, and hasMore returns the request's isEnd value. The list array in each reply becomes
 * PatientCheckListModel objects, which result forwards to the fragment's onLoadFinish.
 * beforeRequest and finishRequest only call the base class.
 */
package com.lanrelor.shaoxing.activity.patient.task;

import android.app.Activity;
import android.os.Message;

import com.lanrelor.shaoxing.activity.patient.PatientCheckListFragment;
import com.lanrelor.shaoxing.activity.patient.model.PatientCheckListModel;
import com.lanrelor.shaoxing.ui.ListPagerRequestListener;
import com.lanrelor.shaoxing.ui.RequestCallBackAdapter;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能:患者检查列表task
 */
public class PatientCheckListTask extends RequestCallBackAdapter<ArrayList<PatientCheckListModel>> implements ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<PatientCheckListModel>> appHttpRequest;


    public PatientCheckListTask(Activity context, Object target) {
        super(context, target);
        appHttpRequest = new AppHttpPageRequest<>(context, this);
        appHttpRequest.setApiName("api.get.all.report.list");
    }

    public PatientCheckListTask setParam(String name, String value){
        appHttpRequest.add(name, value);
        return this;
    }

    @Override
    public void beforeRequest() {
        super.beforeRequest();
    }

    @Override
    public void finishRequest(Message msg) {
        super.finishRequest(msg);
    }

    @Override
    public ArrayList<PatientCheckListModel> parse(JSONObject jsonObject) {
        // If the reply has no list array, parse returns null rather than an empty list, so the
        // fragment's onLoadFinish gets null in that case. A list of three objects gives three
        // models in reply order.
        JSONArray jsonArray = jsonObject.optJSONArray("list");
        ArrayList<PatientCheckListModel> patientCheckListModels = null;
        if (jsonArray != null) {
            patientCheckListModels = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // For an entry that is not a JSON object, optJSONObject gives null, and that null
                // is handed to the model constructor as is.
                PatientCheckListModel vo = new PatientCheckListModel(jsonArray.optJSONObject(i));
                patientCheckListModels.add(vo);
            }
        }
        return patientCheckListModels;
    }

    @Override
    public void result(ArrayList<PatientCheckListModel> patientCheckListModels) {
        PatientCheckListFragment fragment = (PatientCheckListFragment) getTarget();
        fragment.onLoadFinish(patientCheckListModels);
    }

    @Override
    public void requestIndex() {
        appHttpRequest.requestMax();
    }

    @Override
    public void requestNext() {
        appHttpRequest.request();
    }

    @Override
    public boolean hasMore() {
        return appHttpRequest.isEnd();
    }
}

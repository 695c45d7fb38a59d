/*
 * Wraps an AppHttpPageRequest for api.sxpt.history.doctor.reserve.list and delivers each page to
 * the fragment's onLoadFinish. Fields added through setParam are held on one page request.
 * requestIndex starts with requestInit, requestNext asks with request, and hasMore reports isEnd.
 * parse fills PatientModel objects from the reply's arr array and result passes them on. No dialog
 * is shown, and finishRequest only calls the base class.
 */
package com.lanrelor.shaoxing.activity.patient.task;

import android.app.Activity;
import android.os.Message;

import com.lanrelor.shaoxing.activity.patient.PatientHistoryResultFragment;
import com.lanrelor.shaoxing.activity.patient.model.PatientModel;
import com.lanrelor.shaoxing.ui.ListPagerRequestListener;
import com.lanrelor.shaoxing.ui.RequestCallBackAdapter;
import com.lanrelor.shaoxing.utils.ParseUtil;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Pages through the doctor's reservation history for PatientHistoryResultFragment.
 */
public class PatientSearchTask extends RequestCallBackAdapter<ArrayList<PatientModel>> implements ListPagerRequestListener {

    /**
     * Page request owned by this task, so fields added through setParam are held on the same
     * object used for every page.
     */
    private AppHttpPageRequest<ArrayList<PatientModel>> appHttpRequest;

    public PatientSearchTask(Activity context, Object target) {
        super(context, target);
        appHttpRequest = new AppHttpPageRequest<>(context, this);
        appHttpRequest.setApiName("api.sxpt.history.doctor.reserve.list");
    }

    public PatientSearchTask setParam(String name, String value){
        appHttpRequest.add(name, value);
        return this;
    }

    @Override
    public ArrayList<PatientModel> parse(JSONObject jsonObject) {
        // A missing arr gives a null jsonArray, which is passed to parseList as is.
        JSONArray jsonArray = jsonObject.optJSONArray("arr");
        ArrayList<PatientModel> patientModels = new ArrayList<>();
        ParseUtil.parseList(patientModels, jsonArray, PatientModel.class);
        // The local list is returned, in whatever order parseList fills it, not parseList's own
        // return value.
        return patientModels;
    }

    @Override
    public void result(ArrayList<PatientModel> patientModels) {
        // The target must be a PatientHistoryResultFragment, or this cast throws
        // ClassCastException.
        PatientHistoryResultFragment fragment = (PatientHistoryResultFragment) getTarget();
        fragment.onLoadFinish(patientModels);
    }

    @Override
    public void finishRequest(Message msg) {
        super.finishRequest(msg);
    }

    @Override
    public void requestIndex() {
        // The first load uses requestInit, and later pages come from requestNext.
        appHttpRequest.requestInit();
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

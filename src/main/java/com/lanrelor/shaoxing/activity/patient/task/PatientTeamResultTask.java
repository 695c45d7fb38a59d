/*
 * Loads a team's member list from api.sxpt.doctor.get.group.member.list for a
 * PatientTeamResultActivity, behind a loading dialog. Fields added through setParam sit on one
 * AppHttpPageRequest. requestIndex calls requestMax, requestNext calls request, and hasMore
 * returns isEnd. beforeRequest shows the dialog and finishRequest dismisses it, both after the
 * base class call. parse fills PatientModel objects from the reply's arr array and result gives
 * them to the activity's onLoadFinish.
 */
package com.lanrelor.shaoxing.activity.patient.task;

import android.app.Activity;
import android.app.Dialog;
import android.os.Message;

import com.lanrelor.shaoxing.activity.patient.PatientTeamResultActivity;
import com.lanrelor.shaoxing.activity.patient.model.PatientModel;
import com.lanrelor.shaoxing.ui.ListPagerRequestListener;
import com.lanrelor.shaoxing.ui.RequestCallBackAdapter;
import com.lanrelor.shaoxing.utils.DialogHelper;
import com.lanrelor.shaoxing.utils.ParseUtil;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 功能:团队成员
 */
public class PatientTeamResultTask extends RequestCallBackAdapter<ArrayList<PatientModel>> implements ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<PatientModel>> appHttpPageRequest;
    /**
     * Built once from the constructor's activity and shared by each request the task sends.
     */
    private Dialog loading;

    public PatientTeamResultTask(Activity context, Object target) {
        super(context, target);
        appHttpPageRequest = new AppHttpPageRequest<>(context, this);
        appHttpPageRequest.setApiName("api.sxpt.doctor.get.group.member.list");
        loading = DialogHelper.loadingDialog(context);
    }

    public PatientTeamResultTask setParam(String name, String value) {
        appHttpPageRequest.add(name, value);
        return this;
    }

    @Override
    public void beforeRequest() {
        super.beforeRequest();
        loading.show();
    }

    @Override
    public void finishRequest(Message msg) {
        super.finishRequest(msg);
        loading.dismiss();
    }

    @Override
    public ArrayList<PatientModel> parse(JSONObject jsonObject) {
        // The local list is returned whatever parseList returns, so the activity gets this list
        // object even when arr is empty.
        ArrayList<PatientModel> patientModels = new ArrayList<>();
        ParseUtil.parseList(patientModels, jsonObject.optJSONArray("arr"), PatientModel.class);
        return patientModels;
    }

    @Override
    public void result(ArrayList<PatientModel> patientModels) {
        PatientTeamResultActivity activity = (PatientTeamResultActivity) getTarget();
        activity.onLoadFinish(patientModels);
    }

    @Override
    public void requestIndex() {
        // The first page is requested with requestMax, and each following page with requestNext.
        appHttpPageRequest.requestMax();
    }

    @Override
    public void requestNext() {
        appHttpPageRequest.request();
    }

    @Override
    public boolean hasMore() {
        return appHttpPageRequest.isEnd();
    }
}

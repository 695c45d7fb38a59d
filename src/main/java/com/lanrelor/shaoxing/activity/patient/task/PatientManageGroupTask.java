/*
 * Loads the doctor's team list from api.sxpt.doctor.get.group.list for a PatientRecordActivity,
 * behind a loading dialog. It uses an AppHttpPageRequest: requestIndex calls requestMax,
 * requestNext calls request, and hasMore returns isEnd. The dialog is shown in beforeRequest and
 * dismissed in finishRequest, each after the base class call. The arr entries in each reply become
 * TeamModel objects, which result passes to the target's onLoadFinish.
 */
package com.lanrelor.shaoxing.activity.patient.task;

import android.app.Activity;
import android.app.Dialog;
import android.os.Message;

import com.lanrelor.shaoxing.activity.patient.PatientRecordActivity;
import com.lanrelor.shaoxing.activity.patient.model.TeamModel;
import com.lanrelor.shaoxing.ui.ListPagerRequestListener;
import com.lanrelor.shaoxing.ui.RequestCallBackAdapter;
import com.lanrelor.shaoxing.utils.DialogHelper;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能:获取团队列表
 */
public class PatientManageGroupTask extends RequestCallBackAdapter<ArrayList<TeamModel>> implements ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<TeamModel>> appHttpRequest;
    /**
     * One dialog per task, built from the constructor's activity and reused by each request.
     */
    private Dialog loading;

    public PatientManageGroupTask(Activity context, Object target) {
        super(context, target);
        appHttpRequest = new AppHttpPageRequest<>(context, this);
        appHttpRequest.setApiName("api.sxpt.doctor.get.group.list");
        loading = DialogHelper.loadingDialog(context);
    }

    public PatientManageGroupTask setParam(String name, String value){
        appHttpRequest.add(name, value);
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
    public ArrayList<TeamModel> parse(JSONObject jsonObject) {
        ArrayList<TeamModel> teamModels = new ArrayList<>();
        // Models are built in the order of the arr array; for example, two team objects give a
        // two-element list, and an empty arr gives an empty list rather than null.
        JSONArray arr = jsonObject.optJSONArray("arr");
        for(int i = 0; i < arr.length(); i++){
            TeamModel vo = new TeamModel(arr.optJSONObject(i));
            teamModels.add(vo);
        }
        return teamModels;
    }

    @Override
    public void result(ArrayList<TeamModel> teamModels) {
        PatientRecordActivity activity = (PatientRecordActivity) getTarget();
        activity.onLoadFinish(teamModels);
    }

    @Override
    public void requestIndex() {
        // The first load goes through requestMax, and later pages come from requestNext.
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

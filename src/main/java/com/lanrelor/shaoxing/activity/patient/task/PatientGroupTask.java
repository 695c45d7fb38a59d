/*
 * Sends a group-member request and gives the member in the reply to a PatientRecordActivity. The
 * default endpoint is api.sxpt.doctor.add.group.member. setApiName swaps the endpoint on the same
 * request object, so one task can call another endpoint whose reply carries the same patient
 * object. parse turns the reply's patient object into a TeamMemberModel and result gives it to the
 * target's onLoadFinish. requestIndex is the only method here that sends.
 */
package com.lanrelor.shaoxing.activity.patient.task;

import android.app.Activity;

import com.lanrelor.shaoxing.activity.patient.PatientRecordActivity;
import com.lanrelor.shaoxing.activity.patient.model.TeamMemberModel;
import com.lanrelor.shaoxing.ui.ListPagerRequestListener;
import com.lanrelor.shaoxing.ui.RequestCallBackAdapter;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

/**
 * 功能:添加团队成员，接口可通过 setApiName 更换
 */
public class PatientGroupTask extends RequestCallBackAdapter<TeamMemberModel> implements ListPagerRequestListener {

    private AppHttpRequest<TeamMemberModel> appHttpRequest;

    public PatientGroupTask(Activity context, Object target) {
        super(context, target);
        appHttpRequest = new AppHttpRequest<>(context, this);
        appHttpRequest.setApiName("api.sxpt.doctor.add.group.member");
    }

    /**
     * Replaces the name set in the constructor, so call it before requestIndex. It returns this so
     * it chains with setParam.
     */
    public PatientGroupTask setApiName(String apiName){
        appHttpRequest.setApiName(apiName);
        return this;
    }

    public PatientGroupTask setParam(String name, String value){
        appHttpRequest.add(name, value);
        return this;
    }

    @Override
    public TeamMemberModel parse(JSONObject jsonObject) {
        // A missing patient object reaches the TeamMemberModel constructor as null.
        return new TeamMemberModel(jsonObject.optJSONObject("patient"));
    }

    @Override
    public void result(TeamMemberModel teamMemberModel) {
        PatientRecordActivity activity = (PatientRecordActivity) getTarget();
        activity.onLoadFinish(teamMemberModel);
    }

    @Override
    public void requestIndex() {
        appHttpRequest.request();
    }

    @Override
    public void requestNext() {
    }

    @Override
    public boolean hasMore() {
        return false;
    }
}

/*
 * Sends the api.sxpt.doctor.add.group request and gives the team list in the reply to a
 * PatientRecordActivity. Callers add fields with setParam and then call requestIndex. parse turns
 * the reply into TeamModel objects and result passes them to the target's onLoadFinish. It is a
 * single call: requestNext is empty and hasMore is always false.
 */
package com.lanrelor.shaoxing.activity.patient.task;

import android.app.Activity;

import com.lanrelor.shaoxing.activity.patient.PatientRecordActivity;
import com.lanrelor.shaoxing.activity.patient.model.TeamModel;
import com.lanrelor.shaoxing.ui.ListPagerRequestListener;
import com.lanrelor.shaoxing.ui.RequestCallBackAdapter;
import com.lanrelor.shaoxing.utils.ParseUtil;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 功能:新建团队
 */
public class PatientAddGroupTask extends RequestCallBackAdapter<ArrayList<TeamModel>> implements ListPagerRequestListener {

    /**
     * Owned by this task, with the API name set once in the constructor; setParam adds fields to
     * this object and requestIndex sends it.
     */
    private AppHttpRequest<ArrayList<TeamModel>> appHttpRequest;

    public PatientAddGroupTask(Activity context, Object target) {
        super(context, target);
        appHttpRequest = new AppHttpRequest<>(context, this);
        appHttpRequest.setApiName("api.sxpt.doctor.add.group");
    }

    public PatientAddGroupTask setParam(String name, String value){
        appHttpRequest.add(name, value);
        return this;
    }

    @Override
    public ArrayList<TeamModel> parse(JSONObject jsonObject) {
        ArrayList<TeamModel> teamModels = new ArrayList<>();
        // Each entry of the reply's arr array is parsed as a TeamModel into the local list, and
        // that local list is returned whatever parseList itself returns.
        ParseUtil.parseList(teamModels, jsonObject.optJSONArray("arr"), TeamModel.class);
        return teamModels;
    }

    @Override
    public void result(ArrayList<TeamModel> teamModels) {
        PatientRecordActivity activity = (PatientRecordActivity) getTarget();
        activity.onLoadFinish(teamModels);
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

/*
 * Sends api.sxpt.doctor.delete.group.member and reports the reply's ret_info text to a
 * PatientRecordActivity. setParam adds request fields and requestIndex sends the single request.
 * parse extracts the text and result passes it to the target's onLoadFinish.
 */
package com.lanrelor.shaoxing.activity.patient.task;

import android.app.Activity;

import com.lanrelor.shaoxing.activity.patient.PatientRecordActivity;
import com.lanrelor.shaoxing.ui.ListPagerRequestListener;
import com.lanrelor.shaoxing.ui.RequestCallBackAdapter;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

/**
 * 功能: 删除成员
 */
public class PatientDeleteMemTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener {

    private AppHttpRequest<String> request;

    public PatientDeleteMemTask(Activity activity, Object target) {
        super(activity, target);
        request = new AppHttpRequest<>(activity, this);
        request.setApiName("api.sxpt.doctor.delete.group.member");
    }

    public PatientDeleteMemTask setParam(String name, String value) {
        request.add(name, value);
        return this;
    }

    @Override
    public String parse(JSONObject jsonObject) {
        // optString gives a default string instead of null when ret_info is missing, so parse
        // never returns null.
        return jsonObject.optString("ret_info");
    }

    @Override
    public void result(String retInfo) {
        PatientRecordActivity activity = (PatientRecordActivity) getTarget();
        activity.onLoadFinish(retInfo);
    }

    @Override
    public void requestIndex() {
        request.request();
    }

    /**
     * Empty: a delete is one request, and hasMore is fixed at false.
     */
    @Override
    public void requestNext() {
    }

    @Override
    public boolean hasMore() {
        return false;
    }
}

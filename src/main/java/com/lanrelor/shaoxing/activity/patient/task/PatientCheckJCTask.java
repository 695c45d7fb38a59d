/*
 * Fetches one api.jc.detail record for a PatientCheckJCDetailActivity. Fields are added with
 * setParam and requestIndex sends the single request. parse wraps the reply's result object in a
 * PatientCheckJCModel, and result gives it to the target's onLoadFinish; there is no second page.
 */
package com.lanrelor.shaoxing.activity.patient.task;

import android.app.Activity;

import com.lanrelor.shaoxing.activity.patient.PatientCheckJCDetailActivity;
import com.lanrelor.shaoxing.activity.patient.model.PatientCheckJCModel;
import com.lanrelor.shaoxing.ui.ListPagerRequestListener;
import com.lanrelor.shaoxing.ui.RequestCallBackAdapter;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

public class PatientCheckJCTask extends RequestCallBackAdapter<PatientCheckJCModel> implements ListPagerRequestListener {

    private AppHttpRequest<PatientCheckJCModel> appHttpRequest;

    public PatientCheckJCTask(Activity context, Object target) {
        super(context, target);
        appHttpRequest = new AppHttpRequest<>(context, this);
        appHttpRequest.setApiName("api.jc.detail");
    }

    public PatientCheckJCTask setParam(String name, String value){
        appHttpRequest.add(name, value);
        return this;
    }

    @Override
    public PatientCheckJCModel parse(JSONObject jsonObject) {
        // optJSONObject yields null when result is absent or is not an object, and that null goes
        // to the model constructor unchanged.
        return new PatientCheckJCModel(jsonObject.optJSONObject("result"));
    }

    @Override
    public void result(PatientCheckJCModel model) {
        PatientCheckJCDetailActivity activity = (PatientCheckJCDetailActivity) getTarget();
        activity.onLoadFinish(model);
    }

    @Override
    public void requestIndex() {
        appHttpRequest.request();
    }

    /**
     * Empty, because the whole record comes from the one request that requestIndex sends.
     */
    @Override
    public void requestNext() {
    }

    @Override
    public boolean hasMore() {
        return false;
    }
}

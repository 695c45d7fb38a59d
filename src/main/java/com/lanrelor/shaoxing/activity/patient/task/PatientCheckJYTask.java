/*
 * Fetches one api.jy.detail record for a PatientCheckJYDetailActivity in a single request.
 * setParam adds fields, requestIndex sends, and parse wraps the reply's result object in a
 * PatientCheckJYModel. result then passes that model to the target's onLoadFinish, and hasMore is
 * fixed at false.
 */
package com.lanrelor.shaoxing.activity.patient.task;

import android.app.Activity;

import com.lanrelor.shaoxing.activity.patient.PatientCheckJYDetailActivity;
import com.lanrelor.shaoxing.activity.patient.model.PatientCheckJYModel;
import com.lanrelor.shaoxing.ui.ListPagerRequestListener;
import com.lanrelor.shaoxing.ui.RequestCallBackAdapter;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

public class PatientCheckJYTask extends RequestCallBackAdapter<PatientCheckJYModel> implements ListPagerRequestListener {

    private AppHttpRequest<PatientCheckJYModel> appHttpRequest;

    public PatientCheckJYTask(Activity context, Object target) {
        super(context, target);
        appHttpRequest = new AppHttpRequest<>(context, this);
        appHttpRequest.setApiName("api.jy.detail");
    }

    public PatientCheckJYTask setParam(String name, String value){
        appHttpRequest.add(name, value);
        return this;
    }

    @Override
    public PatientCheckJYModel parse(JSONObject jsonObject) {
        // A missing or non-object result reaches the PatientCheckJYModel constructor as null,
        // because optJSONObject does not throw.
        return new PatientCheckJYModel(jsonObject.optJSONObject("result"));
    }

    @Override
    public void result(PatientCheckJYModel model) {
        PatientCheckJYDetailActivity activity = (PatientCheckJYDetailActivity) getTarget();
        activity.onLoadFinish(model);
    }

    @Override
    public void requestIndex() {
        appHttpRequest.request();
    }

    /**
     * Nothing to do here, since the detail is not paged and requestIndex makes the only request.
     */
    @Override
    public void requestNext() {
    }

    @Override
    public boolean hasMore() {
        return false;
    }
}

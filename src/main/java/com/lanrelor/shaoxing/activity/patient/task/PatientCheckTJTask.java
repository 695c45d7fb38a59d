/*
 * Fetches one api.tj.detail record for a PatientCheckTJDetailActivity while a loading dialog is on
 * screen. The dialog is built once in the constructor, shown in beforeRequest and dismissed in
 * finishRequest, each after the base class call. parse wraps the reply's result object in a
 * PatientCheckTJModel and result gives it to the target's onLoadFinish. requestNext is empty and
 * hasMore is false, so requestIndex is the only method here that sends.
 */
package com.lanrelor.shaoxing.activity.patient.task;

import android.app.Activity;
import android.app.Dialog;
import android.os.Message;

import com.lanrelor.shaoxing.activity.patient.PatientCheckTJDetailActivity;
import com.lanrelor.shaoxing.activity.patient.model.PatientCheckTJModel;
import com.lanrelor.shaoxing.ui.ListPagerRequestListener;
import com.lanrelor.shaoxing.ui.RequestCallBackAdapter;
import com.lanrelor.shaoxing.utils.DialogHelper;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

public class PatientCheckTJTask extends RequestCallBackAdapter<PatientCheckTJModel> implements ListPagerRequestListener {

    private AppHttpRequest<PatientCheckTJModel> appHttpRequest;

    /**
     * Created once per task from the constructor's activity and reused for each request this task
     * sends.
     */
    private Dialog loading;

    public PatientCheckTJTask(Activity context, Object target) {
        super(context, target);
        appHttpRequest = new AppHttpRequest<>(context, this);
        appHttpRequest.setApiName("api.tj.detail");
        loading = DialogHelper.loadingDialog(context);
    }

    public PatientCheckTJTask setParam(String name, String value){
        appHttpRequest.add(name, value);
        return this;
    }

    @Override
    public PatientCheckTJModel parse(JSONObject jsonObject) {
        // A missing or non-object result is passed on as null, since optJSONObject returns null
        // instead of throwing.
        return new PatientCheckTJModel(jsonObject.optJSONObject("result"));
    }

    @Override
    public void result(PatientCheckTJModel model) {
        PatientCheckTJDetailActivity activity = (PatientCheckTJDetailActivity) getTarget();
        activity.onLoadFinish(model);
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
}

/*
 * Sends one request to api.sxpt.doctor.question.ask for a patient and hands the returned order id
 * to the consult screen that started it. The constructor fixes the API name and setParam adds
 * patient_id. Either requestIndex or requestNext then sends the request. parse turns the response
 * JSON into a Long, and result forwards it to the target activity.
 */
package com.lanrelor.shaoxing.activity.consult.task;

import android.app.Activity;

import com.lanrelor.shaoxing.activity.consult.ConsultHistoryQuestionActivity;
import com.lanrelor.shaoxing.activity.consult.ConsultQuestionTalkActivity;
import com.lanrelor.shaoxing.ui.ListPagerRequestListener;
import com.lanrelor.shaoxing.ui.RequestCallBackAdapter;
import com.pelvofen.httpclient.adapter.AppHttpFileRequest;

import org.json.JSONObject;

public class ConsultQuestionAskTask extends RequestCallBackAdapter<Long> implements ListPagerRequestListener {

    private AppHttpFileRequest<Long> appHttpRequest;


    public ConsultQuestionAskTask(Activity activity, Object target) {
        super(activity, target);
        appHttpRequest = new AppHttpFileRequest<Long>(activity, this);
        appHttpRequest.setApiName("api.sxpt.doctor.question.ask");
    }


    public ConsultQuestionAskTask setParam(String patientId) {
        appHttpRequest.add("patient_id", patientId);
        return this;
    }

    @Override
    public int getSuccess() {
        return 0;
    }

    @Override
    public int getError() {
        return -1;
    }


    /**
     * Both paging entry points send the same request, and hasMore is fixed at true, so this task
     * makes a single call rather than walking through pages.
     */
    @Override
    public void requestIndex() {
        appHttpRequest.request();
    }

    @Override
    public void requestNext() {
        appHttpRequest.request();
    }

    @Override
    public boolean hasMore() {
        return true;
    }

    @Override
    public void result(Long result) {
        // The target must be a ConsultHistoryQuestionActivity or a ConsultQuestionTalkActivity;
        // any other type fails the cast in the else branch.
        if (getTarget() instanceof ConsultHistoryQuestionActivity) {
            ((ConsultHistoryQuestionActivity) getTarget()).onAskFinished(result);
        } else {
            ((ConsultQuestionTalkActivity) getTarget()).onAskFinished(result);
        }
    }

    @Override
    public Long parse(JSONObject jsonObject) {
        // optLong yields 0 when order_id is absent or not numeric, so a missing id comes out of
        // parse as 0 rather than throwing.
        return jsonObject.optLong("order_id");
    }
}

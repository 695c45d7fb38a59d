/*
 * Asks the server, through api.question.doctor.close, to close the question with the given id, and
 * reports completion to ConsultQuestionTalkActivity. setParam must be called before requestIndex
 * or requestNext, which both send the same request.
 */
package com.lanrelor.shaoxing.activity.consult.task;

import android.app.Activity;

import com.lanrelor.shaoxing.activity.consult.ConsultQuestionTalkActivity;
import com.lanrelor.shaoxing.ui.ListPagerRequestListener;
import com.lanrelor.shaoxing.ui.RequestCallBackAdapter;
import com.pelvofen.httpclient.adapter.AppHttpFileRequest;

import org.json.JSONObject;

public class ConsultQuestionCloseTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener {

    private AppHttpFileRequest<String> appHttpRequest;


    public ConsultQuestionCloseTask(Activity activity, Object target) {
        super(activity, target);
        appHttpRequest = new AppHttpFileRequest<String>(activity, this);
        appHttpRequest.setApiName("api.question.doctor.close");
    }


    public ConsultQuestionCloseTask setParam(long id) {
        appHttpRequest.add("id", id);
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

    /**
     * The target passed to the constructor must be a ConsultQuestionTalkActivity, or this cast
     * fails.
     */
    @Override
    public void result(String result) {
        ((ConsultQuestionTalkActivity) getTarget()).onCloseFinished(result);
    }

    @Override
    public String parse(JSONObject jsonObject) {
        // parse ignores the response body and returns an empty string in every case, so no
        // response data is produced for the result.
        return "";
    }
}

/*
 * Posts one reply message on a consult question through api.question.get.online.reply and hands
 * the server's answer, wrapped in a ConsultSendMessageModel, to ConsultQuestionTalkActivity. A
 * caller chains setParams, then setContent for text or setFile for an attachment, and sends the
 * request with requestIndex or requestNext. Every builder method returns this so the calls chain.
 */
package com.lanrelor.shaoxing.activity.consult.task;

import android.app.Activity;

import com.lanrelor.shaoxing.activity.consult.ConsultQuestionTalkActivity;
import com.lanrelor.shaoxing.activity.consult.model.ConsultSendMessageModel;
import com.lanrelor.shaoxing.ui.ListPagerRequestListener;
import com.lanrelor.shaoxing.ui.RequestCallBackAdapter;
import com.pelvofen.httpclient.abs.AbsHttpContext;
import com.pelvofen.httpclient.adapter.AppHttpFileRequest;

import java.io.File;

import org.json.JSONObject;

public class ConsultSendMessageTask extends RequestCallBackAdapter<ConsultSendMessageModel> implements ListPagerRequestListener {
    private AppHttpFileRequest<ConsultSendMessageModel> appHttpRequest;

    public ConsultSendMessageTask(Activity activity, Object target) {
        super(activity, target);
        appHttpRequest = new AppHttpFileRequest<ConsultSendMessageModel>(activity, this);
        appHttpRequest.setApiName("api.question.get.online.reply");

    }

    public ConsultSendMessageTask setParams(long id) {
        appHttpRequest.add("id", id);
        // The session id is read from the app context when setParams runs, not when the request is
        // later sent.
        appHttpRequest.add("session_id", AbsHttpContext.getAppContext().getSession());
        return this;

    }

    public ConsultSendMessageTask setFile(File file) {
        // cleanFile runs before addFile so that a repeated setFile call does not add files beyond
        // the declared file_count of 1.
        appHttpRequest.cleanFile();
        appHttpRequest.add("file_count", 1);
        appHttpRequest.addFile(file);
        return this;

    }

    /**
     * type is sent as content_type alongside content and is passed through without any check.
     */
    public ConsultSendMessageTask setContent(String content, String type) {
        appHttpRequest.add("content_type", type);
        appHttpRequest.add("content", content);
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
    public void result(ConsultSendMessageModel result) {
        ((ConsultQuestionTalkActivity) getTarget()).onSendMessage(result);
    }

    @Override
    public ConsultSendMessageModel parse(JSONObject jsonObject) {
        // The whole response object goes to the model's constructor, which does the field
        // extraction.
        return new ConsultSendMessageModel(jsonObject);
    }
}

/*
 * Deletes one sent message by id and tells the new-news fragment when the call returns. setParams
 * adds the id, and requestIndex or requestNext sends the request. parse discards the response body
 * and result calls deleteFinish on the target.
 */
package com.lanrelor.shaoxing.activity.circle_task;

import android.app.Activity;

import com.lanrelor.shaoxing.activity.circle.CircleNewFragment;
import com.lanrelor.shaoxing.ui.ListPagerRequestListener;
import com.lanrelor.shaoxing.ui.RequestCallBackAdapter;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

public class DeleteNewsTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener {
    private AppHttpRequest<String> appHttpRequest;

    public DeleteNewsTask(Activity activity, Object target) {
        super(activity, target);
        appHttpRequest = new AppHttpRequest<String>(
                activity, this);
        appHttpRequest.setApiName("api.delete.doctor.send.message");
    }


    public DeleteNewsTask setParams(long id) {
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
     * Casts the target without a type check, so it must be a CircleNewFragment; any other target
     * makes the cast throw ClassCastException.
     */
    @Override
    public void result(String data) {
        ((CircleNewFragment) getTarget()).deleteFinish();

    }

    @Override
    public String parse(JSONObject object) {
        return "";
    }
}

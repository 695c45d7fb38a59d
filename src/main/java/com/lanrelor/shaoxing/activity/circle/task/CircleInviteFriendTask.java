/*
 * Sends one invitation request with an id and message text, then passes the outcome to the search
 * or in-job screen. The request is built in the constructor with this task as its callback.
 * setClass adds the parameters and requestIndex sends them. parse pulls the ret_info text from the
 * response, and result hands it on.
 */
package com.lanrelor.shaoxing.activity.circle.task;

import android.app.Activity;

import com.lanrelor.shaoxing.activity.circle.CircleInJobActivity;
import com.lanrelor.shaoxing.activity.circle.CircleSearchActivity;
import com.lanrelor.shaoxing.ui.ListPagerRequestListener;
import com.lanrelor.shaoxing.ui.RequestCallBackAdapter;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

public class CircleInviteFriendTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener {
    private Activity activity;
    private AppHttpRequest<String> appHttpRequest;

    public CircleInviteFriendTask(Activity activity, Object target) {
        super(activity, target);
        this.activity = activity;
        appHttpRequest = new AppHttpRequest<String>(activity, this);
        appHttpRequest.setApiName("api.get.doctor.invitation");

    }

    public CircleInviteFriendTask setClass(int id, String content) {


        appHttpRequest.add("id", id);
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

    }

    @Override
    public boolean hasMore() {
        return false;
    }

    /**
     * Only the search screen receives the parsed ret_info string; the in-job screen is told the
     * call finished without it, and other activities get no callback.
     */
    @Override
    public void result(String string) {
        if (activity instanceof CircleSearchActivity) {
            ((CircleSearchActivity) getTarget()).onInviteFriendFinished(string);
        } else if (activity instanceof CircleInJobActivity) {
            ((CircleInJobActivity) getTarget()).onInviteFriendFinished();
        }
    }

    /**
     * optString gives an empty string when ret_info is absent.
     */
    @Override
    public String parse(JSONObject object) {

        return object.optString("ret_info");
    }
}

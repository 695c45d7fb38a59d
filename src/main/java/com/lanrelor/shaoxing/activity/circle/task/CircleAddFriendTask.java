/*
 * Sends one add-relationship request for a friend id and type, then tells the screen that started
 * it that the call has returned. The constructor binds the request to this task as its callback
 * and sets the API name. setClass adds the parameters and requestIndex sends them. parse ignores
 * the response body, and result picks a callback by the activity's type.
 */
package com.lanrelor.shaoxing.activity.circle.task;

import android.app.Activity;

import com.lanrelor.shaoxing.activity.circle.CircleFriendDetailsActivity;
import com.lanrelor.shaoxing.activity.circle.CircleInJobActivity;
import com.lanrelor.shaoxing.activity.circle.CircleSearchActivity;
import com.lanrelor.shaoxing.ui.ListPagerRequestListener;
import com.lanrelor.shaoxing.ui.RequestCallBackAdapter;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

public class CircleAddFriendTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener {
    private Activity activity;
    private AppHttpRequest<String> appHttpRequest;

    public CircleAddFriendTask(Activity activity, Object target) {
        super(activity, target);
        this.activity = activity;
        appHttpRequest = new AppHttpRequest<String>(activity, this);
        appHttpRequest.setApiName("api.doctor.add.relationship");

    }

    /**
     * Call this before requestIndex, since the parameters are only attached to the request here;
     * it returns this so the calls can be chained.
     */
    public CircleAddFriendTask setClass(int friend_id, int type) {

        appHttpRequest.add("friend_id", friend_id);
        appHttpRequest.add("type", type);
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

    /**
     * Does nothing: this task sends only from requestIndex, and hasMore reports false.
     */
    @Override
    public void requestNext() {

    }

    @Override
    public boolean hasMore() {
        return false;
    }

    /**
     * Branches on the activity given to the constructor, not on the target, then casts the target
     * to that same class; an activity of any other type gets no callback.
     */
    @Override
    public void result(String object) {
        if (activity instanceof CircleInJobActivity) {
            ((CircleInJobActivity) getTarget()).onAddFriendFinished();
        } else if (activity instanceof CircleFriendDetailsActivity) {
            ((CircleFriendDetailsActivity) getTarget()).onAddFriendFinished();
        } else if (activity instanceof CircleSearchActivity) {
            ((CircleSearchActivity) getTarget()).onAddFriendFinished();
        }

    }

    @Override
    public String parse(JSONObject object) {

        return "";
    }
}

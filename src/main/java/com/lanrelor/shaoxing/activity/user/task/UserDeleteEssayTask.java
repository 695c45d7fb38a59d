/*
 * Deletes one article on the server by its id, then calls UserCenterActivity's onDeleteFinished.
 * Call setParam with the article id before requestIndex. The response is not parsed, so result is
 * called with an empty string and ignores it.
 */
package com.lanrelor.shaoxing.activity.user.task;

import android.app.Activity;

import com.lanrelor.shaoxing.activity.user.UserCenterActivity;
import com.lanrelor.shaoxing.ui.ListPagerRequestListener;
import com.lanrelor.shaoxing.ui.RequestCallBackAdapter;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

/**
 * 删除文章
 */
public class UserDeleteEssayTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener {

    private AppHttpRequest<String> appHttpPageRequest;


    public UserDeleteEssayTask(Activity context, Object target) {
        super(context, target);
        appHttpPageRequest = new AppHttpRequest<String>(context, this);
        appHttpPageRequest.setApiName("api.delete.article");//删除文章
    }

    /**
     * Adds the id parameter and returns this for chaining.
     */
    public UserDeleteEssayTask setParam(int id) {
        appHttpPageRequest.add("id", id);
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
        appHttpPageRequest.request();
    }

    @Override
    public void requestNext() {

    }

    @Override
    public boolean hasMore() {

        return false;
    }

    /**
     * The target must be a UserCenterActivity; the argument t is unused.
     */
    @Override
    public void result(String t) {
        ((UserCenterActivity) getTarget()).onDeleteFinished();
    }

    @Override
    public String parse(JSONObject jsonObject) {

        return "";
    }
}

/*
 * Fetches the customer-service phone number and hands it to FirstLoginActivity's OnGetPhoneFinish.
 * It sends no parameters, reads only the "phone" field and makes a single request with no paging.
 */
package com.lanrelor.shaoxing.activity.user.task;

import android.app.Activity;

import com.lanrelor.shaoxing.activity.user.FirstLoginActivity;
import com.lanrelor.shaoxing.ui.ListPagerRequestListener;
import com.lanrelor.shaoxing.ui.RequestCallBackAdapter;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

/**
 * Task 获取客服电话
 */
public class UserGetPhoneTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener{

    private AppHttpRequest<String> appHttpRequest;

    public UserGetPhoneTask(Activity context, Object target) {
        super(context, target);
        appHttpRequest = new AppHttpRequest<String>(context, this);
        appHttpRequest.setApiName("api.doctor.custumer.phone");
    }

    /**
     * The target must be a FirstLoginActivity or this cast fails.
     */
    @Override
    public void result(String t) {

        ((FirstLoginActivity)getTarget()).OnGetPhoneFinish(t);
    }

    @Override
    public String parse(JSONObject jsonObject) {

        // optString yields an empty string when "phone" is absent, so the callback gets "" instead
        // of null.
        return jsonObject.optString("phone");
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
}

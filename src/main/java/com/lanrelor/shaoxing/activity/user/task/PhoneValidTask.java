/*
 * Requests an SMS verification code for an ID card and phone number, then tells the screen that
 * started it that the request finished. The constructor's what flag picks both the API and the
 * activity that result() calls, so the target must be of the matching activity type.
 */
package com.lanrelor.shaoxing.activity.user.task;

import android.app.Activity;

import com.lanrelor.shaoxing.activity.user.FirstLoginActivity;
import com.lanrelor.shaoxing.activity.user.ForgotPassActivity;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.ListPagerRequestListener;
import com.lanrelor.shaoxing.ui.RequestCallBackAdapter;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

/**
 * 获取动态密码task
 */
public class PhoneValidTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener {

    private AppHttpRequest<String> appHttpPageRequest;

    private int type;

    public PhoneValidTask(Activity context, Object target, int what) {
        super(context, target);
        type = what;
        appHttpPageRequest = new AppHttpRequest<String>(context, this);
        // what 1 uses the common endpoint; 0 or any other value uses the doctor endpoint.
        if (what == 1) {
            appHttpPageRequest.setApiName("api.msg.valid.common");
        } else {
            appHttpPageRequest.setApiName("api.get.doctor.msg.valid");//医生获取验证码
        }
    }

    /**
     * Adds both parameters and returns this for chaining; call it before requestIndex so they go
     * out with the request.
     */
    public PhoneValidTask setClass(String id, String phone) {
        appHttpPageRequest.add("id_card", id);
        appHttpPageRequest.add("sjhm", phone);
        return this;
    }

    @Override
    public int getSuccess() {
        // Returns a string resource id, not 0 as the other tasks here do.
        return R.string.user_sms_msg;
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

    @Override
    public void result(String result) {
        // type 0 casts the target to FirstLoginActivity and 1 casts it to ForgotPassActivity; any
        // other type gets no callback.
        if (type == 0)
            ((FirstLoginActivity) getTarget()).onGetValidFinished();
        else if (type == 1)
            ((ForgotPassActivity) getTarget()).onGetValidFinished();


    }

    @Override
    public String parse(JSONObject object) {

        // The response body is not read, since result only needs to know that the call finished.
        return "";
    }
}

/*
 * Sends changes to a doctor's profile, with an optional photo, to the update API as a file
 * request. Each setter adds one field and returns this, so a caller chains only the fields that
 * changed and then calls requestIndex. parse takes the "photo" value from the response. result
 * passes that value to UserCenterActivity only when the task was built with requestFrom 1.
 */
package com.lanrelor.shaoxing.activity.user.task;

import android.app.Activity;

import com.lanrelor.shaoxing.activity.user.UserCenterActivity;
import com.lanrelor.shaoxing.ui.ListPagerRequestListener;
import com.lanrelor.shaoxing.ui.RequestCallBackAdapter;
import com.pelvofen.httpclient.adapter.AppHttpFileRequest;

import java.io.File;

import org.json.JSONObject;

/**
 * 用户编辑界面的task
 */
public class UserSettingTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener {

    private AppHttpFileRequest<String> appHttpPageRequest;

    /**
     * Caller tag from the constructor; only the value 1 leads to a callback in result.
     */
    private int from;

    public UserSettingTask(Activity context, Object target, int requestFrom) {
        super(context, target);
        from = requestFrom;
        appHttpPageRequest = new AppHttpFileRequest<String>(context, this);
        appHttpPageRequest.setApiName("api.sxpt.doctor.update");
    }

    public UserSettingTask setPlus(String plus) {
        appHttpPageRequest.add("is_plus", plus);
        return this;
    }

    public UserSettingTask setConsult(String consult) {
        appHttpPageRequest.add("is_consult", consult);
        return this;
    }

    public UserSettingTask setQuestion(String question) {
        appHttpPageRequest.add("is_question", question);
        return this;
    }

    public UserSettingTask setSkill(String skill) {
        appHttpPageRequest.add("skill", skill);
        return this;
    }

    /**
     * Adds the image as an upload together with a file_count of 1.
     */
    public UserSettingTask setPhoto(File file) {

        appHttpPageRequest.addFile(file);
        appHttpPageRequest.add("file_count", 1);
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

    @Override
    public void result(String t) {
        // A from value other than 1 drops the result, so those callers get no notification.
        if(from==1)
        ((UserCenterActivity) getTarget()).onUpdateFinished(t);


    }

    @Override
    public String parse(JSONObject jsonObject) {

        // Gives an empty string when the response has no "photo" field.
        return jsonObject.optString("photo");
    }
}

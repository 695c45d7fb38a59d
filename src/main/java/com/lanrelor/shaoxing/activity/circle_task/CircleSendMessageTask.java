/*
 * Sends one chat message, text or file, to a contact through a file-capable request and gives the
 * message object from the response to the talk screen. setParams sets the recipient. Then either
 * setContent is called for text, or setFile is called, optionally with setVoiceTime, which fills
 * content. After that, requestIndex or requestNext sends the request as it stands. parse reads the
 * message object into a CircleDetailsTalkingModel.
 */
package com.lanrelor.shaoxing.activity.circle_task;

import android.app.Activity;

import com.lanrelor.shaoxing.activity.circle.CircleTalkActivity;
import com.lanrelor.shaoxing.activity.circle.model.CircleDetailsTalkingModel;
import com.lanrelor.shaoxing.ui.ListPagerRequestListener;
import com.lanrelor.shaoxing.ui.RequestCallBackAdapter;
import com.pelvofen.httpclient.adapter.AppHttpFileRequest;

import java.io.File;

import org.json.JSONObject;

public class CircleSendMessageTask extends RequestCallBackAdapter<CircleDetailsTalkingModel> implements ListPagerRequestListener {

    private AppHttpFileRequest<CircleDetailsTalkingModel> appHttpRequest;

    // Saved and restored by CircleSendMessageTask$$Icicle
    String msg_type;

    public CircleSendMessageTask(Activity activity, Object target) {
        super(activity, target);
        appHttpRequest = new AppHttpFileRequest<CircleDetailsTalkingModel>(
                activity, this);
        appHttpRequest.setApiName("api.doctor.send.message");
    }


    public CircleSendMessageTask setParams(long accept_id) {
        appHttpRequest.add("accept_id", accept_id);
        return this;
    }

    /**
     * Clears any file from an earlier send before attaching this one, so a reused task does not
     * resend old files; file_count is sent as given, not counted from the attached files.
     */
    public CircleSendMessageTask setFile(File file, String type, int file_count) {
        appHttpRequest.cleanFile();
        appHttpRequest.add("file_count", file_count);
        appHttpRequest.addFile(file);
        appHttpRequest.add("msg_type", type);

        return this;
    }

    /**
     * Uses the same content key as setContent.
     */
    public CircleSendMessageTask setVoiceTime(String time) {
        appHttpRequest.add("content", time);
        return this;
    }


    public CircleSendMessageTask setContent(String content, String msgType) {
        appHttpRequest.add("msg_type", msgType);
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

    /**
     * Sends the same request again; nothing here moves to another page.
     */
    @Override
    public void requestNext() {
        appHttpRequest.request();
    }

    @Override
    public boolean hasMore() {
        return true;
    }

    @Override
    public void result(CircleDetailsTalkingModel data) {
        ((CircleTalkActivity) getTarget()).onSendMessage(data);

    }


    @Override
    public CircleDetailsTalkingModel parse(JSONObject object) {
        return new CircleDetailsTalkingModel(object.optJSONObject("message"));
    }
}

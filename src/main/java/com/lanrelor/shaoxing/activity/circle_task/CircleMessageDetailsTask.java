/*
 * Loads the message history with one contact page by page and hands each page to the talk screen.
 * setParams and setTime add the contact id and a time value to the shared paged request.
 * requestIndex starts from the first page and requestNext fetches the next one. parse builds one
 * model from the data object and appends the items of the list array to its datas list.
 */
package com.lanrelor.shaoxing.activity.circle_task;

import android.app.Activity;

import com.lanrelor.shaoxing.activity.circle.CircleTalkActivity;
import com.lanrelor.shaoxing.activity.circle.model.CircleDetailsTalkingModel;
import com.lanrelor.shaoxing.activity.circle.model.CircleMessageModel;
import com.lanrelor.shaoxing.ui.ListPagerRequestListener;
import com.lanrelor.shaoxing.ui.RequestCallBackAdapter;
import com.lanrelor.shaoxing.utils.ParseUtil;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import org.json.JSONObject;

public class CircleMessageDetailsTask extends RequestCallBackAdapter<CircleMessageModel> implements ListPagerRequestListener {
    private AppHttpPageRequest<CircleMessageModel> appHttpPageRequest;

    public CircleMessageDetailsTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<CircleMessageModel>(activity, this);
        appHttpPageRequest.setApiName("api.get.doctor.send.message.detail");
    }

    /**
     * Call this before requestIndex so that the first page request already carries accept_id.
     */
    public CircleMessageDetailsTask setParams(long accept_id) {
        appHttpPageRequest.add("accept_id", accept_id);
        return this;
    }

    @Override
    public void requestIndex() {
        appHttpPageRequest.requestInit();
    }

    /**
     * Compares the page count, not the page index, with 1; isIndex below checks the index.
     */
    public boolean isFrist() {
        return appHttpPageRequest.getPageCount() == 1;
    }

    @Override
    public void requestNext() {
        appHttpPageRequest.request();
    }

    public boolean isIndex() {
        return appHttpPageRequest.getPageIndex() == 1;
    }

    public CircleMessageDetailsTask setTime(long time) {
        appHttpPageRequest.add("time", time);
        return this;
    }

    @Override
    public boolean hasMore() {

        return appHttpPageRequest.isEnd();
    }

    @Override
    public void result(CircleMessageModel object) {
        ((CircleTalkActivity) getTarget()).onLoadFinish(object);
    }

    /**
     * When the response has no data object or list array, optJSONObject and optJSONArray pass null
     * to the model constructor and to ParseUtil.
     */
    @Override
    public CircleMessageModel parse(JSONObject object) {
        CircleMessageModel result = new CircleMessageModel(object.optJSONObject("data"));
        ParseUtil.parseList(result.datas, object.optJSONArray("list"), CircleDetailsTalkingModel.class);
        return result;
    }
}

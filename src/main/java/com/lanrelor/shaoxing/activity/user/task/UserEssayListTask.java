/*
 * Fetches the article list and passes it to UserCenterActivity's onLoadEssayFinished. It adds no
 * parameters of its own, so requestIndex can be called right after construction. parse reads the
 * response's "list" array into UserEssayModel objects through ParseUtil.parseList. There is no
 * paging, since requestNext is empty and hasMore returns false.
 */
package com.lanrelor.shaoxing.activity.user.task;

import android.app.Activity;

import com.lanrelor.shaoxing.activity.user.UserCenterActivity;
import com.lanrelor.shaoxing.activity.user.model.UserEssayModel;
import com.lanrelor.shaoxing.ui.ListPagerRequestListener;
import com.lanrelor.shaoxing.ui.RequestCallBackAdapter;
import com.lanrelor.shaoxing.utils.ParseUtil;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 文章列表
 */
public class UserEssayListTask extends RequestCallBackAdapter<ArrayList<UserEssayModel>> implements ListPagerRequestListener {

    private AppHttpRequest<ArrayList<UserEssayModel>> appHttpPageRequest;


    public UserEssayListTask(Activity context, Object target) {
        super(context, target);
        appHttpPageRequest = new AppHttpRequest<ArrayList<UserEssayModel>>(context, this);
        appHttpPageRequest.setApiName("api.list.article");//文章列表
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
     * The constructor's target must be a UserCenterActivity or this cast throws
     * ClassCastException.
     */
    @Override
    public void result(ArrayList<UserEssayModel> c) {
        ((UserCenterActivity) getTarget()).onLoadEssayFinished(c);

    }

    @Override
    public ArrayList<UserEssayModel> parse(JSONObject jsonObject) {

        ArrayList<UserEssayModel> list = new ArrayList<UserEssayModel>();
        // A missing or non-array "list" makes optJSONArray return null, which is passed on
        // unchanged.
        JSONArray array = jsonObject.optJSONArray("list");
        return ParseUtil.parseList(list, array, UserEssayModel.class);
    }
}

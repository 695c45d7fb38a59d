/*
 * Loads the question-and-answer comments for one doctor and hands the parsed list to
 * UserCenterActivity. The caller sets doctor_id with setParam and then calls requestIndex. parse
 * turns the response's "list" array into UserCommentModel objects, and result passes them on. Only
 * one page exists, because requestNext does nothing and hasMore is false.
 */
package com.lanrelor.shaoxing.activity.user.task;

import android.app.Activity;

import com.lanrelor.shaoxing.activity.user.UserCenterActivity;
import com.lanrelor.shaoxing.activity.user.model.UserCommentModel;
import com.lanrelor.shaoxing.ui.ListPagerRequestListener;
import com.lanrelor.shaoxing.ui.RequestCallBackAdapter;
import com.lanrelor.shaoxing.utils.ParseUtil;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 问答评价task
 */
public class UserCommentistTask extends RequestCallBackAdapter<ArrayList<UserCommentModel>> implements ListPagerRequestListener {

    private AppHttpRequest<ArrayList<UserCommentModel>> appHttpPageRequest;

    public UserCommentistTask(Activity context, Object target) {
        super(context, target);
        appHttpPageRequest = new AppHttpRequest<ArrayList<UserCommentModel>>(context, this);
        appHttpPageRequest.setApiName("api.get.doctor.question.comment.list");//问答评价
    }

    /**
     * Adds doctor_id and returns this so it can be chained before requestIndex.
     */
    public UserCommentistTask setParam(long id) {
        appHttpPageRequest.add("doctor_id", id);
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
     * The target given to the constructor must be a UserCenterActivity or this cast fails.
     */
    @Override
    public void result(ArrayList<UserCommentModel> c) {

        ((UserCenterActivity) getTarget()).onLoadCommentFinished(c);
    }

    @Override
    public ArrayList<UserCommentModel> parse(JSONObject jsonObject) {
        ArrayList<UserCommentModel> list = new ArrayList<UserCommentModel>();
        // optJSONArray gives null when "list" is missing or is not an array, and that value goes
        // as is to ParseUtil.parseList with the new empty list.
        JSONArray array = jsonObject.optJSONArray("list");
        return ParseUtil.parseList(list, array, UserCommentModel.class);
    }
}

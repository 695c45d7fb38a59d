/*
 * Fetches the new-friend list in pages and delivers each parsed page to the screen that created
 * the task. requestIndex restarts paging from the first page and requestNext loads the following
 * one, both through the same paged request. parse turns the list array into CircleNewsModel items,
 * and result routes them to the fragment or the activity by the target's type.
 */
package com.lanrelor.shaoxing.activity.circle_task;

import android.app.Activity;

import com.lanrelor.shaoxing.activity.circle.CircleNewFragment;
import com.lanrelor.shaoxing.activity.circle.CircleNewFriendsActivity;
import com.lanrelor.shaoxing.activity.circle.model.CircleNewsModel;
import com.lanrelor.shaoxing.ui.ListPagerRequestListener;
import com.lanrelor.shaoxing.ui.RequestCallBackAdapter;
import com.lanrelor.shaoxing.utils.ParseUtil;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONObject;

public class CircleNewsTask extends RequestCallBackAdapter<ArrayList<CircleNewsModel>> implements ListPagerRequestListener {
    private AppHttpPageRequest<ArrayList<CircleNewsModel>> appHttpRequest;

    public CircleNewsTask(Activity activity, Object target) {
        super(activity, target);
        appHttpRequest = new AppHttpPageRequest<ArrayList<CircleNewsModel>>(
                activity, this);
        appHttpRequest.setApiName("api.get.doctor.new.friend.list");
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
        appHttpRequest.requestInit();
    }

    @Override
    public void requestNext() {
        appHttpRequest.request();
    }

    /**
     * Returns true whatever state the paged request is in.
     */
    @Override
    public boolean hasMore() {
        return true;
    }

    @Override
    public void result(ArrayList<CircleNewsModel> data) {

        // The two checks are independent, so a target of neither type receives nothing.
        if (getTarget() instanceof CircleNewFragment) {

            ((CircleNewFragment) getTarget()).onLoadNewFinish(data);


        }

        if (getTarget() instanceof CircleNewFriendsActivity) {
            ((CircleNewFriendsActivity) getTarget()).onLoadNewFinish(data);

        }




    }




    /**
     * Builds a new list for each response, so each callback receives only that page's items.
     */
    @Override
    public ArrayList<CircleNewsModel> parse(JSONObject object) {
        return ParseUtil.parseList(new ArrayList<CircleNewsModel>(), object
                .optJSONArray("list"), CircleNewsModel.class);
    }
}

/*
 * Searches doctors by name and lists the results. onCreate sends a first request with the text
 * field, and each later search reuses the same request builder with a new name parameter.
 * onLoadFinish empties the old results and, when new ones arrive, installs a fresh adapter over
 * them. A tap opens the details screen for that entry. While resumed, the activity is registered
 * on the event bus, so an invite event from a row opens a dialog that can send an invitation.
 */
package com.lanrelor.shaoxing.activity.circle;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import butterknife.InjectView;

import com.f2prateek.dart.InjectExtra;
import com.lanrelor.shaoxing.activity.base.BaseLoadingActivity;
import com.lanrelor.shaoxing.activity.circle.adapter.ListItemCircleAddFriendsAdapter;
import com.lanrelor.shaoxing.activity.circle.model.FriendsModel;
import com.lanrelor.shaoxing.activity.circle.task.CircleInviteFriendTask;
import com.lanrelor.shaoxing.home.AppConfig;
import com.lanrelor.shaoxing.home.InstanceStateHelper;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.RequestPagerBuilder;
import com.lanrelor.shaoxing.utils.BusProvider;
import com.lanrelor.shaoxing.utils.DialogHelper;
import com.lanrelor.shaoxing.utils.Toaster;
import com.lanrelor.shaoxing.widget.CustomSearchView;
import com.lanrelor.shaoxing.widget.HeaderView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class CircleSearchActivity extends BaseLoadingActivity<
        ArrayList<FriendsModel>> implements AdapterView.OnItemClickListener,
        CustomSearchView.OnSearchListener {
        @InjectView(R.id.list_view)
        ListView list_view;
        /**
         * Built once in init and reused. The api and parse settings stay fixed, and only the name
         * parameter changes between searches.
         */
        private RequestPagerBuilder builder;
        /**
         * The result list the current adapter shows. It is null until the first non-empty result.
         */
        ArrayList<FriendsModel> datas;
        @InjectExtra("text")
        String text;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.layout_search_list);
                ViewInjector.inject(this);
                InstanceStateHelper.restoreInstanceState(this,
                                savedInstanceState);
                // init runs after restoreInstanceState, so the first request uses a restored text
                // when there is one.
                init();
                new HeaderView(this)
                                .setTitle(R.string.circle_friends_search_title);
                CustomSearchView searchView = new CustomSearchView(this);
                searchView.setHint(R.string.circle_friends_search_tip)
                                .setEmpty(R.string.circle_friends_search_tip)
                                .setOnSearchListener(this);
        }

        private void init() {
                builder = new RequestPagerBuilder(this, this)
                                .api("api.doctor.relationship.list").param("name", text)
                                .setParse("doctors", FriendsModel.class);
                builder.requestIndex();
        }

        @Override
        protected void onResume() {
                super.onResume();
                // Registered only between resume and pause, so invite events are handled only
                // while the activity is in the foreground.
                BusProvider.register(this);
        }

        @Override
        protected void onPause() {
                super.onPause();
                BusProvider.unregister(this);
        }

        @Override
        protected void onSaveInstanceState(
                        Bundle outState) {
                super.onSaveInstanceState(outState);
        }

        @Override
        public void onLoadFinish(ArrayList<FriendsModel> data) {
                // The previous results are cleared in place and the adapter is notified. A search
                // with no results therefore shows an empty list instead of the old entries.
                if (datas != null) {
                        datas.clear();
                        ((BaseAdapter) list_view.getAdapter()).notifyDataSetChanged();
                }
                // An empty result keeps the old, now empty adapter. A non-empty result replaces
                // the adapter and sets the click listener again.
                if (data.size() > 0) {
                        datas = data;
                        list_view.setAdapter(new ListItemCircleAddFriendsAdapter(this, this,
                                datas));
                        list_view.setOnItemClickListener(this);
                }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FriendsModel model = (FriendsModel) list_view.getItemAtPosition(position);
                startActivity(new Intent(this, CircleFriendDetailsActivity.class).putExtra("model",model));
        }

        @Override
        public void search(String query) {
                // Overwrites the name parameter on the shared builder and requests again. verify
                // returns true for every query, including an empty one.
                builder.param("name", query);
                builder.requestIndex();
        }

        @Override
        public boolean verify(String query) {
                return true;
        }

        public void onAddFriendFinished() {
                Toaster.show(this, "请求添加好友成功！");
        }

        public void onInviteFriendFinished(String data) {
                Toaster.show(this, "请求邀请注册成功！");
        }

        /**
         * Bus event of a row's invite: asks before the SMS invitation is sent to the model's phone.
         */
        @Subscribe
        public void showDialog(final FriendsModel model) {
                // The message is built from a string resource filled with the user's decrypted
                // real name. The dialog shows it with the target phone number appended.
                final String content = getString(R.string.circle_friends_register_content,
                                AppConfig.getInstance(this).getDecrypt("real_name"));
                DialogHelper.alert(this, content + "\n发送至:" + model.phone, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                                // Only the positive button sends the invitation. model.id is cast
                                // to int and passed with the same message text.
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                        new CircleInviteFriendTask(CircleSearchActivity.this, CircleSearchActivity.this)
                                                        .setClass((int) model.id, content).requestIndex();
                                }
                        }
                }).show();
        }
}

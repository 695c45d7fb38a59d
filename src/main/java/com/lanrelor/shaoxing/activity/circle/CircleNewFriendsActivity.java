/*
 * Lists the current user's stored friend-request news. init re-reads the whole table and installs
 * a fresh adapter each time it runs: on create, on every resume and after a network fetch. The
 * list therefore mirrors the database. A network fetch runs only when the starting intent has flag
 * 1, and its results are stored before init reads them again. onLoadFinish marks a record as a
 * friend and stores it as read.
 */
package com.lanrelor.shaoxing.activity.circle;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.InjectView;

import com.lanrelor.shaoxing.activity.base.BaseLoadingActivity;
import com.lanrelor.shaoxing.activity.circle.adapter.ListItemNewFriendsAdapter;
import com.lanrelor.shaoxing.activity.circle.model.CircleNewsModel;
import com.lanrelor.shaoxing.activity.circle_task.CircleNewsTask;
import com.lanrelor.shaoxing.db.CircleNewsDB;
import com.lanrelor.shaoxing.home.InstanceStateHelper;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.utils.UserUtils;
import com.lanrelor.shaoxing.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class CircleNewFriendsActivity extends
                BaseLoadingActivity<CircleNewsDB> {
        private List<CircleNewsDB> items;
        private ListItemNewFriendsAdapter adapter;
        @InjectView(R.id.list_view)
        ListView list_view;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.layout_list_view);
                ViewInjector.inject(this);
                InstanceStateHelper.restoreInstanceState(this,
                                savedInstanceState);
                new HeaderView(this)
                                .setTitle(R.string.circle_friends_new);
                init();
                // A missing extra gives the default 0, so no fetch happens. For example, flag 1
                // fetches and flag 2 does not.
                if (1 == getIntent().getIntExtra("flag", 0)) {
                        request();
                }
        }

        private void init() {
                items = CircleNewsDB.queryAll(this,
                                UserUtils.getUserRealName());
                adapter = new ListItemNewFriendsAdapter(this, this,
                                items);
                list_view.setAdapter(adapter);
        }

        public void request() {
                new CircleNewsTask(this, this).requestIndex();
        }

        /**
         * An empty result skips the insert but still rebuilds the list from the table.
         */
        public void onLoadNewFinish(ArrayList<CircleNewsModel> data) {
                if (data.size() > 0) {
                        CircleNewsDB.addAll(this, data);
                }
                init();
        }

        @Override
        protected void onResume() {
                super.onResume();
                init();
        }

        @Override
        protected void onSaveInstanceState(
                        Bundle outState) {
                super.onSaveInstanceState(outState);
        }

        @Override
        public void onLoadFinish(CircleNewsDB data) {
                data.is_friend = "1";
                adapter.notifyDataSetChanged();
                CircleNewsDB.UpdateNewsByRead(this, data.id,
                                data.login_name);
        }

}

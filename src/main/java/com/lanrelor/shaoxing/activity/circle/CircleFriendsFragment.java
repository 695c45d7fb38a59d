/*
 * Shows the user's friend list in a list with sticky headers, plus a letter bar for jumping within
 * it. Each resume asks the server for the list and shows a spinner. A non-empty answer is stored
 * through CircleFriendsDB.addAll and then read back off the main thread by QueryCircleFriends,
 * which refills items and the adapter. items is the one list shared by the adapter and that task.
 * showLoading switches the spinner and the list between visible and gone.
 */
package com.lanrelor.shaoxing.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanrelor.shaoxing.activity.base.BaseFragment;
import com.lanrelor.shaoxing.activity.circle.adapter.ListItemCircleFriendsAdapter;
import com.lanrelor.shaoxing.activity.circle.model.FriendsModel;
import com.lanrelor.shaoxing.db.CircleFriendsDB;
import com.lanrelor.shaoxing.home.InstanceStateHelper;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.OnLoadingDialogListener;
import com.lanrelor.shaoxing.ui.RequestPagerBuilder;
import com.lanrelor.shaoxing.utils.UserUtils;
import com.lanrelor.shaoxing.utils.ViewUtils;
import com.lanrelor.shaoxing.widget.LetterListView;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 描述：圈子主界面
 */
public class CircleFriendsFragment extends BaseFragment implements AdapterView.OnItemClickListener, OnLoadingDialogListener<ArrayList<FriendsModel>>, LetterListView.OnLetterChangeListener{

    /**
     * The view fields are package-private so that the injector class in this package can assign
     * them when onViewCreated calls ViewInjector.inject.
     */
    @InjectView(R.id.list_view)
    StickyListHeadersListView listview;

    @InjectView(android.R.id.empty)
    TextView empty;

    @InjectView(R.id.letterlistview)
    LetterListView letter;

    @InjectView(R.id.pb_loading)
    ProgressBar pb;

    /**
     * Created on the first onResume and replaced in onPostExecute when the row count differs, so
     * it is null until the first resume.
     */
    private ListItemCircleFriendsAdapter adapter;

    /**
     * The adapter holds this same list, so clearing or filling it changes what the list shows once
     * the adapter is notified.
     */
    private ArrayList<CircleFriendsDB> items;


    public static CircleFriendsFragment newInstance() {
        return new CircleFriendsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
        items = new ArrayList();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_circle_friends_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewInjector.inject(this, view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume wraps the still-empty items; later resumes keep the old adapter, whose
        // rows the showLoading(true) below hides again until the new load ends.
        if(adapter == null){
            adapter = new ListItemCircleFriendsAdapter(getActivity(), items);
        }else {
            showLoading(false);
        }
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
        //确定当前字母所在items的位置
        letter.setLetterChangeListener(this);
        // This fragment is passed as the OnLoadingDialogListener of the request.
        new RequestPagerBuilder(getActivity(), this).api("api.get.doctor.friends.list").setParse("doctors", FriendsModel.class).requestIndex();
        // The spinner stays until dismiss or QueryCircleFriends calls showLoading(false).
        showLoading(true);
    }


    @Override
    public void onLoadFinish(ArrayList<FriendsModel> result) {
        // Only a non-empty result is saved and read back. The getActivity() check skips both steps
        // once the fragment has left its activity, because addAll and the task's context both need
        // it.
        if(result.size() > 0){
            if(getActivity() != null){
                CircleFriendsDB.addAll(getActivity(), result);
                // The rows shown come from the database, read back for the name returned by
                // UserUtils.getUserRealName, rather than straight from result.
                new QueryCircleFriends().execute(UserUtils.getUserRealName());
            }
        }else {
            items.clear();
            adapter.notifyDataSetChanged();
            listview.setEmptyView(empty);
        }
    }

    @Override
    public void onChanage(CharSequence s, int postion) {
        if(adapter != null && listview != null){
            // A letter that is not found leaves the list as it is.
            int idx = adapter.getIndex(s);
            if (idx >= 0) {
                listview.setSelection(idx);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), CircleFriendDetailsActivity.class);
        // The row is cast to CircleFriendsDB and sent as the 'model' extra, so
        // CircleFriendDetailsActivity reads it under that key.
        intent.putExtra("model", (CircleFriendsDB) listview.getItemAtPosition(position));
        startActivity(intent);
    }

    @Override
    public int getLoadingText() {
        return 0;
    }

    @Override
    public void show() {
    }


    @Override
    public void dismiss(Message msg) {
        // Hides the spinner whatever the outcome, so a failed load still brings the list back into
        // view.
        showLoading(false);
    }

    /**
     * Reads the stored friends for one name in the background. params[0] must be that name, as
     * passed from onLoadFinish.
     */
    class QueryCircleFriends extends AsyncTask<String, Void, List<CircleFriendsDB>>{
        // Taken while attached, so the query still has a context if the fragment leaves.
        private final Context context = getActivity().getApplicationContext();

        @Override
        protected List<CircleFriendsDB> doInBackground(String ... params) {
            return CircleFriendsDB.queryAll(context, params[0]);
        }

        @Override
        protected void onPostExecute(List<CircleFriendsDB> friends) {
            super.onPostExecute(friends);
            // A detached fragment has no activity to build the adapter with.
            if (!isAdded()) return;
            // Cleared before the null check, so a failed query leaves an empty list.
            items.clear();
            if(friends != null){
                items.addAll(friends);
            }


            // A different row count gets a new adapter set on the list, and an equal count only
            // notifies. For example, 3 rows before and 5 after builds a new adapter, while 5 and 5
            // just refreshes.
            if(adapter.getCount() != items.size()){
                adapter = new ListItemCircleFriendsAdapter(getActivity(), items);
                listview.setAdapter(adapter);
            }else {
                adapter.notifyDataSetChanged();
            }
            showLoading(false);
        }
    }

    /**
     * false hides pb and shows listview, and true does the reverse, so exactly one of the two is
     * visible after each call.
     */
    private void showLoading(boolean loading){
        if(!loading){
            ViewUtils.setGone(pb, true);
            ViewUtils.setGone(listview, false);
        }else {
            ViewUtils.setGone(pb, false);
            ViewUtils.setGone(listview, true);
        }
    }
}

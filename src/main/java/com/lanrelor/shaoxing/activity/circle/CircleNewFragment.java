/*
 * Shows the current user's message list. Row 0 is a fixed header that summarizes unread
 * friend-request news, and each later row is one stored conversation. The first onResume builds
 * the header and starts two network requests. Their callbacks write the results into local tables,
 * and the QueryNoticeDB and QueryTalkingDB background tasks then read those tables and rebuild the
 * rows on the main thread. All of these share items and adapter. A long press opens a delete
 * dialog, and after a delete request deleteFinish removes the stored conversation and its row.
 */
package com.lanrelor.shaoxing.activity.circle;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanrelor.shaoxing.activity.base.BaseFragment;
import com.lanrelor.shaoxing.activity.circle.adapter.ListItemNewsAdapter;
import com.lanrelor.shaoxing.activity.circle.adapter.ListItemTitleNewsModel;
import com.lanrelor.shaoxing.activity.circle.model.CircleNewsModel;
import com.lanrelor.shaoxing.activity.circle.model.CircleTalkingModel;
import com.lanrelor.shaoxing.activity.circle_task.CircleNewsTask;
import com.lanrelor.shaoxing.activity.circle_task.DeleteNewsTask;
import com.lanrelor.shaoxing.db.CircleNewsDB;
import com.lanrelor.shaoxing.db.CircleTalkingDB;
import com.lanrelor.shaoxing.home.AppContext;
import com.lanrelor.shaoxing.home.InstanceStateHelper;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.OnLoadingDialogListener;
import com.lanrelor.shaoxing.ui.RequestPagerBuilder;
import com.lanrelor.shaoxing.utils.DialogHelper;
import com.lanrelor.shaoxing.utils.Toaster;
import com.lanrelor.shaoxing.utils.UserUtils;
import com.lanrelor.shaoxing.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CircleNewFragment extends BaseFragment implements DialogInterface.OnClickListener,
        AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener,
        AppContext.ActivityMessageLife,
        OnLoadingDialogListener<ArrayList<CircleTalkingModel>> {
    /**
     * Record id and row index chosen by the last long press. deleteFinish reads them, and the
     * Icicle class saves both across recreation.
     */
    int target;
    int position;
    @InjectView(android.R.id.list)
    ListView listview;
    @InjectView(android.R.id.empty)
    TextView empty;
    @InjectView(R.id.pb_loading)
    ProgressBar pb;

    private ListItemNewsAdapter adapter;
    /**
     * Row models behind the adapter. The field is null until the first onResume, which is what
     * stops later resumes from rebuilding the header and repeating the requests.
     */
    private ArrayList<ListItemTitleNewsModel> items;
    private Dialog deleteDialog;

    public static CircleNewFragment newInstance() {
        return new CircleNewFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_fragment_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewInjector.inject(this, view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // First resume: create the header, start the requests and make the adapter. Later resumes
        // reuse items and adapter and only hide the spinner.
        if (items == null) {
            init();
            adapter = new ListItemNewsAdapter(getActivity(), items);
        } else {
            showLoading(false);
        }
        // The adapter and both listeners are set on every resume, because the injected ListView is
        // a new object whenever the fragment's view has been recreated.
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
        listview.setOnItemLongClickListener(this);
        // Both local queries run on every resume, so the rows show what is already stored before
        // any network reply arrives.
        new QueryNoticeDB().execute(UserUtils.getUserRealName());
        new QueryTalkingDB().execute(UserUtils.getUserRealName());
    }

    private void init() {
        items = new ArrayList<>();
        // The header gets only an icon and a title here. QueryNoticeDB fills in its count and
        // content later.
        ListItemTitleNewsModel model = new ListItemTitleNewsModel();
        model.resId = R.drawable.circle_ic_addfriend_big;
        model.title = getString(R.string.circle_new_request_tip);
        items.add(model);
        request();
    }

    /**
     * Two requests run in parallel: the message list and the friend-request news; the spinner
     * stays up until a callback or a DB query calls showLoading(false).
     */
    private void request() {
        new RequestPagerBuilder(getActivity(), this)
                .api("api.get.doctor.send.message.list").setParse("message_list", CircleTalkingModel.class)
                .requestIndex();
        new CircleNewsTask(getActivity(), this).requestIndex();
        showLoading(true);
    }

    /**
     * Stores new friend-request news, then re-counts the unread items for the header. With an
     * empty list nothing is stored and the header keeps its last count. data must be non-null.
     */
    public void onLoadNewFinish(final ArrayList<CircleNewsModel> data) {
        if (data.size() > 0) {
            CircleNewsDB.addAll(getActivity(), data);
            new QueryNoticeDB().execute(UserUtils.getUserRealName());
        }
    }

    @Override
    public void onLoadFinish(ArrayList<CircleTalkingModel> data) {
        if (data.size() > 0) {
            CircleTalkingDB.addAll(getActivity(), data);
            new QueryTalkingDB().execute(UserUtils.getUserRealName());
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header and cannot be deleted. The method returns true for every
        // position, so the long press counts as handled.
        if (position > 0) {
            deleteDialog = DialogHelper.deleteNews(getActivity(), this);
            deleteDialog.show();
            // target is the row's stored record id cast to int, and this.position is the list
            // index later removed by deleteFinish. Because no header views are added to the
            // ListView, both refer to indexes in items.
            target = (int) items.get(position).target;
            this.position = position;
        }
        return true;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other button only closes the dialog.
        if (DialogInterface.BUTTON_POSITIVE == which) {
            new DeleteNewsTask(getActivity(), this).setParams(target).requestIndex();
        }
        deleteDialog.dismiss();
    }

    /**
     * Deletes the stored conversation by target for the current user. It then removes the row at
     * the saved position, refreshes the list and shows a success toast.
     */
    public void deleteFinish() {
        CircleTalkingDB.DeleteNewsById(getActivity(), target, UserUtils.getUserRealName());
        items.remove(position);
        adapter.notifyDataSetChanged();
        Toaster.show(getActivity(), R.string.circle_friends_delete_success);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The header opens the friend-request screen. Any other row opens the chat screen, passing
        // the row's title as "name" and model.id (the record's accept_id) as "target".
        if (position == 0) {
            startActivity(new Intent(getActivity(), CircleNewFriendsActivity.class));
        } else {
            ListItemTitleNewsModel model = (ListItemTitleNewsModel) listview.getItemAtPosition(position);
            startActivity(new Intent(getActivity(), CircleTalkActivity.class).putExtra("name", model.title)
                    .putExtra("target", model.id));
        }
    }

    @Override
    public int getMessageType() {
        return 0;
    }

    @Override
    public long getMessageId() {
        return 0;
    }

    /**
     * Off the main thread, reads every stored conversation for the user name given. On the main
     * thread it replaces all rows after the header with these.
     */
    class QueryTalkingDB extends AsyncTask<String, Void, List<CircleTalkingDB>> {
        @Override
        protected List<CircleTalkingDB> doInBackground(String... params) {
            return CircleTalkingDB.queryAll(getActivity(), params[0]);
        }

        @Override
        protected void onPostExecute(List<CircleTalkingDB> result) {
            super.onPostExecute(result);
            // The old rows are cleared before the null and isAdded check, so a null result or a
            // detached fragment still leaves only the header.
            remove();
            if (result != null && isAdded()) {
                for (int i = 0; i < result.size(); i++) {
                    ListItemTitleNewsModel model = new ListItemTitleNewsModel();
                    model.title = result.get(i).accept_name;
                    // is_read must be a decimal string, otherwise parseInt throws
                    // NumberFormatException. The parsed value becomes the row's count.
                    model.count = Integer.parseInt(result.get(i).is_read);
                    model.photo_path = result.get(i).photo;
                    model.id = result.get(i).accept_id;
                    model.target = result.get(i).id;
                    model.type = result.get(i).content_type;
                    model.date = result.get(i).update_time;
                    SpannableString spannableString;
                    // Content type "1" shows the message text. "2" shows a picture label, and any
                    // other value, for example "3", shows a voice label. Both labels are tinted
                    // with one fixed color.
                    if (model.type.equals("1")) {
                        spannableString = new SpannableString(result.get(i).content);
                    } else if (model.type.equals("2")) {
                        spannableString = new SpannableString("[图片]");
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F7E07D")), 0,
                                spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannableString = new SpannableString("[语音]");
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F7E07D")), 0,
                                spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    model.content = spannableString;
                    items.add(model);
                }
                adapter.notifyDataSetChanged();
            }
            // The spinner is hidden whether or not any rows were loaded.
            showLoading(false);
        }

        // Drops every item except the header row at index 0
        private void remove() {
            int count = items.size();
            // count is read once, so the loop runs size−1 times and always removes index 1. For
            // example, 4 items lead to three removals, leaving only the header.
            for (int i = 1; i < count; i++) {
                items.remove(1);
            }
        }
    }

    /**
     * Counts the user's unread friend-request news and writes the count and a highlighted message
     * into the header row.
     */
    class QueryNoticeDB extends AsyncTask<String, Void, List<CircleNewsDB>> {
        @Override
        protected List<CircleNewsDB> doInBackground(String... params) {
            return CircleNewsDB.queryAllByUnRead(getActivity(), params[0]);
        }

        @Override
        protected void onPostExecute(List<CircleNewsDB> result) {
            super.onPostExecute(result);
            if (result != null && isAdded()) {
                String content = getString(R.string.circle_news_msg_count, result.size());
                SpannableString spannableString = new SpannableString(content);
                // The span runs from index 2 up to four characters before the end, and the end
                // index is exclusive. For a 10-character message, characters 2 to 5 are colored.
                spannableString
                        .setSpan(new ForegroundColorSpan(Color.parseColor("#ff7800")),
                                2, spannableString.length() - 4,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                items.get(0).count = result.size();
                items.get(0).content = spannableString;
                adapter.notifyDataSetChanged();
            }
            showLoading(false);
        }
    }

    @Override
    public void load() {
    }

    @Override
    public void show() {
    }

    @Override
    public int getLoadingText() {
        return 0;
    }

    /**
     * Any dismissal of the loading dialog hides the spinner.
     */
    @Override
    public void dismiss(Message msg) {
        showLoading(false);
    }

    /**
     * Passes opposite flags to ViewUtils.setGone for pb and listview, so the progress bar and the
     * list are always switched in opposite directions.
     */
    private void showLoading(boolean loading) {
        if (!loading) {
            ViewUtils.setGone(pb, true);
            ViewUtils.setGone(listview, false);
        } else {
            ViewUtils.setGone(pb, false);
            ViewUtils.setGone(listview, true);
        }
    }
}

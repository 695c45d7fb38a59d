/*
 * Pages through doctors from the relationship API, either filtered to one department (type 1) or
 * unfiltered with a search bar. onCreate binds the views and restores state; init then builds the
 * request and initView sets the title and search bar. The paging base class gets its list, loader
 * and adapter from createListData, createLoader and createAdapter. While the activity is resumed
 * it is registered on the bus, so a FriendsModel posted then opens a dialog that sends an
 * invitation text to that person's phone.
 */
package com.lanrelor.shaoxing.activity.circle;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.f2prateek.dart.InjectExtra;
import com.f2prateek.dart.Optional;
import com.squareup.otto.Subscribe;
import com.lanrelor.shaoxing.activity.adapter.FactoryAdapter;
import com.lanrelor.shaoxing.activity.base.BaseLoadingPagerActivity;
import com.lanrelor.shaoxing.activity.circle.adapter.ListItemCircleAddFriendsAdapter;
import com.lanrelor.shaoxing.activity.circle.model.FriendsModel;
import com.lanrelor.shaoxing.activity.circle.task.CircleInviteFriendTask;
import com.lanrelor.shaoxing.home.AppConfig;
import com.lanrelor.shaoxing.home.InstanceStateHelper;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.ListPagerRequestListener;
import com.lanrelor.shaoxing.ui.RequestPagerBuilder;
import com.lanrelor.shaoxing.utils.BusProvider;
import com.lanrelor.shaoxing.utils.Toaster;
import com.lanrelor.shaoxing.utils.ViewUtils;
import com.lanrelor.shaoxing.widget.CustomSearchView;
import com.lanrelor.shaoxing.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class CircleInJobActivity extends BaseLoadingPagerActivity<FriendsModel> implements AdapterView.OnItemClickListener, CustomSearchView.OnSearchListener{


    @InjectView(R.id.search_layout)
    LinearLayout search_layout;

    @InjectView(R.id.list_view)
    ListView list_view;

    /**
     * May stay null; it is read only when type is 1, where it becomes the department_name
     * parameter.
     */
    @InjectExtra("dept_name")
    @Optional
    String dept_name;

    /**
     * Required extra: 1 selects the department view, and any other value the searchable view.
     */
    @InjectExtra("type")
    int type;

    int id;

    /**
     * Holds the latest invitation dialog; both of its button listeners dismiss it through this
     * field.
     */
    Dialog msmDialog;

    /**
     * Built in init and returned by createLoader, so init must run before the loader is requested.
     */
    private RequestPagerBuilder builder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_list);
        ViewInjector.inject(this);
        // Restoring before init and initView matters because both branch on type, so a saved type
        // or dept_name takes effect there.
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
        init();
        initView();
    }

    private void initView(){
        super.setListView(list_view);
        list_view.setOnItemClickListener(this);
        // type 1 uses the in-hospital title and hides search_layout. Any other type uses the job
        // title, shows the bar and routes searches to this activity.
        if(type == 1){
            new HeaderView(this).setTitle(R.string.circle_friends_in_hospital);
            ViewUtils.setGone(search_layout, true);
        }else{
            new HeaderView(this).setTitle(R.string.circle_friends_in_job);
            ViewUtils.setGone(search_layout, false);
            new CustomSearchView(this).setHint(R.string.circle_friends_search_tip).setEmpty(R.string.circle_friends_search_tip).setOnSearchListener(this);
        }
    }

    private void init(){
        builder = new RequestPagerBuilder(this, this).api("api.doctor.relationship.list").setParse("doctors", FriendsModel.class);
        // Only type 1 adds the filter. For example, type 1 with dept_name set sends
        // department_name with that name, while type 2 sends none.
        if(type == 1){
            builder.param("department_name", dept_name);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void onAddFriendFinished() {
        Toaster.show(this, "请求添加好友成功！");
    }

    public void onInviteFriendFinished() {
        Toaster.show(this, "请求邀请注册成功！");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FriendsModel model = (FriendsModel)list_view.getItemAtPosition(position);
        // Sent under the same 'model' key that CircleFriendsFragment uses, here carrying a
        // FriendsModel.
        startActivity(new Intent(this, CircleFriendDetailsActivity.class).putExtra("model", model));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so showDialog only receives posts between resume
        // and pause.
        BusProvider.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.unregister(this);
    }

    @Override
    public void search(String text) {
        // Any search leaves this screen for CircleSearchActivity, carrying the text as the 'text'
        // extra.
        startActivity(new Intent(this, CircleSearchActivity.class).putExtra("text", text));
    }

    @Override
    public boolean verify(String text) {
        return true;
    }

    @Override
    protected List<FriendsModel> createListData() {
        // Each load starts from a new empty list.
        return new ArrayList<FriendsModel>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        // Returns the one builder from init, so a department filter set there goes with every
        // request made through it.
        return builder;
    }

    @Override
    protected FactoryAdapter<FriendsModel> createAdapter(List<FriendsModel> items) {
        return new ListItemCircleAddFriendsAdapter(this, this, items);
    }

    @Subscribe
    public void showDialog(final FriendsModel model){
        msmDialog = new Dialog(this, R.style.PhotoDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View msmView = inflater.inflate(R.layout.layout_msm_send, null);
        Button ok = (Button) msmView.findViewById(R.id.msm_send);
        Button cancel = (Button) msmView.findViewById(R.id.msm_cancel);
        TextView msmText = (TextView) msmView.findViewById(R.id.msm_content);
        TextView phone = (TextView) msmView.findViewById(R.id.phone);
        // Fills the format placeholder with the decrypted real_name. The same text is shown in the
        // dialog and sent by the task.
        final String content =  String.format(getResources().getString(R.string.circle_friends_register_content), AppConfig.getInstance(this).getDecrypt("real_name"));
        msmText.setText(content);
        phone.setText("发送至:" + model.phone);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msmDialog.dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // model.id + "" turns the id into text for parseInt, which throws
                // NumberFormatException unless it is a plain integer. The task starts before the
                // dialog closes.
                new CircleInviteFriendTask(CircleInJobActivity.this, CircleInJobActivity.this).setClass(Integer.parseInt(model.id +""), content).requestIndex();
                msmDialog.dismiss();
            }
        });


        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mDialogWidth = dm.widthPixels ;
        // Width is 4/5 of the screen, with multiplication first and integer division: 1080 px
        // gives 4320/5 = 864, and 1081 px gives 4324/5 = 864.
        msmDialog.setContentView(msmView, new ViewGroup.LayoutParams(mDialogWidth * 4/5, ViewGroup.LayoutParams.WRAP_CONTENT));
        msmDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = msmDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Gravity is set and the attributes are written back, so the dialog sits centered.
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        msmDialog.show();
    }
}

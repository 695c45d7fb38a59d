/*
 * Shows a paged list of a doctor's consult questions, filtered by the type and patient_id extras,
 * and opens a question's talk screen when a row is tapped. The base class drives loading:
 * createLoader builds the request, createListData and createAdapter supply the list, and
 * onLoadFinish receives each page. is_read links onItemClick, onResume and onLoadFinish. Tapping
 * an unread question ("0") makes the next onResume reload from the first page, and that load
 * replaces the list and clears the flag. With a patient_id, the header button asks whether to
 * start a new consultation for that patient.
 */
package com.lanrelor.shaoxing.activity.consult;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.f2prateek.dart.InjectExtra;
import com.f2prateek.dart.Optional;
import com.lanrelor.shaoxing.activity.adapter.FactoryAdapter;
import com.lanrelor.shaoxing.activity.base.BaseLoadingPagerActivity;
import com.lanrelor.shaoxing.activity.consult.adapter.ListItemConsultQuesitonAdapter;
import com.lanrelor.shaoxing.activity.consult.model.ListItemConsultQuestionModel;
import com.lanrelor.shaoxing.activity.consult.task.ConsultQuestionAskTask;
import com.lanrelor.shaoxing.home.InstanceStateHelper;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.ListPagerRequestListener;
import com.lanrelor.shaoxing.ui.RequestPagerBuilder;
import com.lanrelor.shaoxing.utils.DialogHelper;
import com.lanrelor.shaoxing.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 已咨询的
 */
public class ConsultHistoryQuestionActivity extends BaseLoadingPagerActivity<ListItemConsultQuestionModel> implements DialogInterface.OnClickListener, AdapterView.OnItemClickListener {
    @InjectView(R.id.list_view)
    ListView list_view;
    @InjectView(android.R.id.empty)
    TextView empty;
    /**
     * If the extra is absent, type stays 0, and 0 is then sent as the request's type parameter.
     */
    @InjectExtra(value = "type")
    @Optional
    int type;
    @InjectExtra("patient_id")
    @Optional
    String patient_id;
    private HeaderView headerView;
    private RequestPagerBuilder build;
    private Dialog dialog;
    /**
     * Read state of the last tapped question, saved and restored together with type and
     * patient_id; it is null when no reload is pending.
     */
    String is_read;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_view);
        ViewInjector.inject(this);
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
        init();
    }

    private void init() {
        headerView = new HeaderView(this).setTitle(R.string.consult_hostory);
        //从患者列表进入显示
        if (!TextUtils.isEmpty(this.patient_id)) {
            // TextUtils.isEmpty treats null as empty, so without a patient_id extra the button is
            // left as HeaderView set it.
            headerView.hiddenRightButton(false).setRightButtonText(R.string.consult_quesiton_details_submit);
        }
        super.setListView(list_view);
        list_view.setEmptyView(empty);
        list_view.setOnItemClickListener(this);
    }

    @OnClick(R.id.header_right_btn)
    public void ask() {
        // The dialog is built on the first tap and reused on later taps.
        if (dialog == null) {
            dialog = DialogHelper.newAsk(this, "确定发起新问诊？", this);
        }
        dialog.show();
    }

    /**
     * Opens the talk screen for the newly created question q_id, with the same extras that
     * onItemClick uses.
     */
    public void onAskFinished(long q_id) {
        startActivity(new Intent(this, ConsultQuestionTalkActivity.class)
                .putExtra("id", q_id)
                .putExtra("from", "1"));

    }

    @Override
    public void onResume() {
        super.onResume();

        // Only onItemClick sets is_read, so coming back from a question that was unread reloads
        // the list from the first page; coming back from a read question skips the reload.
        if ("0".equals(is_read)) {
            build.requestIndex();
        }
    }

    /**
     * Builds the paged request for the current type and patient_id; the reload in onResume starts
     * it again from the first page.
     */
    private RequestPagerBuilder initBuilder() {
        return new RequestPagerBuilder(this, this)
                .api("api.question.doctor.patient.list")
                .param("type", type)
                .param("patient_id", patient_id)
                .setParse("list", ListItemConsultQuestionModel.class);

    }

    @Override
    protected ListPagerRequestListener createLoader() {
        // Keeping the builder in build lets onResume restart the same request later.
        build = initBuilder();
        return build;
    }

    @Override
    protected List<ListItemConsultQuestionModel> createListData() {
        return new ArrayList<ListItemConsultQuestionModel>();
    }

    @Override
    protected FactoryAdapter<ListItemConsultQuestionModel> createAdapter(List<ListItemConsultQuestionModel> items) {
        return new ListItemConsultQuesitonAdapter(this, items);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onLoadFinish(List<ListItemConsultQuestionModel> list) {
        // Existing items are cleared first when this is the reload from onResume, so it replaces
        // the list instead of appending a duplicate page; a next page is appended.
        if ("0".equals(is_read)) {
            is_read = null;
            items.clear();
        }

        super.onLoadFinish(list);


    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        ListItemConsultQuestionModel question =
                (ListItemConsultQuestionModel) list_view.getItemAtPosition(position);
        // Remembered so that onResume can reload the list when the user returns from an unread
        // question.
        is_read = question.is_read;
        startActivity(new Intent(this, ConsultQuestionTalkActivity.class).putExtra("id", question.id).putExtra("from", "1"));
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Only a positive answer starts the ask request for this patient; whichever button is
        // pressed, the dialog is dismissed.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            new ConsultQuestionAskTask(this, this).setParam(patient_id).requestIndex();
        }
        dialogInterface.dismiss();
    }
}

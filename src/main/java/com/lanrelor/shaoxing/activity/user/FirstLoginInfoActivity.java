/*
 * First-login screen where a doctor confirms their identity and picks one hospital and department
 * before registering. The extras supply the name, the id card, optional hospital, dept and phone,
 * and the list of hospital and department details. onCreate injects the views, restores any saved
 * state and then calls initView to fill the header, the texts and the list. Tapping a row toggles
 * it as the only selection and records its hosp_id and dept_id. Submit sends those ids with the
 * identity fields, and a non-null result opens the password setup screen with the same id card.
 */
package com.lanrelor.shaoxing.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.f2prateek.dart.InjectExtra;
import com.f2prateek.dart.Optional;
import com.lanrelor.shaoxing.activity.base.BaseLoadingActivity;
import com.lanrelor.shaoxing.activity.user.adaper.ListItemFristChoiceHospitalAdapter;
import com.lanrelor.shaoxing.activity.user.model.FirstLoginHospitalDetailModel;
import com.lanrelor.shaoxing.home.InstanceStateHelper;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.RequestBuilder;
import com.lanrelor.shaoxing.widget.HeaderView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 描述：首次登录信息印证
 */
public class FirstLoginInfoActivity extends BaseLoadingActivity<Long> implements AdapterView.OnItemClickListener {
    @InjectExtra("doct_name")
    String doctName;
    @InjectExtra("hospital")
    @Optional
    String hospital;
    @InjectExtra("dept")
    @Optional
    String dept;
    @InjectExtra("phone")
    @Optional
    String phone;
    @InjectExtra("id_card")
    String idCard;
    @InjectExtra("details")
    ArrayList<FirstLoginHospitalDetailModel> datas;

    @InjectView(R.id.doct_name)
    TextView doct_name;
    @InjectView(R.id.user_card_no)
    TextView card_no;
    @InjectView(R.id.msg)
    TextView msg;
    @InjectView(R.id.list_view)
    ListView list_view;

    private ListItemFristChoiceHospitalAdapter adapter;

    /**
     * Department of the selected row; it is set to 0 when the row is deselected.
     */
    long dept_id;
    /**
     * Hospital of the selected row; it is set to null when the row is deselected.
     */
    String hospital_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_login_info);
        ViewInjector.inject(this);
        // Runs after ViewInjector.inject and before initView, so initView shows the restored
        // values.
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
        initView();
    }

    private void initView() {
        new HeaderView(this).setTitle(R.string.login_user_info_title);
        this.doct_name.setText(doctName);
        this.card_no.setText(idCard);
        adapter = new ListItemFristChoiceHospitalAdapter(this, datas);
        list_view.setAdapter(adapter);
        list_view.setOnItemClickListener(this);
        // A missing hospital or dept shows as empty text. For example, hospital "A" with no dept
        // gives "A" followed by three spaces.
        msg.setText((hospital != null ? hospital : "") + "   " + (dept != null ? dept : ""));
    }

    @OnClick(R.id.submit)
    public void register() {
        new RequestBuilder(this, this).api("api.doctor.regesit.new")
                .param("sjhm", phone)
                .param("id_card", idCard)
                .param("doct_name", doctName)
                .param("hosp_id", hospital_id)
                .param("dept_id", dept_id)
                .setParse(new RequestBuilder.RequestParse() {
                    // optLong returns 0 when "id" is absent, so in that case the parsed value is 0
                    // and not null.
                    @Override public Object parse(JSONObject json) {
                        return json.optLong("id");
                    }
                }).requestIndex();
    }

    @Override
    public void onLoadFinish(Long result) {
        // Only a null result keeps the user on this screen.
        if (result != null) {
            Intent intent = new Intent(this, FirstLoginSetPassActivity.class);
            intent.putExtra("id_card", idCard);
            startActivity(intent);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        FirstLoginHospitalDetailModel model = (FirstLoginHospitalDetailModel) list_view.getItemAtPosition(position);
        // Clears every other row so that at most one row is checked. The comparison is by
        // reference, so the tapped item keeps its state for the toggle below.
        for (FirstLoginHospitalDetailModel other : datas) {
            if (other != model) other.isCheck = false;
        }
        // Tapping the checked row again deselects it and clears hospital_id and dept_id. Tapping
        // any other row selects it and copies its ids.
        if (model.isCheck) {
            model.isCheck = false;
            hospital_id = null;
            dept_id = 0;
        } else {
            model.isCheck = true;
            hospital_id = model.hosp_id;
            dept_id = model.dept_id;
        }
        // Redraws the rows so the cleared and newly set check states appear.
        adapter.notifyDataSetChanged();
    }
}

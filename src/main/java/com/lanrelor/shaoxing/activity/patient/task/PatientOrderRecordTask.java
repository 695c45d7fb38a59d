/*
 * Loads the current doctor's reservation list from api.sxpt.current.doctor.reserve.list for a
 * PatientFragment, behind a loading dialog. setParam takes a hospital identifier and a doctor
 * number rather than a free name/value pair, and the constructor fixes the page size at 1000.
 * requestIndex calls requestInit on the page request, requestNext calls request, and hasMore
 * reports isEnd. parse fills PatientModel objects from the arr array and result passes them to the
 * fragment's onLoadFinish.
 */
package com.lanrelor.shaoxing.activity.patient.task;

import android.app.Activity;
import android.app.Dialog;
import android.os.Message;

import com.lanrelor.shaoxing.activity.patient.PatientFragment;
import com.lanrelor.shaoxing.activity.patient.model.PatientModel;
import com.lanrelor.shaoxing.ui.ListPagerRequestListener;
import com.lanrelor.shaoxing.ui.RequestCallBackAdapter;
import com.lanrelor.shaoxing.utils.DialogHelper;
import com.lanrelor.shaoxing.utils.ParseUtil;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONObject;

public class PatientOrderRecordTask extends RequestCallBackAdapter<ArrayList<PatientModel>>
        implements ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<PatientModel>> appHttpPageRequest;

    /**
     * Built once in the constructor, shown in beforeRequest and dismissed in finishRequest, each
     * after the base class call.
     */
    private Dialog loading;

    public PatientOrderRecordTask(Activity context, Object target) {
        super(context, target);
        appHttpPageRequest = new AppHttpPageRequest<>(context, this);
        appHttpPageRequest.setApiName("api.sxpt.current.doctor.reserve.list");
        loading = DialogHelper.loadingDialog(context);
        // The size is set only here in this task, so each page it asks for uses 1000.
        appHttpPageRequest.setPageSize(1000);
    }

    /**
     * Writes the two values under the fixed keys hospital_id and doctor_no, in that order, and
     * returns this for chaining.
     */
    public PatientOrderRecordTask setParam(String hospitalId, String doctorNo) {
        appHttpPageRequest.add("hospital_id", hospitalId);
        appHttpPageRequest.add("doctor_no", doctorNo);
        return this;
    }

    @Override
    public void beforeRequest() {
        super.beforeRequest();
        loading.show();
    }

    @Override
    public void finishRequest(Message msg) {
        super.finishRequest(msg);
        loading.dismiss();
    }

    @Override
    public void requestIndex() {
        // Starts with requestInit, where the team and list tasks use requestMax.
        appHttpPageRequest.requestInit();
    }

    @Override
    public void requestNext() {
        appHttpPageRequest.request();
    }

    @Override
    public boolean hasMore() {
        return appHttpPageRequest.isEnd();
    }

    @Override
    public void result(ArrayList<PatientModel> patientModels) {
        PatientFragment fragment = (PatientFragment) getTarget();
        fragment.onLoadFinish(patientModels);
    }

    @Override
    public ArrayList<PatientModel> parse(JSONObject jsonObject) {
        ArrayList<PatientModel> patientModels = new ArrayList<>();
        // Returns whatever ParseUtil.parseList returns, rather than the local list as the other
        // list tasks do.
        return ParseUtil.parseList(patientModels, jsonObject.optJSONArray("arr"), PatientModel.class);
    }
}

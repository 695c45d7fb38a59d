/*
 * Loads the api.sxpt.patient.diagnosis.list items for a PatientMedicineFragment, a page at a time.
 * It wraps an AppHttpPageRequest, where requestIndex calls requestMax, requestNext calls request,
 * and hasMore reports isEnd. parse turns the reply's arr array into MedicineModel objects and
 * result passes them to the fragment's onLoadFinish. The beforeRequest and finishRequest overrides
 * add nothing beyond the base class.
 */
package com.lanrelor.shaoxing.activity.patient.task;

import android.app.Activity;
import android.os.Message;

import com.lanrelor.shaoxing.activity.patient.PatientMedicineFragment;
import com.lanrelor.shaoxing.activity.patient.model.MedicineModel;
import com.lanrelor.shaoxing.ui.ListPagerRequestListener;
import com.lanrelor.shaoxing.ui.RequestCallBackAdapter;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能:诊疗方案请求
 */
public class PatientMedicineTask extends RequestCallBackAdapter<ArrayList<MedicineModel>> implements ListPagerRequestListener {

    /**
     * Owned by this task; setParam, requestIndex and requestNext all act on this one page request.
     */
    private AppHttpPageRequest<ArrayList<MedicineModel>> appHttpRequest;

    public PatientMedicineTask(Activity context, Object target) {
        super(context, target);
        appHttpRequest = new AppHttpPageRequest<>(context, this);
        appHttpRequest.setApiName("api.sxpt.patient.diagnosis.list");
    }

    public PatientMedicineTask setParam(String name, String value){
        appHttpRequest.add(name, value);
        return this;
    }

    @Override
    public void beforeRequest() {
        super.beforeRequest();
    }

    @Override
    public void finishRequest(Message msg) {
        super.finishRequest(msg);
    }

    @Override
    public ArrayList<MedicineModel> parse(JSONObject jsonObject) {
        // Each element of arr, read with optJSONObject, becomes one MedicineModel in reply order;
        // an empty arr yields an empty list.
        JSONArray jsonArray = jsonObject.optJSONArray("arr");
        ArrayList<MedicineModel> vos = new ArrayList<>();
        for(int i = 0; i < jsonArray.length(); i++){
            MedicineModel vo = new MedicineModel(jsonArray.optJSONObject(i));
            vos.add(vo);
        }
        return vos;
    }

    @Override
    public void result(ArrayList<MedicineModel> medicineModels) {
        PatientMedicineFragment fragment = (PatientMedicineFragment) getTarget();
        fragment.onLoadFinish(medicineModels);
    }

    @Override
    public void requestIndex() {
        // The first page comes from requestMax, and each further page from requestNext.
        appHttpRequest.requestMax();
    }

    @Override
    public void requestNext() {
        appHttpRequest.request();
    }

    @Override
    public boolean hasMore() {
        return appHttpRequest.isEnd();
    }
}

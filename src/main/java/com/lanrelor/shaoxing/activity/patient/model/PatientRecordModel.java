/*
 * Gathers a patient's profile, visit records and medication reminders from one JSON response. Each
 * part is built only when its key is present; otherwise that field stays null.
 */
package com.lanrelor.shaoxing.activity.patient.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 患者档案信息model
 */

public class PatientRecordModel {
    public PatientInfoModel info; // 个人基本信息

    public ArrayList<TreatementModel> treates; //就诊记录
    public ArrayList<MedicineModel> medicines;//用药提醒列表
    public PatientRecordModel(){}

    public PatientRecordModel(JSONObject object){

        if(object.has("patient")){
            // PatientInfoModel reads the "patient" entry itself
            info = new PatientInfoModel(object);
        }
        // These lists are built here straight from the "treatment" and "arr" arrays, apart from
        // the lists PatientInfoModel builds from the same arrays into info. A key that is present
        // but does not hold an array gives a null array, and array.length() then throws
        // NullPointerException.
        if(object.has("treatment")){
            treates = new ArrayList<>();
            JSONArray array = object.optJSONArray("treatment");
            for(int i =0; i<array.length();i++){
                TreatementModel treatementModel = new TreatementModel(array.optJSONObject(i));
                treates.add(treatementModel);
            }
        }
        if(object.has("arr")){
            medicines = new ArrayList<>();
            JSONArray array = object.optJSONArray("arr");
            for(int i =0; i<array.length();i++){
                MedicineModel medicineModel = new MedicineModel(array.optJSONObject(i));
                medicines.add(medicineModel);
            }
        }
    }
}

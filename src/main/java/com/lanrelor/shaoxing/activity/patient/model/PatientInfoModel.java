/*
 * Holds a patient's base profile together with visit and medication lists, built from a JSON
 * response or rebuilt from a Parcel. The JSON constructor reads the profile strings from a nested
 * "patient" object but reads the two lists from the top-level "treatment" and "arr" arrays.
 * writeToParcel and the Parcel constructor must keep the same order: twelve strings, then the
 * visit list, then the medication list. PatientInfoModelCreator, held in CREATOR, calls the Parcel
 * constructor.
 */
package com.lanrelor.shaoxing.activity.patient.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanrelor.shaoxing.utils.ParseUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class PatientInfoModel implements Parcelable {

	public String patient_name;//姓名
	public String id_card;//身份证号
	public String treate_card;//就诊卡号
	public String sex;//性别
	public String age;//年龄
	public String is_group;//是否建档 true false
	public String group_type;//建档类型
	public String group_id;
	public String group_name;
	public String member_id;
	public String is_register;
	public String patient_id;
	public ArrayList<TreatementModel> treatList; //就诊记录
	public ArrayList<MedicineModel> medicineList;//用药提醒列表

	public  PatientInfoModel(JSONObject object){
		// optJSONObject returns null when "patient" is absent or is not an object, and the next
		// line then throws NullPointerException, so callers must supply it.
		JSONObject patient= object.optJSONObject("patient");
		patient_name = patient.optString("patient_name");
		id_card = patient.optString("id_card");
		treate_card= patient.optString("treate_card");
		sex=  patient.optString("sex");
		age = patient.optString("age");
		is_group= patient.optString("is_group");
		group_type=patient.optString("group_type");
		group_id= patient.optString("group_id");
		group_name = patient.optString("group_name");
		member_id= patient.optString("member_id");
		is_register=patient.optString("is_register");
		patient_id = patient.optString("patient_id");
		// Both list fields are still null at this point, so each ends up holding whatever
		// ParseUtil.parseList returns.
		treatList = ParseUtil.parseList(treatList,object.optJSONArray("treatment"),TreatementModel.class);
		medicineList = ParseUtil.parseList(medicineList,object.optJSONArray("arr"),MedicineModel.class);
	}
	protected PatientInfoModel(Parcel in) {
		patient_name = in.readString();
		id_card = in.readString();
		treate_card = in.readString();
		sex = in.readString();
		age = in.readString();
		is_group = in.readString();
		group_type = in.readString();
		group_id = in.readString();
		group_name = in.readString();
		member_id = in.readString();
		is_register = in.readString();
		patient_id = in.readString();
		// Elements are rebuilt with each element class's CREATOR, so their layout within the
		// parcel is set by the writeToParcel of TreatementModel and of MedicineModel.
		treatList = in.createTypedArrayList(TreatementModel.CREATOR);
		medicineList = in.createTypedArrayList(MedicineModel.CREATOR);
	}

	public static final Creator<PatientInfoModel> CREATOR = new PatientInfoModelCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(patient_name);
		parcel.writeString(id_card);
		parcel.writeString(treate_card);
		parcel.writeString(sex);
		parcel.writeString(age);
		parcel.writeString(is_group);
		parcel.writeString(group_type);
		parcel.writeString(group_id);
		parcel.writeString(group_name);
		parcel.writeString(member_id);
		parcel.writeString(is_register);
		parcel.writeString(patient_id);
		parcel.writeTypedList(treatList);
		parcel.writeTypedList(medicineList);
	}
}

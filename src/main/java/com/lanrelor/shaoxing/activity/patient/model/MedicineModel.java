/*
 * Holds one medication reminder entry. It is built from a JSON object, or rebuilt from a Parcel
 * through MedicineModelCreator, so it can travel between Android components.
 */
package com.lanrelor.shaoxing.activity.patient.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 用药提醒列表model
 */

public class MedicineModel implements Parcelable{

	public String medicineName;//药品名称
	public String medicineNum;//药品数量
	public String time;//就诊日期
	public String medicineUse; //服用规则

	public MedicineModel(JSONObject object){
		medicineName = object.optString("xmmc");
		// Each of medicineNum and medicineUse joins a number and a unit with no separator, so
		// "ypsl" of "2" and "ypdw" of "mg" give "2mg". With both keys absent the result is "".
		medicineNum = object.optString("ypsl") +object.optString("ypdw");
		medicineUse = object.optString("mcsl")+ object.optString("mcdw");
		time = object.optString("prescription_date");
	}


	/**
	 * Reads the fields in the same order writeToParcel writes them; medicineUse comes before time.
	 */
	protected MedicineModel(Parcel in) {
		medicineName = in.readString();
		medicineNum = in.readString();
		medicineUse = in.readString();
		time =in.readString();
	}


	public static final Creator<MedicineModel> CREATOR = new MedicineModelCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(medicineName);
		parcel.writeString(medicineNum);
		parcel.writeString(medicineUse);
		parcel.writeString(time);
	}
}

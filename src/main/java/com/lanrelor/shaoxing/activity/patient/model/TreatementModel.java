/*
 * Holds one visit diagnosis record, read from JSON or rebuilt from a Parcel through
 * TreatementModelCreator. PatientRecordModel builds lists of it, and PatientInfoModel passes its
 * class to ParseUtil.parseList.
 */
package com.lanrelor.shaoxing.activity.patient.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 诊断model
 * yymc 医院名称
 * jzksmc 就诊科室名称
 * treate_date 开始时间
 * jzzdsm 诊断
 */

public class TreatementModel implements Parcelable{

	public String zzmc; // 诊断
	public String jzksmc;//科室名称
	public String zdrq;//treate_date
	public String hospital_name;

	public TreatementModel(JSONObject object){
		zzmc = object.optString("jzzdsm");
		jzksmc = object.optString("jzksmc");
		zdrq = object.optString("treate_date");
		hospital_name = object.optString("yymc");
	}

	/**
	 * Read order must match writeToParcel: zzmc, jzksmc, zdrq, then hospital_name.
	 */
	public TreatementModel(Parcel in) {
		zzmc = in.readString();
		jzksmc = in.readString();
		zdrq = in.readString();
		hospital_name =in.readString();
	}


	public static final Creator<TreatementModel> CREATOR = new TreatementModelCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(zzmc);
		parcel.writeString(jzksmc);
		parcel.writeString(zdrq);
		parcel.writeString(hospital_name);
	}
}

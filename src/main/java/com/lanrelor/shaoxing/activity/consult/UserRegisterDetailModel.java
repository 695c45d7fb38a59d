/*
 * Holds one registration record as strings, filled from either of two JSON shapes and moved
 * through an Android Parcel. The two JSON constructors read different keys for the same fields,
 * and the two-argument constructor fills only ten of the sixteen. The Parcel constructor and
 * writeToParcel handle all sixteen fields in one shared order. CREATOR hands rebuilding to
 * UserRegisterDetailModelCreator.
 */
package com.lanrelor.shaoxing.activity.consult;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class UserRegisterDetailModel implements Parcelable {

	public String id;// 号源
	public String dept_name;// 科室名称
	public String doct_name;// 医生姓名
	public String date;// 就诊日期
	public String time;// 就诊时间
	public String reg_no;// 就诊序号
	public String id_card;// 身份证
	public String treatment_card;// 就医卡
	public String name;// 就诊人
	public String reg_id;// 就诊ID
	public String fee;// 挂号费
	public String phone;// 手机号码
	public String status;// 状态
	public String is_able_delete;// 是否可退号
	public String order_password;// 订单密码
    public String order_num;// 预约号


    /**
     * Maps order_date to date, source to reg_no and ghf to fee, and leaves treatment_card, reg_id,
     * status, is_able_delete, order_password and order_num null. result must not be null, because
     * its keys are read without a check.
     */
    public UserRegisterDetailModel(JSONObject result, int is_doctor) {
        this.id = result.optString("id");
        this.dept_name = result.optString("dept_name");
        this.doct_name = result.optString("doct_name");
        this.date = result.optString("order_date");
        this.time = result.optString("source_view");
        this.reg_no = result.optString("source");
        this.id_card = result.optString("id_card");
        this.name = result.optString("name");
        this.fee = result.optString("ghf");
        this.phone = result.optString("phone");

    }

	/**
	 * Reads date, reg_no and fee under their own key names, unlike the other constructor, and also
	 * fills the six fields that constructor skips. A null object leaves every field null.
	 */
	public UserRegisterDetailModel(JSONObject jObject) {
		if (jObject != null) {
			this.order_num = jObject.optString("order_num");
			this.id = jObject.optString("id");
			this.dept_name = jObject.optString("dept_name");
			this.doct_name = jObject.optString("doct_name");
			this.date = jObject.optString("date");
			this.time = jObject.optString("source_view");
			this.reg_no = jObject.optString("reg_no");
			this.id_card = jObject.optString("id_card");
			this.treatment_card = jObject.optString("treatment_card");
			this.name = jObject.optString("name");
			this.reg_id = jObject.optString("reg_id");
			this.fee = jObject.optString("fee");
			this.status = jObject.optString("status");
			this.phone = jObject.optString("phone");
			this.order_password = jObject.optString("order_password");
			this.is_able_delete = jObject.optString("is_able_delete");

		}
	}

	/**
	 * Reads in writeToParcel's order with order_num last; a new field needs the same slot in both
	 * methods.
	 */
	protected UserRegisterDetailModel(Parcel in) {
		id = in.readString();
		dept_name = in.readString();
		doct_name = in.readString();
		date = in.readString();
		time = in.readString();
		reg_no = in.readString();
		id_card = in.readString();
		treatment_card = in.readString();
		name = in.readString();
		reg_id = in.readString();
		fee = in.readString();
		phone = in.readString();
		status = in.readString();
		is_able_delete = in.readString();
		order_password = in.readString();
        order_num= in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(id);
		parcel.writeString(dept_name);
		parcel.writeString(doct_name);
		parcel.writeString(date);
		parcel.writeString(time);
		parcel.writeString(reg_no);
		parcel.writeString(id_card);
		parcel.writeString(treatment_card);
		parcel.writeString(name);
		parcel.writeString(reg_id);
		parcel.writeString(fee);
		parcel.writeString(phone);
		parcel.writeString(status);
		parcel.writeString(is_able_delete);
		parcel.writeString(order_password);
        parcel.writeString(order_num);
	}

	/**
	 * Android's Parcelable contract looks up this static creator to rebuild instances from a
	 * Parcel.
	 */
	public static final Creator<UserRegisterDetailModel> CREATOR = new UserRegisterDetailModelCreator();
}

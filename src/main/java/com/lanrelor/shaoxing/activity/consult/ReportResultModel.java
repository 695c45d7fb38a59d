/*
 * Holds one lab result row as string fields and moves it between JSON and an Android Parcel. The
 * JSON constructor fills each field from the key of the same name. The Parcel constructor reads
 * the fields back, and writeToParcel writes them. The read and write orders must match field for
 * field, or values land in the wrong fields. CREATOR hands Parcel decoding to
 * ReportResultModelCreator.
 */
package com.lanrelor.shaoxing.activity.consult;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ReportResultModel implements Parcelable {

	public String organ_code;// "器官代码",
	public String report_no;// "报告单号",
	public String result_no;// "结果编号",
	public String exam_date;// "检验日期",
	public String dept_code;// "检验科室",
	public String dept_name;// "检验科室名称",
	public String dr_code;// "医生",
	public String group_item_cod;// "检验组合代码",
	public String group_item_name;// "检验组合名称",
	public String group_item_type_code;// "检验组合类别代码",
	public String group_item_type_name;// "检验组合类别名称",
	public String item_name;// "检验项名称",
	public String item_result;// "检验结果",
	public String normal_flag;// "正常标志",
	public String unit;// "单位",
	public String reference_ranges;// "参考值范围",
	public String reference_upper_limit;// "参考值上限",
	public String reference_lower_limit;// "参考值下限",

	/**
	 * With a null object every field stays null; a key that is missing gives an empty string,
	 * because optString returns "" rather than null.
	 */
	public ReportResultModel(JSONObject object) {
		if (object != null) {
			this.organ_code = object.optString("organ_code");
			this.report_no = object.optString("report_no");
			this.result_no = object.optString("result_no");
			this.exam_date = object.optString("exam_date");
			this.dept_code = object.optString("dept_code");
			this.dept_name = object.optString("dept_name");
			this.dr_code = object.optString("dr_code");
			this.group_item_cod = object.optString("group_item_cod");
			this.group_item_name = object.optString("group_item_name");
			this.group_item_type_code = object.optString("group_item_type_code");
			this.group_item_type_name = object.optString("group_item_type_name");
			this.item_name = object.optString("item_name");
			this.item_result = object.optString("item_result");
			this.normal_flag = object.optString("normal_flag");
			this.unit = object.optString("unit");
			this.reference_ranges = object.optString("reference_ranges");
			this.reference_upper_limit = object.optString("reference_upper_limit");
			this.reference_lower_limit = object.optString("reference_lower_limit");
		}
	}

	/**
	 * Reads the eighteen strings in the order writeToParcel wrote them, so a new field needs the
	 * same slot in both methods.
	 */
	protected ReportResultModel(Parcel in) {
		organ_code = in.readString();
		report_no = in.readString();
		result_no = in.readString();
		exam_date = in.readString();
		dept_code = in.readString();
		dept_name = in.readString();
		dr_code = in.readString();
		group_item_cod = in.readString();
		group_item_name = in.readString();
		group_item_type_code = in.readString();
		group_item_type_name = in.readString();
		item_name = in.readString();
		item_result = in.readString();
		normal_flag = in.readString();
		unit = in.readString();
		reference_ranges = in.readString();
		reference_upper_limit = in.readString();
		reference_lower_limit = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(organ_code);
		parcel.writeString(report_no);
		parcel.writeString(result_no);
		parcel.writeString(exam_date);
		parcel.writeString(dept_code);
		parcel.writeString(dept_name);
		parcel.writeString(dr_code);
		parcel.writeString(group_item_cod);
		parcel.writeString(group_item_name);
		parcel.writeString(group_item_type_code);
		parcel.writeString(group_item_type_name);
		parcel.writeString(item_name);
		parcel.writeString(item_result);
		parcel.writeString(normal_flag);
		parcel.writeString(unit);
		parcel.writeString(reference_ranges);
		parcel.writeString(reference_upper_limit);
		parcel.writeString(reference_lower_limit);
	}

	/**
	 * Leaves every field null, for callers that set the fields directly.
	 */
	public ReportResultModel() {
	}

	/**
	 * Android's Parcelable contract looks up this static field to rebuild instances from a Parcel.
	 */
	public static final Creator<ReportResultModel> CREATOR = new ReportResultModelCreator();
}

/*
 * Holds one member of a family team. It is read from a flat JSON object using ten of the key names
 * that PatientInfoModel reads from its nested "patient" object, leaving out "is_register" and
 * "patient_id".
 */
package com.lanrelor.shaoxing.activity.patient.model;

import org.json.JSONObject;

public class TeamMemberModel {
	public String name; //姓名
	public String age; //年龄
	public String sex;//性别
	public String treate_card; //就诊卡号
	public String id_card;//身份证号
	public String is_group;//是否建档 true false
	public String group_type;//建档类型
	public String group_id;
	public String group_name;
	public String member_id;

	public TeamMemberModel (JSONObject object){
		// The "patient_name" key fills the field called name.
		name = object.optString("patient_name");
		age = object.optString("age");
		sex = object.optString("sex");
		treate_card = object.optString("treate_card");
		id_card  =object.optString("id_card");
		is_group = object.optString("is_group");
		group_type = object.optString("group_type");
		group_id = object.optString("group_id");
		group_name = object.optString("group_name");
		member_id = object.optString("member_id");

	}
}

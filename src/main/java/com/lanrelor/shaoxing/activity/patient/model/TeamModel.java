/*
 * Holds one family team's ids, name and member count, either parsed from JSON or passed in
 * directly.
 */
package com.lanrelor.shaoxing.activity.patient.model;

import org.json.JSONObject;

public class TeamModel {
	public long group_id; //家庭团队id
	public long doctor_id; //医生id
	public String group_name; //团队名称
	public long count;//成员数量

	public TeamModel(JSONObject object){
		// optLong returns 0 for a missing or non-numeric value, so an absent id or count reads as
		// 0.
		group_id = object.optLong("group_id");
		doctor_id = object.optLong("doctor_id");
		group_name = object.optString("group_name");
		count = object.optLong("count");
	}

	public TeamModel(long group_id,long doctor_id,String group_name,long count){
		this.group_id = group_id;
		this.doctor_id = doctor_id;
		this.group_name = group_name;
		this.count = count;

	}
}

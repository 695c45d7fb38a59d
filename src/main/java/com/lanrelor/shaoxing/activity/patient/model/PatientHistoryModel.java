package com.lanrelor.shaoxing.activity.patient.model;

import org.json.JSONObject;

public class PatientHistoryModel {
    public String treate_card; //	String 就诊卡号
    public String time_desc;//	String 时间段描述
    public String reserve_date;//	String 预约日期
    public String patient_name; //	String 姓名
    public String sex;//	String 性别
    public int age;//	int 年龄
    public String phone;//	String 手机号
    public String id_card;//	String 身份证号
    public String register_status;//	String 挂号状态
    public String start_time;// String 开始时间
    public String end_time;// String 结束时间

   /**
    * Only reserve_date and time_desc are read; every other field keeps its default, null or 0 for
    * age.
    */
   public PatientHistoryModel(JSONObject object){
       reserve_date = object.optString("reserve_date");
       time_desc = object.optString("time_desc");
   }

}

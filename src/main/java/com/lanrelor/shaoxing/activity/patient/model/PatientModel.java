package com.lanrelor.shaoxing.activity.patient.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.json.JSONObject;

public class PatientModel implements Parcelable{
    public String date;//就诊时间
    public String name;//姓名
    public String age;//年龄
    public String sex;//性别
    public String time_desc;//时间描述
    public String treate_card;//就诊卡号
    public String id_card;
    public long dateMillis;
    public String start_time,end_time;//开始结束时间


    /**
     * When both keys are present, create_time overrides reserve_date.
     */
    public PatientModel(JSONObject object){
        if(object.has("reserve_date")){
            date =object.optString("reserve_date");
        }
        if(object.has("create_time")){
            date =object.optString("create_time");
        }
        name = object.optString("patient_name");
        age = object.optString("age");
        sex = object.optString("sex");
        time_desc = object.optString("time_desc");
        treate_card = object.optString("treate_card");
        try {
            // dateMillis holds the date as epoch milliseconds at local midnight, parsed from the
            // "yyyy-MM-dd" prefix. If neither date key is present, date is null and parse throws a
            // NullPointerException, which is not caught here; an unparsable date leaves dateMillis at 0.
            dateMillis =   new  SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }

        end_time = object.optString("end_time");
        start_time = object.optString("start_time");
        id_card = object.optString("id_card");
    }
    /**
     * Read order must match writeToParcel, with dateMillis read as a long between treate_card and
     * start_time.
     */
    public PatientModel(Parcel in) {
        this.date = in.readString();
        this.name = in.readString();
        this.age = in.readString();
        this.sex = in.readString();
        this.time_desc = in.readString();
        this.treate_card = in.readString();
        this.dateMillis = in.readLong();
        this.start_time = in.readString();
        this.end_time = in.readString();
        this.id_card = in.readString();
    }
    public static final Creator<PatientModel> CREATOR = new PatientModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(date);
        parcel.writeString(name);
        parcel.writeString(age);
        parcel.writeString(sex);
        parcel.writeString(time_desc);
        parcel.writeString(treate_card);
        parcel.writeLong(dateMillis);
        parcel.writeString(start_time);
        parcel.writeString(end_time);
        parcel.writeString(id_card);
    }
}

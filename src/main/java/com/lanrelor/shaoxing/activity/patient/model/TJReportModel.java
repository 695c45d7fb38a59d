/*
 * Holds one item of a physical exam report, read from JSON or rebuilt from a Parcel through
 * TJReportModelCreator.
 */
package com.lanrelor.shaoxing.activity.patient.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 体检报告
 */

public class TJReportModel implements Parcelable {
    public String name;//xmmc项  目名称
    public String result;//xmjcjg项 目检查结果
    public String except;//xmycbz 提示，如超出范围（结果异常）

    public TJReportModel(JSONObject object) {
        name = object.optString("xmmc");
        result = object.optString("xmjcjg");
        except = object.optString("xmycbz");
    }

    /**
     * Reads name, result and except in the order writeToParcel writes them; changing one side
     * without the other swaps fields.
     */
    public TJReportModel(Parcel in){
        name = in.readString();
        result = in.readString();
        except =in.readString();
    }
    public static final Creator<TJReportModel> CREATOR = new TJReportModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeString(result);
        parcel.writeString(except);
    }
}

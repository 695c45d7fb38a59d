/*
 * Represents one hospital and department entry, built from JSON or rebuilt from a Parcel, with a
 * selection flag isCheck. The JSON constructor reads four keys, and the writeToParcel and
 * Parcel-constructor pair let the object pass between Android components. The Parcel read order
 * must match the write order exactly, or values land in the wrong fields.
 */
package com.lanrelor.shaoxing.activity.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class FirstLoginHospitalDetailModel implements Parcelable {

    public String hosp_id;
    public String hosp_name;
    public Long dept_id;
    public String dept_name;
    /**
     * isCheck starts false from JSON and is not part of the Parcel data, so a copy rebuilt from a
     * Parcel also has false.
     */
    public boolean isCheck;

    public FirstLoginHospitalDetailModel(JSONObject jsonObject) {
        hosp_id = jsonObject.optString("hosp_id");
        hosp_name = jsonObject.optString("hosp_name");
        // optLong returns 0 when dept_id is absent or not numeric, and the result is boxed into
        // the Long field.
        dept_id = jsonObject.optLong("dept_id");
        dept_name = jsonObject.optString("dept_name");
        isCheck = false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hosp_id);
        dest.writeString(hosp_name);
        dest.writeLong(dept_id);
        dest.writeString(dept_name);
    }

    public static final Creator<FirstLoginHospitalDetailModel> CREATOR = new Creator<FirstLoginHospitalDetailModel>() {
        public final FirstLoginHospitalDetailModel createFromParcel(Parcel in) {
            return new FirstLoginHospitalDetailModel(in);
        }

        public final FirstLoginHospitalDetailModel[] newArray(int size) {
            return new FirstLoginHospitalDetailModel[size];
        }
    };

    /**
     * Reads in the same order writeToParcel wrote: hosp_id, hosp_name, dept_id, dept_name.
     */
    protected FirstLoginHospitalDetailModel(Parcel in) {
        this.hosp_id = in.readString();
        this.hosp_name = in.readString();
        this.dept_id = in.readLong();
        this.dept_name = in.readString();
    }
}

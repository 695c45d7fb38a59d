package com.lanrelor.shaoxing.activity.user.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable factory behind FirstLoginHospitalDetailModel.CREATOR.
 */
final class FirstLoginHospitalDetailModel$1 implements Parcelable.Creator<FirstLoginHospitalDetailModel> {
    public final FirstLoginHospitalDetailModel createFromParcel(Parcel in) {
        return new FirstLoginHospitalDetailModel(in);
    }

    /**
     * Returns an array of nulls of the requested size.
     */
    public final FirstLoginHospitalDetailModel[] newArray(int size) {
        return new FirstLoginHospitalDetailModel[size];
    }
}

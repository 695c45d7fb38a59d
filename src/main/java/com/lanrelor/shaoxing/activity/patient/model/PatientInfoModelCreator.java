/*
 * Rebuilds PatientInfoModel objects from a Parcel through its Parcel constructor and allocates
 * typed arrays; PatientInfoModel.CREATOR holds an instance.
 */
package com.lanrelor.shaoxing.activity.patient.model;

import android.os.Parcel;

final class PatientInfoModelCreator implements
        android.os.Parcelable.Creator<PatientInfoModel> {
    @Override
    public final PatientInfoModel createFromParcel(Parcel source) {
        return new PatientInfoModel(source);
    }

    @Override
    public final PatientInfoModel[] newArray(int size) {
        return new PatientInfoModel[size];
    }
}

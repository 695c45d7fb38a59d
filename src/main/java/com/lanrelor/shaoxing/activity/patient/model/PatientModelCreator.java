package com.lanrelor.shaoxing.activity.patient.model;

import android.os.Parcel;

/**
 * Rebuilds PatientModel from a Parcel through its Parcel constructor.
 */
final class PatientModelCreator implements
        android.os.Parcelable.Creator<PatientModel> {
    @Override
    public final PatientModel[] newArray(int paramInt) {
        return new PatientModel[paramInt];
    }

    @Override
    public final PatientModel createFromParcel(Parcel paramParcel) {
        return new PatientModel(paramParcel);
    }
}

/*
 * Rebuilds PatientModel objects from a Parcel through its Parcel constructor and allocates typed
 * arrays; PatientModel.CREATOR holds an instance.
 */
package com.lanrelor.shaoxing.activity.patient.model;

import android.os.Parcel;

final class PatientModelCreator implements
        android.os.Parcelable.Creator<PatientModel> {
    @Override
    public final PatientModel[] newArray(int size) {
        return new PatientModel[size];
    }

    @Override
    public final PatientModel createFromParcel(Parcel source) {
        return new PatientModel(source);
    }
}

/*
 * Rebuilds MedicineModel objects from a Parcel by calling its Parcel constructor;
 * MedicineModel.CREATOR holds an instance for the framework.
 */
package com.lanrelor.shaoxing.activity.patient.model;

import android.os.Parcel;

final class MedicineModelCreator implements
        android.os.Parcelable.Creator<MedicineModel> {
    @Override
    public final MedicineModel createFromParcel(Parcel source) {
        return new MedicineModel(source);
    }

    @Override
    public final MedicineModel[] newArray(int size) {
        return new MedicineModel[size];
    }
}

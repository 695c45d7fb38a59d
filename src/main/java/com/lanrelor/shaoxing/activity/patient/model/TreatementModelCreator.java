/*
 * Rebuilds TreatementModel objects from a Parcel through its Parcel constructor and allocates
 * typed arrays; TreatementModel.CREATOR holds an instance.
 */
package com.lanrelor.shaoxing.activity.patient.model;

import android.os.Parcel;

final class TreatementModelCreator implements
        android.os.Parcelable.Creator<TreatementModel> {
    @Override
    public final TreatementModel[] newArray(int size) {
        return new TreatementModel[size];
    }

    @Override
    public final TreatementModel createFromParcel(Parcel source) {
        return new TreatementModel(source);
    }
}

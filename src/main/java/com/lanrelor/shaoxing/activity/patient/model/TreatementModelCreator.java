package com.lanrelor.shaoxing.activity.patient.model;

import android.os.Parcel;

/**
 * Rebuilds TreatementModel from a Parcel through its Parcel constructor.
 */
final class TreatementModelCreator implements
        android.os.Parcelable.Creator<TreatementModel> {
    @Override
    public final TreatementModel[] newArray(int paramInt) {
        return new TreatementModel[paramInt];
    }

    @Override
    public final TreatementModel createFromParcel(Parcel paramParcel) {
        return new TreatementModel(paramParcel);
    }
}

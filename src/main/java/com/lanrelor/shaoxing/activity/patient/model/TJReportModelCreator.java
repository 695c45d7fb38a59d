package com.lanrelor.shaoxing.activity.patient.model;

import android.os.Parcel;

/**
 * Rebuilds TJReportModel from a Parcel through its Parcel constructor.
 */
final class TJReportModelCreator implements
        android.os.Parcelable.Creator<TJReportModel> {
    @Override
    public final TJReportModel createFromParcel(Parcel paramParcel) {
        return new TJReportModel(paramParcel);
    }

    @Override
    public final TJReportModel[] newArray(int paramInt) {
        return new TJReportModel[paramInt];
    }
}

/*
 * Rebuilds TJReportModel objects from a Parcel through its Parcel constructor and allocates typed
 * arrays; TJReportModel.CREATOR holds an instance.
 */
package com.lanrelor.shaoxing.activity.patient.model;

import android.os.Parcel;

final class TJReportModelCreator implements
        android.os.Parcelable.Creator<TJReportModel> {
    @Override
    public final TJReportModel createFromParcel(Parcel source) {
        return new TJReportModel(source);
    }

    @Override
    public final TJReportModel[] newArray(int size) {
        return new TJReportModel[size];
    }
}

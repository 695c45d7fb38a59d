/*
 * Rebuilds ReportResultModel objects from a Parcel through its Parcel constructor, and allocates
 * typed arrays of the requested size for Parcel array reads.
 */
package com.lanrelor.shaoxing.activity.consult;

import android.os.Parcel;
import android.os.Parcelable;

final class ReportResultModelCreator implements Parcelable.Creator<ReportResultModel> {
	@Override
	public final ReportResultModel createFromParcel(final Parcel source) {
		return new ReportResultModel(source);
	}

	@Override
	public final ReportResultModel[] newArray(final int size) {
		return new ReportResultModel[size];
	}
}

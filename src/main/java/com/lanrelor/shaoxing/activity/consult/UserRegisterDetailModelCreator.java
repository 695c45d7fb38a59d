/*
 * Turns a Parcel back into a UserRegisterDetailModel through its Parcel constructor, and allocates
 * arrays of that type with the requested length for Parcel array reads.
 */
package com.lanrelor.shaoxing.activity.consult;

import android.os.Parcel;
import android.os.Parcelable;

final class UserRegisterDetailModelCreator implements Parcelable.Creator<UserRegisterDetailModel> {
  @Override
  public final UserRegisterDetailModel createFromParcel(final Parcel source) {
    return new UserRegisterDetailModel(source);
  }

  @Override
  public final UserRegisterDetailModel[] newArray(final int size) {
    return new UserRegisterDetailModel[size];
  }
}

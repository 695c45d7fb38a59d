/*
 * Saves and restores the entered and selected values of FirstLoginInfoActivity in a Bundle, so
 * they survive the activity being recreated. Each key is BASE_KEY plus the field name, so save and
 * restore must use the same names. For example, doctName is written and read under BASE_KEY +
 * "doctName".
 */
package com.lanrelor.shaoxing.activity.user;

import android.os.Bundle;

final class FirstLoginInfoActivity$$Icicle {
  /**
   * The class-specific prefix keeps these keys apart from other entries in the same Bundle.
   */
  private static final String BASE_KEY = "com.lanrelor.shaoxing.activity.user.FirstLoginInfoActivity$$Icicle.";

  private FirstLoginInfoActivity$$Icicle() {
  }

  public static void saveInstanceState(com.lanrelor.shaoxing.activity.user.FirstLoginInfoActivity target, Bundle outState) {
    outState.putString(BASE_KEY + "doctName", target.doctName);
    outState.putString(BASE_KEY + "hospital", target.hospital);
    outState.putString(BASE_KEY + "dept", target.dept);
    outState.putString(BASE_KEY + "phone", target.phone);
    outState.putString(BASE_KEY + "idCard", target.idCard);
    outState.putParcelableArrayList(BASE_KEY + "datas", target.datas);
    outState.putString(BASE_KEY + "hospital_id", target.hospital_id);
    // dept_id is a primitive, so it is always written, including the value 0.
    outState.putLong(BASE_KEY + "dept_id", target.dept_id);

  }

  public static void restoreInstanceState(com.lanrelor.shaoxing.activity.user.FirstLoginInfoActivity target, Bundle savedInstanceState) {
    // A null Bundle means a fresh start, so the fields keep the values they already have.
    if (savedInstanceState == null) {
      return;
    }
    target.doctName = savedInstanceState.getString(BASE_KEY + "doctName");
    target.hospital = savedInstanceState.getString(BASE_KEY + "hospital");
    target.dept = savedInstanceState.getString(BASE_KEY + "dept");
    target.phone = savedInstanceState.getString(BASE_KEY + "phone");
    target.idCard = savedInstanceState.getString(BASE_KEY + "idCard");
    target.datas = savedInstanceState.getParcelableArrayList(BASE_KEY + "datas");
    target.hospital_id = savedInstanceState.getString(BASE_KEY + "hospital_id");
    // getLong returns 0 when the key is absent, which is the same value the activity uses when no
    // department is selected.
    target.dept_id = savedInstanceState.getLong(BASE_KEY + "dept_id");

  }
}

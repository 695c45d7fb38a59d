/*
 * Copies the intent extras into FirstLoginInfoActivity's fields through a Dart finder and stops at
 * the first required one that is missing. The doct_name, id_card and details extras are required,
 * and a missing one throws IllegalStateException. The hospital, dept and phone extras are
 * optional; when one is absent, its field keeps its previous value.
 */
package com.lanrelor.shaoxing.activity.user;

import com.f2prateek.dart.Dart;

import java.util.ArrayList;

public class FirstLoginInfoActivity$$ExtraInjector {
  /**
   * Must run once the activity's intent is available and before any of these fields is read;
   * source is what the finder reads extras from.
   */
  public static void inject(Dart.Finder finder, final com.lanrelor.shaoxing.activity.user.FirstLoginInfoActivity target, Object source) {
    Object doctName = finder.getExtra(source, "doct_name");
    if (doctName == null) {
      throw new IllegalStateException("Required extra with key 'doct_name' for field 'doctName' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.doctName = (String) doctName;

    Object hospital = finder.getExtra(source, "hospital");
    if (hospital != null) {
      target.hospital = (String) hospital;
    }

    Object dept = finder.getExtra(source, "dept");
    if (dept != null) {
      target.dept = (String) dept;
    }

    Object phone = finder.getExtra(source, "phone");
    if (phone != null) {
      target.phone = (String) phone;
    }

    Object idCard = finder.getExtra(source, "id_card");
    if (idCard == null) {
      throw new IllegalStateException("Required extra with key 'id_card' for field 'idCard' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.idCard = (String) idCard;

    Object details = finder.getExtra(source, "details");
    if (details == null) {
      throw new IllegalStateException("Required extra with key 'details' for field 'datas' was not found. If this extra is optional add '@Optional' annotation.");
    }
    // The cast is unchecked, so the element type of the list is not verified here; a list holding
    // other types fails only when its items are read as FirstLoginHospitalDetailModel.
    target.datas = (ArrayList) details;

  }
}

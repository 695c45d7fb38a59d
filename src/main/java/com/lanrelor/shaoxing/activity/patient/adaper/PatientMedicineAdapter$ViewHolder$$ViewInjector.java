/*
 * Binds the six fields of PatientMedicineAdapter.ViewHolder to views under a row root through
 * ButterKnife's Finder. Each id is looked up in turn and cast to TextView. The first one that is
 * missing throws IllegalStateException, and every field after it stays null. reset sets all six
 * fields back to null.
 */
package com.lanrelor.shaoxing.activity.patient.adaper;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class PatientMedicineAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PatientMedicineAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.medicine_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.medicine_name + "' for field 'tvMedicineName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvMedicineName = (TextView) view;
    view = finder.findById(source, R.id.medicine_use);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.medicine_use + "' for field 'tvMedicineUse' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvMedicineUse = (TextView) view;
    view = finder.findById(source, R.id.medicine_num);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.medicine_num + "' for field 'tvMedicineNum' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvMedicineNum = (TextView) view;
    // The department view is required, even though the holder's init does not set its text.
    view = finder.findById(source, R.id.dept_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.dept_name + "' for field 'tvDeptName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvDeptName = (TextView) view;
    // The hospital_name id fills the field tvHosName.
    view = finder.findById(source, R.id.hospital_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.hospital_name + "' for field 'tvHosName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvHosName = (TextView) view;
    view = finder.findById(source, R.id.time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.time + "' for field 'tvTime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTime = (TextView) view;
  }

  public static void reset(PatientMedicineAdapter.ViewHolder target) {
    target.tvMedicineName = null;
    target.tvMedicineUse = null;
    target.tvMedicineNum = null;
    target.tvDeptName = null;
    target.tvHosName = null;
    target.tvTime = null;
  }
}

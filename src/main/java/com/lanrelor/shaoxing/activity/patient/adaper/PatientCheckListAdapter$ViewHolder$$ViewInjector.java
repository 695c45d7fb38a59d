/*
 * Binds the four fields of PatientCheckListAdapter.ViewHolder to views found by id under a row
 * root, using ButterKnife's Finder. Lookups run in field order, and the first id that is missing
 * throws IllegalStateException, leaving the later fields null. reset sets all four fields to null
 * again.
 */
package com.lanrelor.shaoxing.activity.patient.adaper;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class PatientCheckListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PatientCheckListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.name + "' for field 'tvName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvName = (TextView) view;
    // The type view is required even though the holder sometimes clears its text; without it,
    // binding stops here.
    view = finder.findById(source, R.id.type);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.type + "' for field 'tvType' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvType = (TextView) view;
    view = finder.findById(source, R.id.hospital_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.hospital_name + "' for field 'tvHospitalName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvHospitalName = (TextView) view;
    view = finder.findById(source, R.id.time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.time + "' for field 'tvTime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTime = (TextView) view;
  }

  public static void reset(PatientCheckListAdapter.ViewHolder target) {
    target.tvName = null;
    target.tvType = null;
    target.tvHospitalName = null;
    target.tvTime = null;
  }
}

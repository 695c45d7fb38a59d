/*
 * Binds the fields of PatientCheckJYAdapter.ViewHolder to views under a row root, and can clear
 * them again. inject asks ButterKnife's Finder for each of the five ids in turn and casts the
 * result to the field's type. The first id that is not found stops binding with
 * IllegalStateException, and the fields after it stay unset. reset sets all five fields back to
 * null so the holder no longer refers to the views.
 */
package com.lanrelor.shaoxing.activity.patient.adaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class PatientCheckJYAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PatientCheckJYAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.name + "' for field 'tvName' was not found. If this view is optional add '@Optional' annotation.");
    }
    // If the layout's view with this id is not a TextView, the cast throws ClassCastException.
    target.tvName = (TextView) view;
    view = finder.findById(source, R.id.result);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.result + "' for field 'tvResult' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvResult = (TextView) view;
    view = finder.findById(source, R.id.value);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.value + "' for field 'tvValue' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvValue = (TextView) view;
    view = finder.findById(source, R.id.unit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.unit + "' for field 'tvUnit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvUnit = (TextView) view;
    view = finder.findById(source, R.id.except);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.except + "' for field 'ivExcept' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The except view is cast to ImageView because the holder swaps the flag icon on it.
    target.ivExcept = (ImageView) view;
  }

  public static void reset(PatientCheckJYAdapter.ViewHolder target) {
    target.tvName = null;
    target.tvResult = null;
    target.tvValue = null;
    target.tvUnit = null;
    target.ivExcept = null;
  }
}

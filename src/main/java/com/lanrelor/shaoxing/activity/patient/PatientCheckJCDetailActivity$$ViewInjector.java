/*
 * Binds the activity's five TextView fields to views found by resource id through the finder, and
 * clears them again in reset. inject looks up the ids one at a time and throws
 * IllegalStateException at the first missing one, so fields after it stay unset.
 */
package com.lanrelor.shaoxing.activity.patient;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class PatientCheckJCDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PatientCheckJCDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.no);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624164' for field 'tvNo' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if this id belongs to a view that is not a TextView.
    target.tvNo = (TextView) view;

    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624166' for field 'tvName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvName = (TextView) view;

    view = finder.findById(source, R.id.time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624168' for field 'tvTime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTime = (TextView) view;

    view = finder.findById(source, R.id.result);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624170' for field 'tvResult' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvResult = (TextView) view;

    view = finder.findById(source, R.id.conclusion);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624172' for field 'tvConclusion' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvConclusion = (TextView) view;
  }

  /**
   * Nulls every bound field so the activity no longer holds the views; a later onLoadFinish call
   * would then throw NullPointerException.
   */
  public static void reset(PatientCheckJCDetailActivity target) {
    target.tvNo = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvResult = null;
    target.tvConclusion = null;
  }
}

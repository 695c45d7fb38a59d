/*
 * Binds the five view fields of a PatientTeamAdapter row holder by looking up each resource id in
 * the given source through a ButterKnife Finder, and reset clears them again. Lookups run in field
 * order and stop at the first missing view with an IllegalStateException, so any fields set before
 * that view stay assigned.
 */
package com.lanrelor.shaoxing.activity.patient.adaper;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.activity.patient.ui.SwipeLayout;
import com.lanrelor.shaoxing.pt.doctor.R;

public class PatientTeamAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PatientTeamAdapter.ViewHolder target, Object source) {
    View view;
    // Each cast assumes the layout declares the view with that type; a different type throws
    // ClassCastException rather than the state exception below.
    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624166' for field 'tvName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvName = (TextView) view;
    view = finder.findById(source, R.id.persnal_num);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624349' for field 'tvNum' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvNum = (TextView) view;
    view = finder.findById(source, R.id.delete_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624351' for field 'tvDelete' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvDelete = (RelativeLayout) view;
    view = finder.findById(source, R.id.edit_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624350' for field 'tvEdit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvEdit = (RelativeLayout) view;
    view = finder.findById(source, R.id.swipe);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624348' for field 'swipe' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.swipe = (SwipeLayout) view;
  }

  /**
   * Nulls each field that inject sets, so the holder stops referencing the row's views.
   */
  public static void reset(PatientTeamAdapter.ViewHolder target) {
    target.tvName = null;
    target.tvNum = null;
    target.tvDelete = null;
    target.tvEdit = null;
    target.swipe = null;
  }
}

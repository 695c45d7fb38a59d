/*
 * Binds the activity's four TextView fields and its ListView to views found by resource id, and
 * clears them in reset. The ids are looked up in order, and the first missing one throws
 * IllegalStateException, so the fields after it are left unset.
 */
package com.lanrelor.shaoxing.activity.patient;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class PatientCheckTJDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PatientCheckTJDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.no);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624164' for field 'tvNO' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvNO = (TextView) view;

    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624166' for field 'tvName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvName = (TextView) view;

    // Unlike the other detail injectors, this one binds suggest and summary instead of time.
    view = finder.findById(source, R.id.suggest);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624254' for field 'tvSuggest' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvSuggest = (TextView) view;

    view = finder.findById(source, R.id.summary);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624255' for field 'tvSummary' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvSummary = (TextView) view;

    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623966' for field 'listView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if list_view names a widget that is not a ListView.
    target.listView = (ListView) view;
  }

  /**
   * Nulls all five fields so the views are released; a later onLoadFinish would throw
   * NullPointerException.
   */
  public static void reset(PatientCheckTJDetailActivity target) {
    target.tvNO = null;
    target.tvName = null;
    target.tvSuggest = null;
    target.tvSummary = null;
    target.listView = null;
  }
}

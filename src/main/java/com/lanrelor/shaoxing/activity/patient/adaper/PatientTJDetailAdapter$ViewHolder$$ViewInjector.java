/*
 * Binds the name and result TextViews of PatientTJDetailAdapter.ViewHolder from a row view, and
 * can clear them again. Both views are required; if either id is missing, binding throws
 * IllegalStateException.
 */
package com.lanrelor.shaoxing.activity.patient.adaper;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class PatientTJDetailAdapter$ViewHolder$$ViewInjector {
  /**
   * Looks up name first and then result, casting each to TextView. A failure on name leaves
   * tvResult unset.
   */
  public static void inject(final ButterKnife.Finder finder, final PatientTJDetailAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624166' for field 'tvName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvName = (TextView) view;
    view = finder.findById(source, R.id.result);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624170' for field 'tvResult' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvResult = (TextView) view;
  }

  /**
   * Nulls both fields, so the holder no longer references the row's views.
   */
  public static void reset(final PatientTJDetailAdapter.ViewHolder target) {
    target.tvName = null;
    target.tvResult = null;
  }
}

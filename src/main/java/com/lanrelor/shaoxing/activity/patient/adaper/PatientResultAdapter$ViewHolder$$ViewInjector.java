/*
 * Binds the list row's views to the four text fields of PatientResultAdapter.ViewHolder and clears
 * them again. inject looks each id up in source through the finder and stores the view cast to
 * TextView. reset sets the same four fields back to null. Every view is required, so a layout
 * lacking any of the name, sex, age or time ids fails at bind time rather than later in init.
 */
package com.lanrelor.shaoxing.activity.patient.adaper;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class PatientResultAdapter$ViewHolder$$ViewInjector {
  /**
   * Looks the views up in the order name, sex, age, time, reusing one local for each. The first id
   * not found throws IllegalStateException, so the fields after it stay unset. A view found under
   * an id but not a TextView fails at the cast.
   */
  public static void inject(final ButterKnife.Finder finder, final PatientResultAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624166' for field 'tvName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvName = (TextView) view;
    view = finder.findById(source, R.id.sex);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624240' for field 'tvSex' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvSex = (TextView) view;
    view = finder.findById(source, R.id.age);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624241' for field 'tvAge' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvAge = (TextView) view;
    view = finder.findById(source, R.id.time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624168' for field 'tvTime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTime = (TextView) view;
  }

  /**
   * Drops the holder's references to all four views; after this, init would hit null fields until
   * inject runs again.
   */
  public static void reset(final PatientResultAdapter.ViewHolder target) {
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvTime = null;
  }
}

/*
 * Binds the three views of a chosen-hospital list row onto its ViewHolder: the check image and the
 * hospital and department name texts. reset clears them again.
 */
package com.lanrelor.shaoxing.activity.user.adaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class ListItemFristChoiceHospitalAdapter$ViewHolder$$ViewInjector {
  /**
   * Looks up each id in source through finder and casts it to the field's type. A missing view
   * stops binding with an IllegalStateException, so the row layout must hold all three ids.
   */
  public static void inject(ButterKnife.Finder finder, final ListItemFristChoiceHospitalAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.check);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624317' for field 'check' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.check = (ImageView) view;
    view = finder.findById(source, R.id.hospital_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624226' for field 'hospital_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.hospital_name = (TextView) view;
    view = finder.findById(source, R.id.dept_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624232' for field 'dept_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dept_name = (TextView) view;
  }

  /**
   * Sets the three fields back to null so the holder keeps no views.
   */
  public static void reset(ListItemFristChoiceHospitalAdapter.ViewHolder target) {
    target.check = null;
    target.hospital_name = null;
    target.dept_name = null;
  }
}

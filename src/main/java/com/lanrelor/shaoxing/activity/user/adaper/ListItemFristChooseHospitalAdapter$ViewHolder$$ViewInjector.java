/*
 * Binds the single view with id text to the hospital_name field of the hospital picker row's
 * ViewHolder, and clears it on reset.
 */
package com.lanrelor.shaoxing.activity.user.adaper;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class ListItemFristChooseHospitalAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListItemFristChooseHospitalAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.text);
    // A layout without that id makes binding fail with an IllegalStateException.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624353' for field 'hospital_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.hospital_name = (TextView) view;
  }

  public static void reset(ListItemFristChooseHospitalAdapter.ViewHolder target) {
    target.hospital_name = null;
  }
}

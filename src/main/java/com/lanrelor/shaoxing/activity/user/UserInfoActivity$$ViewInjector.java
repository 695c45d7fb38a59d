/*
 * Binds the four text views of the user info screen to the target's fields by resource id and
 * clears them again in reset(). Every view is required: if a lookup returns null, injection stops
 * with an IllegalStateException naming the field, and the remaining fields stay unassigned. The
 * field card_no is bound to the view id user_card_no, so renaming either side must keep this
 * mapping.
 */
package com.lanrelor.shaoxing.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class UserInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.lanrelor.shaoxing.activity.user.UserInfoActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.doct_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624257' for field 'doct_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.doct_name = (android.widget.TextView) view;
    view = finder.findById(source, R.id.user_card_no);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624279' for field 'card_no' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.card_no = (android.widget.TextView) view;
    view = finder.findById(source, R.id.dept_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624232' for field 'dept_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dept_name = (android.widget.TextView) view;
    view = finder.findById(source, R.id.hospital_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624226' for field 'hospital_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.hospital_name = (android.widget.TextView) view;
  }

  /**
   * Nulls exactly the four fields inject assigned.
   */
  public static void reset(com.lanrelor.shaoxing.activity.user.UserInfoActivity target) {
    target.doct_name = null;
    target.card_no = null;
    target.dept_name = null;
    target.hospital_name = null;
  }
}

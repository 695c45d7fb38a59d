/*
 * Binds the forgot-password screen's views to the activity's fields and wires their click
 * handlers. inject looks up seven views in a fixed order and throws IllegalStateException on the
 * first one that is missing, so the fields after it stay unset; it can only succeed after the
 * layout has been set. Three of the views also get click listeners that forward to the activity's
 * submit, phonevalid and visible methods. reset nulls every bound field so the activity no longer
 * holds the views.
 */
package com.lanrelor.shaoxing.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class ForgotPassActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanrelor.shaoxing.activity.user.ForgotPassActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.user_forget_phone);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624274' for field 'phone' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast assumes the layout declares this id as an EditText; any other widget type throws
    // ClassCastException here.
    target.phone = (android.widget.EditText) view;
    view = finder.findById(source, R.id.user_forget_pass);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624277' for field 'pass' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pass = (android.widget.EditText) view;
    view = finder.findById(source, R.id.user_forget_pass_repeat);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624278' for field 'repetpass' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.repetpass = (android.widget.EditText) view;
    view = finder.findById(source, R.id.user_forget_valid);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624275' for field 'valid' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.valid = (android.widget.EditText) view;
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623990' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.submit = (android.widget.Button) view;
    // The listener captures the final target, so a tap on submit calls the activity's submit
    // method directly.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.submit();
        }
      });
    view = finder.findById(source, R.id.user_forget_valid_get);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624276' for field 'number' and method 'phonevalid' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.number = (android.widget.Button) view;
    // Tapping the code button calls phonevalid, which validates the phone number and may start the
    // resend countdown.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.phonevalid();
        }
      });
    view = finder.findById(source, R.id.user_pass_visible);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624176' for field 'visible' and method 'visible' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.visible = (android.widget.ImageView) view;
    // The eye icon toggles whether the password field shows its text in plain form.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.visible();
        }
      });
  }

  /**
   * Clears only the field references; the click listeners set in inject stay attached to the views
   * themselves.
   */
  public static void reset(com.lanrelor.shaoxing.activity.user.ForgotPassActivity target) {
    target.phone = null;
    target.pass = null;
    target.repetpass = null;
    target.valid = null;
    target.submit = null;
    target.number = null;
    target.visible = null;
  }
}

/*
 * Binds the password change screen's views. The three password EditTexts, the visibility
 * ImageButton and the submit Button are found by id, cast, and stored in the activity's fields.
 * The toggle and the button also get click listeners that call change() and submit(). A missing id
 * throws IllegalStateException before any later view is bound, and reset nulls every stored field.
 */
package com.lanrelor.shaoxing.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class UserSettingPassActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final UserSettingPassActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.user_old_pass);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624282' for field 'old_pass' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast assumes the layout element with this id is an EditText; any other widget type there
    // throws ClassCastException.
    target.old_pass = (EditText) view;
    view = finder.findById(source, R.id.user_new_pass);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624283' for field 'new_pass' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.new_pass = (EditText) view;
    view = finder.findById(source, R.id.user_new_pass_again);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624284' for field 'new_pass_again' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.new_pass_again = (EditText) view;
    view = finder.findById(source, R.id.user_pass_visible);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624176' for field 'visible' and method 'change' was not found. If this view is optional add '@Optional' annotation.");
    }
    // This view is both stored and wired to change(), so the handler can update its selected state
    // through target.visible.
    target.visible = (ImageButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public final void onClick(
          android.view.View p0) {
          target.change();
        }
      });
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623990' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.submit = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public final void onClick(
          android.view.View p0) {
          target.submit();
        }
      });
  }
  /**
   * Drops the activity's references to the views, while the click listeners set by inject stay on
   * the views themselves.
   */
  public static void reset(UserSettingPassActivity target) {
    target.old_pass = null;
    target.new_pass = null;
    target.new_pass_again = null;
    target.visible = null;
    target.submit = null;
  }
}

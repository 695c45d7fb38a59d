/*
 * Binds UserSettingActivity's six clickable rows to its handler methods. Each id is looked up in
 * source through ButterKnife's Finder, and a missing view aborts with an IllegalStateException. A
 * found view gets a listener that calls the matching method on target. Only listeners are attached
 * and no fields are stored, which is why reset has nothing to clear.
 */
package com.lanrelor.shaoxing.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class UserSettingActivity$$ViewInjector {
  /**
   * Lookups run in declaration order, so an absent id stops the method and every later view keeps
   * no listener; target is final so the anonymous listeners can capture it.
   */
  public static void inject(final ButterKnife.Finder finder, final UserSettingActivity target, Object source) {
    View view;
    // Failing here names both the id and the handler in the message, which is easier to trace than
    // a NullPointerException on setOnClickListener below.
    view = finder.findById(source, R.id.user_setting_info);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624286' for method 'change_info' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public final void onClick(
          android.view.View p0) {
          target.change_info();
        }
      });
    view = finder.findById(source, R.id.user_setting_change_pass);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624287' for method 'change_pass' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public final void onClick(
          android.view.View p0) {
          target.change_pass();
        }
      });
    view = finder.findById(source, R.id.user_setting_service);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624288' for method 'service' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public final void onClick(
          android.view.View p0) {
          target.service();
        }
      });
    view = finder.findById(source, R.id.user_setting_about);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624289' for method 'about' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public final void onClick(
          android.view.View p0) {
          target.about();
        }
      });
    // The handler is spelled undate, exactly as declared in the activity; renaming one side
    // without the other breaks this call.
    view = finder.findById(source, R.id.user_setting_update);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624290' for method 'undate' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public final void onClick(
          android.view.View p0) {
          target.undate();
        }
      });
    // The same R.id.submit number appears in the messages of the other settings screens' binders,
    // so each screen's layout must give its own button this id.
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623990' for method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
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
   * There is nothing to undo: inject only sets click listeners and assigns no fields of target.
   */
  public static void reset(UserSettingActivity target) {
  }
}

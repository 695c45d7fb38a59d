/*
 * Binds FirstLoginActivity's views by id. It looks up six views in source, casts five of them into
 * the activity's fields, and wires three click listeners to getValid, submit and connect. Any
 * missing view stops injection with IllegalStateException, so the layout must contain every id.
 * reset nulls the five fields but leaves the listeners on the views.
 */
package com.lanrelor.shaoxing.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class FirstLoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FirstLoginActivity target, Object source) {
    // Reused for each lookup; each listener is set on the current value before the variable is
    // reassigned.
    View view;
    view = finder.findById(source, R.id.user_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.user_name + "' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (EditText) view;
    view = finder.findById(source, R.id.user_phone);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.user_phone + "' for field 'phone' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.phone = (EditText) view;
    view = finder.findById(source, R.id.user_valid);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.user_valid + "' for field 'valid' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.valid = (EditText) view;
    view = finder.findById(source, R.id.user_send_valid);
    if (view == null) {
      // The send button is both a field and the trigger for requesting a code.
      throw new IllegalStateException("Required view with id '" + R.id.user_send_valid + "' for field 'send' and method 'getValid' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.send = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public final void onClick(View p0) {
          target.getValid();
        }
      });
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.submit + "' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.submit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public final void onClick(View p0) {
          target.submit();
        }
      });
    // user_connection only gets a listener and no field keeps it, so reset has nothing to clear
    // for it.
    view = finder.findById(source, R.id.user_connection);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.user_connection + "' for method 'connect' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public final void onClick(View p0) {
          target.connect();
        }
      });
  }

  /**
   * Drops the five view references. Clicks on the views can still reach target through the
   * listeners set in inject.
   */
  public static void reset(FirstLoginActivity target) {
    target.name = null;
    target.phone = null;
    target.valid = null;
    target.send = null;
    target.submit = null;
  }
}

/*
 * Binds the password screen's two text fields, the visibility button and the submit button. Clicks
 * on the visibility button go to change and clicks on submit go to register. A missing id throws
 * IllegalStateException, so the layout must contain all four. reset drops the four view references
 * but leaves the listeners on the views.
 */
package com.lanrelor.shaoxing.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class FirstLoginSetPassActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanrelor.shaoxing.activity.user.FirstLoginSetPassActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.password);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624185' for field 'password' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.password = (EditText) view;
    view = finder.findById(source, R.id.password_again);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624187' for field 'again' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.again = (EditText) view;
    view = finder.findById(source, R.id.pass_visible);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624186' for field 'visible' and method 'change' was not found. If this view is optional add '@Optional' annotation.");
    }
    // This view is both stored and given a listener, so change can call setSelected on the same
    // button that was tapped.
    target.visible = (ImageButton) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public final void onClick(View view) {
        target.change();
      }
    });
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623990' for field 'submit' and method 'register' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Stored in a field so the text watcher can enable or disable it as the fields change.
    target.submit = (Button) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public final void onClick(View view) {
        target.register();
      }
    });
  }

  /**
   * After this call, any use of the four fields before the next inject throws
   * NullPointerException.
   */
  public static void reset(com.lanrelor.shaoxing.activity.user.FirstLoginSetPassActivity target) {
    target.password = null;
    target.again = null;
    target.visible = null;
    target.submit = null;
  }
}

/*
 * Binds the skill editing screen: the input EditText and the submit Button are found by id and
 * stored on the activity, and the button also gets a listener that calls submit(). A missing id
 * throws IllegalStateException, and reset clears both fields.
 */
package com.lanrelor.shaoxing.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class UserSettingSkillActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final UserSettingSkillActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.input);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624285' for field 'input' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.input = (EditText) view;
    // Input is assigned before this lookup, so a missing submit view throws with input already
    // set.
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
  public static void reset(UserSettingSkillActivity target) {
    target.input = null;
    target.submit = null;
  }
}

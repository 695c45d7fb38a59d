/*
 * Looks up the five views of the essay screen by resource id, assigns them to the target's fields
 * and attaches click listeners to the two action buttons. Each view is required: a missing one
 * stops injection with an IllegalStateException that names the field, and no later view is bound.
 * The add button forwards clicks to submit() and the update button to update_essay(). The back
 * image gets no listener here; the activity attaches one itself. reset() clears every bound field
 * so the views are no longer referenced.
 */
package com.lanrelor.shaoxing.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class UserCenterAddEssayActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanrelor.shaoxing.activity.user.UserCenterAddEssayActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.add_essay_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624262' for field 'titleEdit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.titleEdit = (android.widget.EditText) view;
    view = finder.findById(source, R.id.add_essay_content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624263' for field 'contentEdit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.contentEdit = (android.widget.EditText) view;
    view = finder.findById(source, R.id.add_essay);
    if (view == null) {
      // This and the next lookup are the only ones that also attach a click handler.
      throw new IllegalStateException("Required view with id '2131624264' for field 'add_essay' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.add_essay = (android.widget.Button) view;
    // Clicks on this button publish with type "1" through target.submit().
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.submit();
        }
      });
    view = finder.findById(source, R.id.update_essay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624265' for field 'update_essay' and method 'update_essay' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.update_essay = (android.widget.Button) view;
    // Clicks on this button go to target.update_essay(), which picks draft or publish from
    // is_publish.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.update_essay();
        }
      });
    view = finder.findById(source, R.id.header_left_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623950' for field 'back' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.back = (android.widget.ImageView) view;
  }

  /**
   * Nulls the same five fields that inject assigns, leaving the extras untouched.
   */
  public static void reset(com.lanrelor.shaoxing.activity.user.UserCenterAddEssayActivity target) {
    target.titleEdit = null;
    target.contentEdit = null;
    target.add_essay = null;
    target.update_essay = null;
    target.back = null;
  }
}

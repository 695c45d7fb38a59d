/*
 * Wires the two buttons of FirstLoginMessageActivity: firstlogin_next calls next and
 * firstlogin_cancel calls cancle. Each lookup throws IllegalStateException if the layout lacks
 * that id, so both ids must exist when inject runs.
 */
package com.lanrelor.shaoxing.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class FirstLoginMessageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanrelor.shaoxing.activity.user.FirstLoginMessageActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.firstlogin_next);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624194' for method 'next' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The anonymous listener keeps a reference to target, so each click reaches the injected
    // activity.
    view.setOnClickListener(new View.OnClickListener() {
      @Override public final void onClick(View view) {
        target.next();
      }
    });
    view = finder.findById(source, R.id.firstlogin_cancel);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624193' for method 'cancle' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override public final void onClick(View view) {
        target.cancle();
      }
    });
  }

  /**
   * Left empty because this activity has no view fields to clear.
   */
  public static void reset(com.lanrelor.shaoxing.activity.user.FirstLoginMessageActivity target) {
  }
}

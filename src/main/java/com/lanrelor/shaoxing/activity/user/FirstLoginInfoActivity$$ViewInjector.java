/*
 * Binds FirstLoginInfoActivity's view fields to views in the inflated layout and makes the submit
 * button call register. Each lookup goes through the ButterKnife finder and throws
 * IllegalStateException if the view is missing, so the layout must contain all five ids. inject
 * must run after the content view is set. reset clears the view fields so the activity stops
 * referring to those views.
 */
package com.lanrelor.shaoxing.activity.user;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class FirstLoginInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanrelor.shaoxing.activity.user.FirstLoginInfoActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.doct_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624257' for field 'doct_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the layout has a different widget type at this id.
    target.doct_name = (TextView) view;
    view = finder.findById(source, R.id.user_card_no);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624279' for field 'card_no' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.card_no = (TextView) view;
    view = finder.findById(source, R.id.msg);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624281' for field 'msg' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.msg = (TextView) view;
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623966' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_view = (ListView) view;
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623990' for method 'register' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The listener captures target, so a click calls register on the same activity instance that
    // was injected.
    view.setOnClickListener(new View.OnClickListener() {
      @Override public final void onClick(View view) {
        target.register();
      }
    });
  }

  /**
   * Only the four view fields are cleared; the click listener stays attached to the submit view.
   */
  public static void reset(com.lanrelor.shaoxing.activity.user.FirstLoginInfoActivity target) {
    target.doct_name = null;
    target.card_no = null;
    target.msg = null;
    target.list_view = null;
  }
}

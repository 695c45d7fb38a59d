/*
 * Binds ConsultPatientActivity's list and empty views and makes the header button call ask.
 * Lookups run in order, and the first missing view throws IllegalStateException, with any fields
 * bound before it already set.
 */
package com.lanrelor.shaoxing.activity.consult;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ConsultPatientActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanrelor.shaoxing.activity.consult.ConsultPatientActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131623966);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623966' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_view = (ListView) view;
    // The empty view is looked up in source just like the list; ConsultPatientActivity then
    // attaches it to the list with setEmptyView.
    view = finder.findById(source, 16908292);
    if (view == null) {
      throw new IllegalStateException("Required view with id '16908292' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.empty = (TextView) view;
    view = finder.findById(source, 2131623951);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623951' for method 'ask' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The button gets a listener but is not stored, so reset nulls only the two view fields.
    view.setOnClickListener(
      new android.view.View.OnClickListener() { public final void onClick(android.view.View view) {
        target.ask();
      }
 });
  }

  public static void reset(com.lanrelor.shaoxing.activity.consult.ConsultPatientActivity target) {
    target.list_view = null;
    target.empty = null;
  }
}

/*
 * Binds ConsultHistoryQuestionActivity's list and empty views and wires the header button's click
 * to ask. Lookups run in order, and a missing view throws IllegalStateException. reset clears only
 * the two fields, because the button is never stored in a field.
 */
package com.lanrelor.shaoxing.activity.consult;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ConsultHistoryQuestionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanrelor.shaoxing.activity.consult.ConsultHistoryQuestionActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131623966);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623966' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_view = (ListView) view;
    view = finder.findById(source, 16908292);
    if (view == null) {
      throw new IllegalStateException("Required view with id '16908292' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.empty = (TextView) view;
    view = finder.findById(source, 2131623951);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623951' for method 'ask' was not found. If this view is optional add '@Optional' annotation.");
    }
    // A tap on the header button calls ask, which shows the confirm dialog for starting a new
    // consultation.
    view.setOnClickListener(
      new android.view.View.OnClickListener() { public final void onClick(android.view.View view) {
        target.ask();
      }
 });
  }

  public static void reset(com.lanrelor.shaoxing.activity.consult.ConsultHistoryQuestionActivity target) {
    target.list_view = null;
    target.empty = null;
  }
}

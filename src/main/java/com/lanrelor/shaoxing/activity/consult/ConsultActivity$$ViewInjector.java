/*
 * Binds ConsultActivity's view fields: inject looks up each id through the finder in source, casts
 * the view to the field's type and stores it, and reset nulls the same three fields. Lookups run
 * in the order pager, tabs, history. A missing view stops the binding with IllegalStateException,
 * and any fields bound before it stay set.
 */
package com.lanrelor.shaoxing.activity.consult;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;

public class ConsultActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanrelor.shaoxing.activity.consult.ConsultActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131623979);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623979' for field 'pager' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pager = (ViewPager) view;
    view = finder.findById(source, 2131624139);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624139' for field 'tabs' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tabs = (PagerSlidingTabStrip) view;
    view = finder.findById(source, 2131623951);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623951' for field 'history' and method 'getHistoryQuestions' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.history = (Button) view;
    // Each click on the history button calls the activity's getHistoryQuestions; the anonymous
    // listener holds on to the target, which is why that parameter is final.
    view.setOnClickListener(
      new android.view.View.OnClickListener() { public final void onClick(android.view.View view) {
        target.getHistoryQuestions();
      }
 });
  }

  public static void reset(com.lanrelor.shaoxing.activity.consult.ConsultActivity target) {
    target.pager = null;
    target.tabs = null;
    target.history = null;
  }
}

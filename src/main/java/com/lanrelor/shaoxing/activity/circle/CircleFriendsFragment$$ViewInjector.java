/*
 * Binds the four views of CircleFriendsFragment's layout to its fields, and clears them again.
 * inject looks up each id in the source through the finder. If an id is missing, it throws
 * IllegalStateException naming the field; otherwise it casts the view to the field's type. reset
 * sets all four fields back to null.
 */
package com.lanrelor.shaoxing.activity.circle;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.widget.LetterListView;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CircleFriendsFragment$$ViewInjector {
  /**
   * Lookups run in field order, so the first missing view stops the rest, and the views found
   * before it stay assigned to the target.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanrelor.shaoxing.activity.circle.CircleFriendsFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623966' for field 'listview' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.listview = (StickyListHeadersListView) view;
    // This view uses the platform's android.R.id.empty id rather than an app id, so the layout
    // must declare that exact id.
    view = finder.findById(source, android.R.id.empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '16908292' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.empty = (TextView) view;
    view = finder.findById(source, R.id.letterlistview);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623960' for field 'letter' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.letter = (LetterListView) view;
    view = finder.findById(source, R.id.pb_loading);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623980' for field 'pb' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pb = (ProgressBar) view;
  }

  /**
   * After reset the fragment must inject again before it touches any of these fields.
   */
  public static void reset(com.lanrelor.shaoxing.activity.circle.CircleFriendsFragment target) {
    target.listview = null;
    target.empty = null;
    target.letter = null;
    target.pb = null;
  }
}

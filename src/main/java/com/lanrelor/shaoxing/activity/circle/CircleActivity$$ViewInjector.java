/*
 * Copies CircleActivity's pager, tab strip and header add icon from the source into its fields,
 * and routes taps on that icon to addFriends(). Each view is looked up through the finder by
 * numeric id and cast to its field's type. A missing view throws IllegalStateException, so inject
 * must run only after the layout holding all three views is in place. reset() nulls the same three
 * fields.
 */
package com.lanrelor.shaoxing.activity.circle;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;

public class CircleActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanrelor.shaoxing.activity.circle.CircleActivity target, Object source) {
    View view;
    // Lookups run in field order. If one is missing, the exception leaves fields assigned earlier
    // set and later ones untouched.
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
    view = finder.findById(source, 2131623953);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623953' for field 'add' and method 'addFriends' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.add = (ImageView) view;
    // target is a final parameter, so the anonymous listener can capture it. The view stored in
    // add is the same one that gets the click.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public final void onClick(android.view.View v) {
          target.addFriends();
        }
      }
    );
  }

  /**
   * Only the fields are cleared. The listener set on the add view stays attached to that view.
   */
  public static void reset(com.lanrelor.shaoxing.activity.circle.CircleActivity target) {
    target.pager = null;
    target.tabs = null;
    target.add = null;
  }
}

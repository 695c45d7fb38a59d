/*
 * Binds the friend-details screen's photo, six text views and three action buttons into the
 * activity's fields. It routes clicks on add, send and call to the same-named methods, and clicks
 * on one further view to more(). Each view is found by numeric id through the finder. Any missing
 * view throws IllegalStateException, so the layout must contain all ten views before inject runs.
 * reset() nulls the nine stored fields.
 */
package com.lanrelor.shaoxing.activity.circle;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class CircleFriendDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanrelor.shaoxing.activity.circle.CircleFriendDetailsActivity target, Object source) {
    View view;
    // Lookups run strictly in this order. The first missing id throws, leaving earlier fields
    // assigned and later ones untouched.
    view = finder.findById(source, 2131624126);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624126' for field 'photo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.photo = (NetworkedCacheableImageView) view;
    view = finder.findById(source, 2131624127);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624127' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (TextView) view;
    view = finder.findById(source, 2131624128);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624128' for field 'hospital' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.hospital = (TextView) view;
    view = finder.findById(source, 2131624129);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624129' for field 'department' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.department = (TextView) view;
    view = finder.findById(source, 2131624130);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624130' for field 'position' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.position = (TextView) view;
    view = finder.findById(source, 2131624131);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624131' for field 'phone' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.phone = (TextView) view;
    view = finder.findById(source, 2131624132);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624132' for field 'add' and method 'add' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.add = (Button) view;
    // Each button's listener captures the final target and calls the method of the same name. The
    // stored field and the click target are one view.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public final void onClick(android.view.View v) {
          target.add();
        }
      }
    );
    view = finder.findById(source, 2131624133);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624133' for field 'send' and method 'send' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.send = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public final void onClick(android.view.View v) {
          target.send();
        }
      }
    );
    view = finder.findById(source, 2131624134);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624134' for field 'call' and method 'call' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.call = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public final void onClick(android.view.View v) {
          target.call();
        }
      }
    );
    // This view is used only as a click target for more() and is not stored in any field, so
    // reset() has nothing of it to clear.
    view = finder.findById(source, 2131623953);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623953' for method 'more' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public final void onClick(android.view.View v) {
          target.more();
        }
      }
    );
  }

  /**
   * Only fields are nulled. The four click listeners set in inject stay attached to their views.
   */
  public static void reset(com.lanrelor.shaoxing.activity.circle.CircleFriendDetailsActivity target) {
    target.photo = null;
    target.name = null;
    target.hospital = null;
    target.department = null;
    target.position = null;
    target.phone = null;
    target.add = null;
    target.send = null;
    target.call = null;
  }
}

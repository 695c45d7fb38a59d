/*
 * Finds each widget of a new-friend row by id and stores it in the holder, and reset clears them
 * again. inject looks up six ids in a fixed order through the finder. It throws
 * IllegalStateException on the first id it cannot find, and casts each view it finds to its
 * field's type. reset nulls the same six fields, so the holder no longer refers to the row's
 * views.
 */
package com.lanrelor.shaoxing.activity.circle.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class ListItemNewFriendsAdapter$ViewHolder$$ViewInjector {
  /**
   * All six ids are required, so any layout given to this holder must contain every one of them or
   * inject fails before later fields are set.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanrelor.shaoxing.activity.circle.adapter.ListItemNewFriendsAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.friend_photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131624303" + "' for field 'friend_photo' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the layout puts another widget type under
    // friend_photo, since this field expects the networked cacheable image view.
    target.friend_photo = (uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView) view;
    view = finder.findById(source, R.id.friend_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131624304" + "' for field 'friend_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.friend_name = (android.widget.TextView) view;
    view = finder.findById(source, R.id.friend_dept);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131624305" + "' for field 'friend_dept' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.friend_dept = (android.widget.TextView) view;
    view = finder.findById(source, R.id.friend_hospital);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131624306" + "' for field 'friend_hospital' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.friend_hospital = (android.widget.TextView) view;
    // The add_friend id fills the field named add and invite_friend fills refuse. The error
    // messages name the field, not the id.
    view = finder.findById(source, R.id.add_friend);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131624307" + "' for field 'add' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.add = (android.widget.TextView) view;
    view = finder.findById(source, R.id.invite_friend);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131624308" + "' for field 'refuse' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.refuse = (android.widget.TextView) view;
  }

  /**
   * Clears exactly the fields inject sets. A field left out here would keep its view after reset.
   */
  public static void reset(com.lanrelor.shaoxing.activity.circle.adapter.ListItemNewFriendsAdapter.ViewHolder target) {
    target.friend_photo = null;
    target.friend_name = null;
    target.friend_dept = null;
    target.friend_hospital = null;
    target.add = null;
    target.refuse = null;
  }
}

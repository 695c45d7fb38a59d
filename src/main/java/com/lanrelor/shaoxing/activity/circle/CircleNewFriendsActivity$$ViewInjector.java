/*
 * Binds the activity's list_view from the source by id, throwing IllegalStateException when it is
 * not found. reset sets the field back to null.
 */
package com.lanrelor.shaoxing.activity.circle;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class CircleNewFriendsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanrelor.shaoxing.activity.circle.CircleNewFriendsActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623966' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_view = (ListView) view;
  }

  /**
   * After reset list_view is null, so a later call to init in the activity would fail on
   * setAdapter.
   */
  public static void reset(com.lanrelor.shaoxing.activity.circle.CircleNewFriendsActivity target) {
    target.list_view = null;
  }
}

/*
 * Binds the point image, content text and count text of a user essay row onto its ViewHolder, and
 * clears them on reset.
 */
package com.lanrelor.shaoxing.activity.user.adaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class ListItemUserEssayAdapter$ViewHolder$$ViewInjector {
  /**
   * Each view is looked up in source through finder and cast to its field type. A missing id
   * throws an IllegalStateException naming the field.
   */
  public static void inject(ButterKnife.Finder finder, final ListItemUserEssayAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.point);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624358' for field 'point' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.point = (ImageView) view;
    view = finder.findById(source, R.id.content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624125' for field 'content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.content = (TextView) view;
    view = finder.findById(source, R.id.count);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624359' for field 'count' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.count = (TextView) view;
  }

  /**
   * Nulls the three fields so the holder no longer keeps the row's views.
   */
  public static void reset(ListItemUserEssayAdapter.ViewHolder target) {
    target.point = null;
    target.content = null;
    target.count = null;
  }
}

/*
 * Binds the name text, content text and score rating bar of a user comment row onto its
 * ViewHolder, and clears them on reset.
 */
package com.lanrelor.shaoxing.activity.user.adaper;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class ListItemUserCommentAdapter$ViewHolder$$ViewInjector {
  /**
   * Fetches the views in the order name, content, score. The first missing id throws an
   * IllegalStateException and leaves the later fields unset.
   */
  public static void inject(ButterKnife.Finder finder, final ListItemUserCommentAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624166' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (TextView) view;
    view = finder.findById(source, R.id.content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624125' for field 'content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.content = (TextView) view;
    // The score view must be a RatingBar, or the cast fails with a ClassCastException.
    view = finder.findById(source, R.id.score);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624357' for field 'score' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.score = (RatingBar) view;
  }

  /**
   * Nulls all three fields so the holder stops referring to the row's views.
   */
  public static void reset(ListItemUserCommentAdapter.ViewHolder target) {
    target.name = null;
    target.content = null;
    target.score = null;
  }
}

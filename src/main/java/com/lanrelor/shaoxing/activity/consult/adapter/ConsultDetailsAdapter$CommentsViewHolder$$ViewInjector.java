/*
 * Binds the rating bar and comment text of a comments row into a CommentsViewHolder, and clears
 * both in reset.
 */
package com.lanrelor.shaoxing.activity.consult.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class ConsultDetailsAdapter$CommentsViewHolder$$ViewInjector {
  /**
   * The text field reuses the online_ask_text id that the ask-text row also binds, so the comments
   * layout must define that id on a TextView. A missing id throws IllegalStateException naming
   * rbStar or tvContent.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanrelor.shaoxing.activity.consult.adapter.ConsultDetailsAdapter.CommentsViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.online_ask_ratingbar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624335' for field 'rbStar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.rbStar = (RatingBar) view;
    view = finder.findById(source, R.id.online_ask_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623976' for field 'tvContent' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvContent = (TextView) view;
  }

  public static void reset(com.lanrelor.shaoxing.activity.consult.adapter.ConsultDetailsAdapter.CommentsViewHolder target) {
    target.rbStar = null;
    target.tvContent = null;
  }
}

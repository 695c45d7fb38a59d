/*
 * Binds the four views of an answer text row to the fields of
 * CircleTalkAdapter.AnswerTextViewHolder, and later clears them. inject finds each id in source
 * through the ButterKnife.Finder. It throws an IllegalStateException that names the field for the
 * first id it cannot find, and casts each found view to its field type. reset nulls the same
 * fields. The holder's init writes text, time and name and loads ico, so inject must have run
 * first.
 */
package com.lanrelor.shaoxing.activity.circle.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class CircleTalkAdapter$AnswerTextViewHolder$$ViewInjector {
  /**
   * Checks run in the order text, time, name, ico, so only the earliest missing view is reported.
   * A view of the wrong class fails at its cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final CircleTalkAdapter.AnswerTextViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.online_answer_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623970' for field 'text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.text = (TextView) view;
    view = finder.findById(source, R.id.online_answer_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623971' for field 'time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.time = (TextView) view;
    view = finder.findById(source, R.id.online_name_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623978' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (TextView) view;
    view = finder.findById(source, R.id.online_answer_ico);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623968' for field 'ico' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ico = (NetworkedCacheableImageView) view;
  }

  /**
   * Clears the four fields that inject set, releasing the holder's references to the row's views.
   */
  public static void reset(CircleTalkAdapter.AnswerTextViewHolder target) {
    target.text = null;
    target.time = null;
    target.name = null;
    target.ico = null;
  }
}

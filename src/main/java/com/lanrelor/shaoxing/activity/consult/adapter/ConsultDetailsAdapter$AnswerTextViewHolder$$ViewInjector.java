/*
 * Binds the text, time, avatar and name views of an answer-text chat row into an
 * AnswerTextViewHolder, and clears them in reset. Every lookup is required: inject throws as soon
 * as one id is absent from source, leaving earlier fields set and later ones untouched.
 */
package com.lanrelor.shaoxing.activity.consult.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ConsultDetailsAdapter$AnswerTextViewHolder$$ViewInjector {
  /**
   * The finder decides how source is searched, so the same code serves any source the finder
   * accepts. Each view it finds is cast to the field's declared type.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanrelor.shaoxing.activity.consult.adapter.ConsultDetailsAdapter.AnswerTextViewHolder target, Object source) {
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
    view = finder.findById(source, R.id.online_answer_ico);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623968' for field 'ico' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ico = (NetworkedCacheableImageView) view;
    view = finder.findById(source, R.id.online_name_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623978' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (TextView) view;
  }

  /**
   * Sets all four fields back to null, mirroring inject.
   */
  public static void reset(com.lanrelor.shaoxing.activity.consult.adapter.ConsultDetailsAdapter.AnswerTextViewHolder target) {
    target.text = null;
    target.time = null;
    target.ico = null;
    target.name = null;
  }
}

/*
 * Binds the seven views of an answer-voice chat row into an AnswerVoiceViewHolder: time and name
 * labels, a load progress bar, a duration label, the animated voice view, the avatar and the frame
 * that wraps the row. inject resolves them in order and throws on the first missing id, and reset
 * nulls them all. The bar, voice view and frame are what the holder hands back from progress,
 * getAnimationView and getRootView.
 */
package com.lanrelor.shaoxing.activity.consult.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ConsultDetailsAdapter$AnswerVoiceViewHolder$$ViewInjector {
  /**
   * Fields are filled one at a time, so an exception partway through leaves the holder with only
   * the earlier views set.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanrelor.shaoxing.activity.consult.adapter.ConsultDetailsAdapter.AnswerVoiceViewHolder target, Object source) {
    View view;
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
    // The progress bar id is the answer-side one; the ask row binds its own id for the same role.
    view = finder.findById(source, R.id.online_answer_voice_load);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624331' for field 'bar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.bar = (ProgressBar) view;
    view = finder.findById(source, R.id.online_answer_voice_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624332' for field 'voiceTime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.voiceTime = (TextView) view;
    view = finder.findById(source, R.id.online_answer_voice);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624333' for field 'voice' was not found. If this view is optional add '@Optional' annotation.");
    }
    // voice and root are plain View fields, so unlike the others they take the found view without
    // a cast and accept any widget class.
    target.voice = view;
    view = finder.findById(source, R.id.online_answer_ico);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623968' for field 'ico' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ico = (NetworkedCacheableImageView) view;
    view = finder.findById(source, R.id.online_answer_frame);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623967' for field 'root' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.root = view;
  }

  /**
   * Clears every field that inject sets, including the progress bar and the frame.
   */
  public static void reset(com.lanrelor.shaoxing.activity.consult.adapter.ConsultDetailsAdapter.AnswerVoiceViewHolder target) {
    target.time = null;
    target.name = null;
    target.bar = null;
    target.voiceTime = null;
    target.voice = null;
    target.ico = null;
    target.root = null;
  }
}

/*
 * Binds the seven views of an answer voice row to CircleTalkAdapter.AnswerVoiceViewHolder, and
 * later clears them. inject finds each id in source through the ButterKnife.Finder and throws an
 * IllegalStateException, naming the field, for the first id it cannot find. time, name, bar,
 * voiceTime and ico are cast to their field types, while voice and root stay plain View. reset
 * returns all seven fields to null, and the holder's views must be injected again before they are
 * read.
 */
package com.lanrelor.shaoxing.activity.circle.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class CircleTalkAdapter$AnswerVoiceViewHolder$$ViewInjector {
  /**
   * Checks run in the order time, name, bar, voiceTime, voice, ico, root, so the exception always
   * names the earliest missing one. A found view of the wrong class fails at its cast with a
   * ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final CircleTalkAdapter.AnswerVoiceViewHolder target, Object source) {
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
    // voice and root take no cast, so any view class under these ids is accepted. They are the
    // views the holder later returns as its animation view and root view.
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
   * Nulls all seven fields that inject set, including the uncast voice and root views.
   */
  public static void reset(CircleTalkAdapter.AnswerVoiceViewHolder target) {
    target.time = null;
    target.name = null;
    target.bar = null;
    target.voiceTime = null;
    target.voice = null;
    target.ico = null;
    target.root = null;
  }
}

/*
 * Binds the seven views of an ask-voice chat row into an AskVoiceViewHolder, the ask-side mirror
 * of the answer-voice binding: time and name labels, progress bar, duration label, animated voice
 * view, avatar and wrapping frame. inject throws IllegalStateException at the first id the source
 * lacks, and reset nulls every field.
 */
package com.lanrelor.shaoxing.activity.consult.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ConsultDetailsAdapter$AskVoiceViewHolder$$ViewInjector {
  /**
   * Only time, bar, voiceTime, ico and name go through casts that can fail on a wrong widget
   * class; voice and root accept any View.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanrelor.shaoxing.activity.consult.adapter.ConsultDetailsAdapter.AskVoiceViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.online_ask_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623977' for field 'time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.time = (TextView) view;
    view = finder.findById(source, R.id.online_ask_voice_load);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624337' for field 'bar' was not found. If this view is optional add '@Optional' annotation.");
    }
    // This bar is what the holder returns from progress.
    target.bar = (ProgressBar) view;
    view = finder.findById(source, R.id.online_ask_voice_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624338' for field 'voiceTime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.voiceTime = (TextView) view;
    view = finder.findById(source, R.id.online_ask_voice);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624336' for field 'voice' was not found. If this view is optional add '@Optional' annotation.");
    }
    // voice is what the holder returns from getAnimationView, alongside the animation resource
    // from getAnimationRes.
    target.voice = view;
    view = finder.findById(source, R.id.online_ask_ico);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623973' for field 'ico' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ico = (NetworkedCacheableImageView) view;
    view = finder.findById(source, R.id.online_name_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623978' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (TextView) view;
    // The frame looked up last becomes the holder's root view, returned from getRootView.
    view = finder.findById(source, R.id.online_ask_frame);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623972' for field 'root' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.root = view;
  }

  /**
   * Nulls all seven fields so no view references remain after reset.
   */
  public static void reset(com.lanrelor.shaoxing.activity.consult.adapter.ConsultDetailsAdapter.AskVoiceViewHolder target) {
    target.time = null;
    target.bar = null;
    target.voiceTime = null;
    target.voice = null;
    target.ico = null;
    target.name = null;
    target.root = null;
  }
}

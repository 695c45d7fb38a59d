/*
 * Binds the seven views of an ask voice row to CircleTalkAdapter.AskVoiceViewHolder, and later
 * clears them. inject finds each id in source through the ButterKnife.Finder and throws an
 * IllegalStateException, naming the field, for the first id it cannot find. time, bar, voiceTime,
 * ico and name are cast to their field types; voice and root are stored as plain View. reset nulls
 * all seven fields, and the holder must be injected again before its views are used.
 */
package com.lanrelor.shaoxing.activity.circle.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class CircleTalkAdapter$AskVoiceViewHolder$$ViewInjector {
  /**
   * Checks run in the order time, bar, voiceTime, voice, ico, name, root, so only the earliest
   * missing view is reported. A found view of the wrong class fails at its cast.
   */
  public static void inject(ButterKnife.Finder finder, final CircleTalkAdapter.AskVoiceViewHolder target, Object source) {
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
    // No cast is applied to voice or root, so any view class under these ids passes. The holder
    // hands them out as its animation view and root view.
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
    view = finder.findById(source, R.id.online_ask_frame);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623972' for field 'root' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.root = view;
  }

  /**
   * Nulls all seven fields that inject assigned, including the uncast voice and root.
   */
  public static void reset(CircleTalkAdapter.AskVoiceViewHolder target) {
    target.time = null;
    target.bar = null;
    target.voiceTime = null;
    target.voice = null;
    target.ico = null;
    target.name = null;
    target.root = null;
  }
}

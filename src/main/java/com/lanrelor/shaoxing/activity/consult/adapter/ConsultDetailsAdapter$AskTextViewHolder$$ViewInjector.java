/*
 * Binds the fifteen views of the ask-text row into an AskTextViewHolder. That row carries two
 * layouts at once: a chat bubble (text, time, avatar, name and the content container) and a
 * question card (patient details, result, picture list and photo under consult_detail_question).
 * The holder shows one or the other depending on position. inject requires every view from both
 * layouts even though only one is shown, and reset nulls all of them.
 */
package com.lanrelor.shaoxing.activity.consult.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;
import com.linearlistview.LinearListView;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ConsultDetailsAdapter$AskTextViewHolder$$ViewInjector {
  /**
   * Lookups run in a fixed order and stop at the first absent id. For example, a layout missing
   * patient_sex still leaves text through patient_desc assigned and everything after it
   * unassigned.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanrelor.shaoxing.activity.consult.adapter.ConsultDetailsAdapter.AskTextViewHolder target, Object source) {
    View view;
    // The bubble's text, time, avatar and name come first; all are required even though position 0
    // hides the bubble.
    view = finder.findById(source, R.id.online_ask_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623976' for field 'text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.text = (TextView) view;
    view = finder.findById(source, R.id.online_ask_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623977' for field 'time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.time = (TextView) view;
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
    // The two container views bound next are the ones the holder toggles between bubble and card.
    view = finder.findById(source, R.id.consult_detail_question);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624339' for field 'consult_detail_question' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.consult_detail_question = (RelativeLayout) view;
    view = finder.findById(source, R.id.content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624125' for field 'content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.content = (RelativeLayout) view;
    view = finder.findById(source, R.id.patient_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624174' for field 'patient_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.patient_name = (TextView) view;
    view = finder.findById(source, R.id.patient_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624340' for field 'patient_time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.patient_time = (TextView) view;
    view = finder.findById(source, R.id.patient_birth);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624343' for field 'patient_birth' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.patient_birth = (TextView) view;
    view = finder.findById(source, R.id.patient_desc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624344' for field 'patient_desc' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.patient_desc = (TextView) view;
    view = finder.findById(source, R.id.patient_sex);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624342' for field 'patient_sex' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.patient_sex = (TextView) view;
    // patient_result_tip and patient_result are required here, although the holder only makes them
    // visible when a visit hospital is known.
    view = finder.findById(source, R.id.patient_result_tip);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624345' for field 'patient_result_tip' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.patient_result_tip = (TextView) view;
    view = finder.findById(source, R.id.patient_result);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624346' for field 'patient_result' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.patient_result = (TextView) view;
    // The ask_pic id lands in the field pic_list, which is a LinearListView rather than a
    // ListView, so the cast needs that exact library class.
    view = finder.findById(source, R.id.ask_pic);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624347' for field 'pic_list' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pic_list = (LinearListView) view;
    // The patient photo is a separate NetworkedCacheableImageView from the bubble avatar ico; both
    // are required.
    view = finder.findById(source, R.id.patient_photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624341' for field 'patient_photo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.patient_photo = (NetworkedCacheableImageView) view;
  }

  /**
   * Clears all fifteen fields in the same grouping that inject used.
   */
  public static void reset(com.lanrelor.shaoxing.activity.consult.adapter.ConsultDetailsAdapter.AskTextViewHolder target) {
    target.text = null;
    target.time = null;
    target.ico = null;
    target.name = null;
    target.consult_detail_question = null;
    target.content = null;
    target.patient_name = null;
    target.patient_time = null;
    target.patient_birth = null;
    target.patient_desc = null;
    target.patient_sex = null;
    target.patient_result_tip = null;
    target.patient_result = null;
    target.pic_list = null;
    target.patient_photo = null;
  }
}

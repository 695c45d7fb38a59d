/*
 * Finds each view PatientRecordActivity needs by its resource id, casts it to the field's type and
 * stores it on the activity. It also attaches two click listeners that call activity methods. If
 * any view is missing, injection stops with an IllegalStateException naming the id and the field,
 * so the layout must contain all nine ids. reset sets the same nine fields back to null, undoing
 * what inject stored.
 */
package com.lanrelor.shaoxing.activity.patient;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;
import com.astuetz.PagerSlidingTabStrip;

public class PatientRecordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanrelor.shaoxing.activity.patient.PatientRecordActivity target, Object source) {
    View view;
    // One View variable is reused for every lookup; each result is checked, cast and assigned
    // before the next lookup overwrites it.
    view = finder.findById(source, R.id.llv_content);
    // A null lookup counts as a missing required view; this method has no optional path, so one
    // absent id ends the whole injection.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.llv_content + "' for field 'llv_content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.llv_content = (LinearLayout) view;
    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.name + "' for field 'tvName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvName = (TextView) view;
    view = finder.findById(source, R.id.age);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.age + "' for field 'tvAge' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvAge = (TextView) view;
    view = finder.findById(source, R.id.sex);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.sex + "' for field 'ivSex' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivSex = (ImageView) view;
    view = finder.findById(source, R.id.tv_history);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.tv_history + "' for field 'tvHistory' and method 'history' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvHistory = (TextView) view;
    // The listener goes on the view just found, so a tap on the history text calls history().
    // target is final so that the anonymous listener can capture it.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public final void onClick(android.view.View p0) {
          target.history();
        }
      });
    view = finder.findById(source, R.id.team);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.team + "' for field 'btnTeam' and method 'addTeam' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnTeam = (Button) view;
    // A tap on the team button calls addTeam, which sets flag 0 and starts choosing a team.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public final void onClick(android.view.View p0) {
          target.addTeam();
        }
      });
    view = finder.findById(source, R.id.team_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.team_text + "' for field 'tvTeam' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTeam = (TextView) view;
    view = finder.findById(source, R.id.pager);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.pager + "' for field 'pager' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pager = (ViewPager) view;
    view = finder.findById(source, R.id.tabs);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.tabs + "' for field 'tabs' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tabs = (PagerSlidingTabStrip) view;
  }

  /**
   * Sets every view field that inject filled back to null, which drops the activity's references
   * to the views. Listeners already attached to those views are not removed here.
   */
  public static void reset(com.lanrelor.shaoxing.activity.patient.PatientRecordActivity target) {
    target.llv_content = null;
    target.tvName = null;
    target.tvAge = null;
    target.ivSex = null;
    target.tvHistory = null;
    target.btnTeam = null;
    target.tvTeam = null;
    target.pager = null;
    target.tabs = null;
  }
}

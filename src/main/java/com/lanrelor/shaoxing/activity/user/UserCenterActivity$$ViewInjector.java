/*
 * Looks up each view UserCenterActivity needs in a source object through a ButterKnife Finder and
 * stores it in the activity's matching field. It also attaches click listeners that call the
 * activity's handler methods, and reset clears the stored fields again. Every lookup is required:
 * inject throws IllegalStateException at the first id it cannot find. That leaves the fields
 * looked up before it already set and the ones after it untouched.
 */
package com.lanrelor.shaoxing.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class UserCenterActivity$$ViewInjector {
  /**
   * Runs one fixed step per id: find the view, reject null, cast it to the field's type, then
   * attach a listener where a handler is bound. The cast is not checked against the layout, so a
   * view of another type under one of these ids throws ClassCastException here. target is final so
   * the anonymous listeners can capture it, and each click calls straight into the activity.
   */
  public static void inject(ButterKnife.Finder finder, final UserCenterActivity target, Object source) {
    // A single local is reused for every lookup, and each step overwrites it before reading it.
    View view;
    view = finder.findById(source, R.id.doct_name);
    // The null check runs before the cast and the store, so a missing id stops injection here with
    // a message naming the field. Without it, null would be stored and fail later.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624257' for field 'doct_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.doct_name = (TextView) view;
    view = finder.findById(source, R.id.doct_position);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624258' for field 'doct_position' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.doct_position = (TextView) view;
    view = finder.findById(source, R.id.doct_skill);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624268' for field 'doct_skill' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.doct_skill = (TextView) view;
    view = finder.findById(source, R.id.dept_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624232' for field 'dept_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dept_name = (TextView) view;
    view = finder.findById(source, R.id.hospital_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624226' for field 'hospital_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.hospital_name = (TextView) view;
    // The layout id doctor_photo fills the field doct_photo. The two names differ, so renaming
    // either side must keep this pairing.
    view = finder.findById(source, R.id.doctor_photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624256' for field 'doct_photo' and method 'addPhoto' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.doct_photo = (NetworkedCacheableImageView) view;
    // The same view both fills doct_photo and carries the listener that calls addPhoto, so tapping
    // the photo shows the photo dialog.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public final void onClick(
          android.view.View v) {
          target.addPhoto();
        }
      });
    // Id service maps to field service_l and id comment to comment_list. The activity shows one of
    // these panels at a time.
    view = finder.findById(source, R.id.service);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624266' for field 'service_l' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.service_l = (LinearLayout) view;
    view = finder.findById(source, R.id.comment);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624270' for field 'comment_list' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.comment_list = (ListView) view;
    view = finder.findById(source, R.id.essay_l);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624271' for field 'essay_l' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.essay_l = (LinearLayout) view;
    view = finder.findById(source, R.id.essay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624272' for field 'essay_list' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.essay_list = (ListView) view;
    // The three tab headers service_click, comment_click and essay_click each get a field and a
    // listener. Their handlers service, comment and essay switch which panel is visible.
    view = finder.findById(source, R.id.service_click);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624259' for field 'serviceTextView' and method 'service' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.serviceTextView = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public final void onClick(
          android.view.View v) {
          target.service();
        }
      });
    view = finder.findById(source, R.id.comment_click);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624260' for field 'commentTextView' and method 'comment' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.commentTextView = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public final void onClick(
          android.view.View v) {
          target.comment();
        }
      });
    view = finder.findById(source, R.id.essay_click);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624261' for field 'essayTextView' and method 'essay' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.essayTextView = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public final void onClick(
          android.view.View v) {
          target.essay();
        }
      });
    // The toggle's click calls update, which sends the activity's stored is_question string rather
    // than reading the button's checked state.
    view = finder.findById(source, R.id.user_center_open_consult);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624269' for field 'toggle' and method 'update' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.toggle = (ToggleButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public final void onClick(
          android.view.View v) {
          target.update();
        }
      });
    // header_right_small, update_skill and add_essay are bound to handlers only and kept in no
    // field, so reset has nothing to clear for them.
    view = finder.findById(source, R.id.header_right_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623953' for method 'setting' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public final void onClick(
          android.view.View v) {
          target.setting();
        }
      });
    view = finder.findById(source, R.id.update_skill);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624267' for method 'updateSkill' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public final void onClick(
          android.view.View v) {
          target.updateSkill();
        }
      });
    view = finder.findById(source, R.id.add_essay);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624264' for method 'addEssay' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public final void onClick(
          android.view.View v) {
          target.addEssay();
        }
      });
  }

  /**
   * Nulls exactly the fields that inject filled, so a later inject can fill them again. The
   * listeners already set on the views stay in place and still reference target.
   */
  public static void reset(UserCenterActivity target) {
    target.doct_name = null;
    target.doct_position = null;
    target.doct_skill = null;
    target.dept_name = null;
    target.hospital_name = null;
    target.doct_photo = null;
    target.service_l = null;
    target.comment_list = null;
    target.essay_l = null;
    target.essay_list = null;
    target.serviceTextView = null;
    target.commentTextView = null;
    target.essayTextView = null;
    target.toggle = null;
  }
}

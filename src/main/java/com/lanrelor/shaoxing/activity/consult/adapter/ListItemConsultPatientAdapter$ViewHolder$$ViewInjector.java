/*
 * Binds the four views of a consultation-patient list row to the view holder's fields by resource
 * id, and clears them again. inject looks up each id in the given source through the finder. It
 * stops with an IllegalStateException at the first id it cannot find, and casts each found view to
 * its field's type. reset sets all four fields to null.
 */
package com.lanrelor.shaoxing.activity.consult.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class ListItemConsultPatientAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanrelor.shaoxing.activity.consult.adapter.ListItemConsultPatientAdapter.ViewHolder target, Object source) {
    View view;
    // A view of the wrong class fails at the cast with a ClassCastException instead of the message
    // below.
    view = finder.findById(source, R.id.iv_photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.iv_photo + "' for field 'ivPhoto' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivPhoto = (uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView) view;
    view = finder.findById(source, R.id.tv_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.tv_name + "' for field 'tvName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvName = (android.widget.TextView) view;
    view = finder.findById(source, R.id.tv_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.tv_time + "' for field 'tvTime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTime = (android.widget.TextView) view;
    // tv_count is bound last, so a missing earlier id means this lookup never runs.
    view = finder.findById(source, R.id.tv_count);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.tv_count + "' for field 'tvCount' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvCount = (android.widget.TextView) view;
  }

  /**
   * Drops the holder's view references, so calling init on this holder afterwards would hit null
   * fields.
   */
  public static void reset(com.lanrelor.shaoxing.activity.consult.adapter.ListItemConsultPatientAdapter.ViewHolder target) {
    target.ivPhoto = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvCount = null;
  }

}

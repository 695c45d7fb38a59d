/*
 * Binds the photo, name, hospital and department views of a friend row to
 * ListItemCircleFriendsAdapter.ViewHolder by id, and reset clears them. Every lookup is required.
 * A missing id stops inject with an IllegalStateException naming the field, with the earlier
 * fields already assigned.
 */
package com.lanrelor.shaoxing.activity.circle.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemCircleFriendsAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ListItemCircleFriendsAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findById(source, R.id.friend_photo);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624303' for field 'photo' was not found. If this view is optional add '@Optional' annotation.");
        }
        // Cast to the networked image view so the holder can call loadImage on it. A different
        // view type under this id throws ClassCastException.
        target.photo = (NetworkedCacheableImageView) view;
        view = finder.findById(source, R.id.friend_name);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624304' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.name = (TextView) view;
        view = finder.findById(source, R.id.friend_hospital);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624306' for field 'hospital' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.hospital = (TextView) view;
        view = finder.findById(source, R.id.friend_dept);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624305' for field 'dept' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.dept = (TextView) view;
    }

    /**
     * After reset the holder's fields are null, so init must not run until inject binds them
     * again.
     */
    public static void reset(ListItemCircleFriendsAdapter.ViewHolder target) {
        target.photo = null;
        target.name = null;
        target.hospital = null;
        target.dept = null;
    }
}

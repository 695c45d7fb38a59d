/*
 * Binds the six views of one add-friend row to the fields of
 * ListItemCircleAddFriendsAdapter.ViewHolder by id, looking each one up through the ButterKnife
 * finder on the given source; reset clears them again. Every lookup is required. The first id not
 * found stops inject with an IllegalStateException, leaving the fields bound so far set and the
 * rest untouched. Each cast assumes the id names a view of the declared type; a mismatch throws
 * ClassCastException.
 */
package com.lanrelor.shaoxing.activity.circle.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemCircleAddFriendsAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ListItemCircleAddFriendsAdapter.ViewHolder target, Object source) {
        // One local is reused for every lookup. Each null check sits between its lookup and its
        // cast, so a missing view is reported by field name and does not fail later.
        View view;
        view = finder.findById(source, R.id.friend_photo);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624303' for field 'photo' was not found. If this view is optional add '@Optional' annotation.");
        }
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
        view = finder.findById(source, R.id.add_friend);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624307' for field 'add' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.add = (TextView) view;
        view = finder.findById(source, R.id.invite_friend);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624308' for field 'invite' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.invite = (TextView) view;
    }

    /**
     * Nulls every bound field so the holder no longer keeps the row's views. The holder must be
     * injected again before init can use it.
     */
    public static void reset(ListItemCircleAddFriendsAdapter.ViewHolder target) {
        target.photo = null;
        target.name = null;
        target.hospital = null;
        target.dept = null;
        target.add = null;
        target.invite = null;
    }
}

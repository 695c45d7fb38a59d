/*
 * Binds the sticky header's one title view, list_title, to HeaderViewHolder.text, and reset clears
 * it again. inject throws IllegalStateException when the layout lacks that view.
 */
package com.lanrelor.shaoxing.activity.circle.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class ListItemCircleFriendsAdapter$HeaderViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ListItemCircleFriendsAdapter.HeaderViewHolder target, Object source) {
        View view;
        view = finder.findById(source, R.id.list_title);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624354' for field 'text' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast expects a TextView; any other view type under this id throws
        // ClassCastException.
        target.text = (TextView) view;
    }

    public static void reset(ListItemCircleFriendsAdapter.HeaderViewHolder target) {
        target.text = null;
    }
}

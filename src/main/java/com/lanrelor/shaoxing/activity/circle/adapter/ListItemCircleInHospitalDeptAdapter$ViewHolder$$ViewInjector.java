/*
 * Binds a department row's single text view to
 * ListItemCircleInHospitalDeptAdapter.ViewHolder.text, throwing IllegalStateException naming the
 * field if the layout lacks it. reset sets the field back to null.
 */
package com.lanrelor.shaoxing.activity.circle.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class ListItemCircleInHospitalDeptAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ListItemCircleInHospitalDeptAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findById(source, R.id.text);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624353' for field 'text' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast expects a TextView; another view type under this id throws ClassCastException.
        target.text = (TextView) view;
    }

    public static void reset(ListItemCircleInHospitalDeptAdapter.ViewHolder target) {
        target.text = null;
    }
}

/*
 * Binds PatientActivity's views from a source through ButterKnife's Finder and wires up their
 * clicks. Every lookup is required, so inject must run after the layout exists; a missing view
 * throws IllegalStateException naming the field or method. Each found view is cast to its field's
 * type. Where a click method is mapped, the view gets a small listener class that calls that
 * method on the activity. reset clears the view fields but leaves the listeners attached to the
 * views.
 */
package com.lanrelor.shaoxing.activity.patient;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class PatientActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final PatientActivity target, Object source) {
        View view;
        view = finder.findById(source, R.id.btn_patient);
        if (view == null) {
            // A missing view stops injection here, so the fields that follow stay unset.
            throw new IllegalStateException("Required view with id '2131624213' for field 'btnSign' and method 'sighPatient' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast throws ClassCastException if the view with this id is not a TextView.
        target.btnSign = (TextView) view;
        view.setOnClickListener(new SighPatientClickListener(target));
        view = finder.findById(source, R.id.order_patient);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624215' for field 'btnPatient' and method 'orderPatient' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.btnPatient = (TextView) view;
        view.setOnClickListener(new OrderPatientClickListener(target));
        view = finder.findById(source, R.id.team);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624217' for field 'btnTeam' and method 'team' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.btnTeam = (TextView) view;
        view.setOnClickListener(new TeamClickListener(target));
        view = finder.findById(source, R.id.line_patient);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624214' for field 'linePatient' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.linePatient = view;
        view = finder.findById(source, R.id.line_order);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624216' for field 'lineOrder' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.lineOrder = view;
        view = finder.findById(source, R.id.line_team);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131624218' for field 'lineTeam' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.lineTeam = view;
        view = finder.findById(source, R.id.header_right_btn);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131623951' for field 'rightBtn' and method 'createTeam' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.rightBtn = (Button) view;
        view.setOnClickListener(new CreateTeamClickListener(target));
        // The back view is only given a click listener and has no field on the activity, so reset
        // has nothing to clear for it.
        view = finder.findById(source, R.id.header_left_small);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131623950' for method 'back' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(new BackClickListener(target));
    }

    /**
     * Sets all seven bound fields back to null; calling changeStatus afterwards would throw
     * NullPointerException.
     */
    public static void reset(PatientActivity target) {
        target.btnSign = null;
        target.btnPatient = null;
        target.btnTeam = null;
        target.linePatient = null;
        target.lineOrder = null;
        target.lineTeam = null;
        target.rightBtn = null;
    }
}

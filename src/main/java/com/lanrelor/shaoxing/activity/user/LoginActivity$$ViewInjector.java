/*
 * Binds LoginActivity's nine view fields to the views found in source by resource id, and wires
 * click listeners on six of them to the activity's handler methods. Each lookup goes through the
 * ButterKnife Finder, which decides how source is searched. Every binding is required: a missing
 * id throws IllegalStateException at that point, and fields after it stay unset. reset clears all
 * nine fields so the activity no longer holds the views.
 */
package com.lanrelor.shaoxing.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class LoginActivity$$ViewInjector {
    /**
     * Must run after the layout is set on target, since every id is looked up in it. Bindings
     * happen in a fixed order, so a failure on the third id still leaves name and pass assigned.
     */
    public static void inject(ButterKnife.Finder finder, final LoginActivity target, Object source) {
        // One local is reused for every lookup. Each listener is attached right after its field is
        // assigned, while view still holds that widget.
        View view;
        view = finder.findById(source, R.id.user_name);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.user_name + "' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast assumes the layout declares this id with a compatible widget type; otherwise a
        // ClassCastException is thrown here instead of the IllegalStateException above.
        target.name = (EditText) view;
        view = finder.findById(source, R.id.user_pass);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.user_pass + "' for field 'pass' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.pass = (EditText) view;
        view = finder.findById(source, R.id.login_remember);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.login_remember + "' for field 'remember' and method 'remember' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.remember = (CheckBox) view;
        // A CheckBox toggles its own checked state before the click listener runs, so
        // target.remember() sees the state after the click.
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override public final void onClick(View clicked) {
                    // The listener captures target, not the view, so the handler always works on
                    // the fields bound by this call.
                    target.remember();
                }
            });
        view = finder.findById(source, R.id.login_auto);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.login_auto + "' for field 'auto' and method 'auto' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.auto = (CheckBox) view;
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override public final void onClick(View clicked) {
                    target.auto();
                }
            });
        view = finder.findById(source, R.id.submit);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.submit + "' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.submit = (Button) view;
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override public final void onClick(View clicked) {
                    target.submit();
                }
            });
        view = finder.findById(source, R.id.user_get_password);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.user_get_password + "' for field 'get_pass' and method 'pass' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The field is get_pass, but its click handler is target.pass(), not the EditText field
        // named pass.
        target.get_pass = (TextView) view;
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override public final void onClick(View clicked) {
                    target.pass();
                }
            });
        view = finder.findById(source, R.id.user_login_warning);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.user_login_warning + "' for field 'warning' and method 'warning' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.warning = (TextView) view;
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override public final void onClick(View clicked) {
                    target.warning();
                }
            });
        view = finder.findById(source, R.id.user_pass_visible);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.user_pass_visible + "' for field 'visible' and method 'change' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.visible = (ImageView) view;
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override public final void onClick(View clicked) {
                    target.change();
                }
            });
        // back is bound but gets no listener here; the activity only hides it.
        view = finder.findById(source, R.id.header_left_small);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.header_left_small + "' for field 'back' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.back = (ImageView) view;
    }

    /**
     * Sets every field bound by inject back to null. Any handler that touches these fields
     * afterwards would hit a NullPointerException.
     */
    public static void reset(LoginActivity target) {
        target.name = null;
        target.pass = null;
        target.remember = null;
        target.auto = null;
        target.submit = null;
        target.get_pass = null;
        target.warning = null;
        target.visible = null;
        target.back = null;
    }
}

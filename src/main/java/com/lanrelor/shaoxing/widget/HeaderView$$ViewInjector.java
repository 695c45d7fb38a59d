/*
 * Binds HeaderView's seven view fields by numeric id from source and throws IllegalStateException,
 * naming the field, at the first lookup that returns null, so the fields after it stay unbound.
 * Only leftSmall gets a click listener, and it calls back. reset sets all seven references to null
 * but leaves that listener on the view.
 */
package com.lanrelor.shaoxing.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

public class HeaderView$$ViewInjector {
  /**
   * Lookups run in the order leftLarge, leftSmall, title, rightLarge, rightSmall, progressBar,
   * rightBtn. Each cast assumes the layout's view has that type, and a different type throws
   * ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final HeaderView target, Object source) {
    View view;
    view = finder.findById(source, 2131623949);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623949' for field 'leftLarge' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.leftLarge = (ImageButton) view;
    view = finder.findById(source, 2131623950);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623950' for field 'leftSmall' and method 'back' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.leftSmall = (ImageButton) view;
    // The only listener attached here; it leads to HeaderView.back.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.back();
        }
      }
    );
    view = finder.findById(source, 2131623954);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623954' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.title = (TextView) view;
    view = finder.findById(source, 2131623952);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623952' for field 'rightLarge' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.rightLarge = (ImageButton) view;
    view = finder.findById(source, 2131623953);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623953' for field 'rightSmall' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.rightSmall = (ImageButton) view;
    view = finder.findById(source, 2131624085);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624085' for field 'progressBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.progressBar = (ProgressBar) view;
    view = finder.findById(source, 2131623951);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131623951' for field 'rightBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.rightBtn = (Button) view;
  }

  /**
   * Clears only the references, so later calls to HeaderView methods that use these fields would
   * throw NullPointerException.
   */
  public static void reset(HeaderView target) {
    target.leftLarge = null;
    target.leftSmall = null;
    target.title = null;
    target.rightLarge = null;
    target.rightSmall = null;
    target.progressBar = null;
    target.rightBtn = null;
  }
}

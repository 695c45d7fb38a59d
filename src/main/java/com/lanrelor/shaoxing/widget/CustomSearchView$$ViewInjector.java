/*
 * Binds CustomSearchView's three view fields by looking up numeric ids in source and throws
 * IllegalStateException naming the field when a view is missing. It also attaches click listeners
 * that pass taps on the search button to search and taps on the quit view to clean. reset sets the
 * fields back to null.
 */
package com.lanrelor.shaoxing.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class CustomSearchView$$ViewInjector {
  /**
   * Lookups run in the order input, search, quit; a missing view aborts the method, so the fields
   * after it stay unbound.
   */
  public static void inject(ButterKnife.Finder finder, final CustomSearchView target, Object source) {
    View view;
    view = finder.findById(source, 2131624246);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624246' for field 'input' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.input = (EditText) view;
    view = finder.findById(source, 2131624069);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624069' for field 'search' and method 'search' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.search = (Button) view;
    // The listener reaches target through the final parameter, so it stays tied to this instance.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.search((android.widget.Button) view
          );
        }
      }
    );
    view = finder.findById(source, 2131624245);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624245' for field 'quit' and method 'clean' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.quit = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.clean((android.widget.ImageButton) view
          );
        }
      }
    );
  }

  /**
   * Clears only the field references; the click listeners set in inject stay on the views.
   */
  public static void reset(CustomSearchView target) {
    target.input = null;
    target.search = null;
    target.quit = null;
  }
}

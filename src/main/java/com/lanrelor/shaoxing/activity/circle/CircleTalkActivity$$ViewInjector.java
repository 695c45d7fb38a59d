/*
 * Binds the sixteen views of the chat layout to CircleTalkActivity fields by id, and wires five of
 * them to click handlers on the activity. inject looks up the ids through the ButterKnife finder
 * in a fixed order and throws IllegalStateException at the first view that is missing. Fields
 * assigned before that failure stay set, and the fields after it are left untouched. reset clears
 * the same sixteen fields and leaves every listener that inject attached in place.
 */
package com.lanrelor.shaoxing.activity.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class CircleTalkActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CircleTalkActivity target, Object source) {
    View view;
    // Each lookup is checked for null, so a layout without the id fails at once with the id and
    // field name in the message. The cast that follows throws ClassCastException if the id belongs
    // to a view of a different type.
    view = finder.findById(source, R.id.list_view);
    if (null == view) {
      throw new IllegalStateException("Required view with id '"
          + R.id.list_view + "' for field 'listview' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.listview = (android.widget.ListView) view;
    view = finder.findById(source, R.id.add_tool);
    if (null == view) {
      throw new IllegalStateException("Required view with id '"
          + R.id.add_tool + "' for field 'add_tool' and method 'add_tool' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.add_tool = (android.widget.Button) view;
    // The listener ignores the clicked view and calls target.add_tool(). target is declared final
    // so the anonymous class can capture it, and the listener keeps a reference to the activity
    // for as long as the view holds the listener.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public final void onClick(android.view.View p0) {
          target.add_tool();
        }
      }
    );
    view = finder.findById(source, R.id.talk_edit);
    if (null == view) {
      throw new IllegalStateException("Required view with id '"
          + R.id.talk_edit + "' for field 'input' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.input = (android.widget.EditText) view;
    view = finder.findById(source, R.id.talk_send);
    if (null == view) {
      throw new IllegalStateException("Required view with id '"
          + R.id.talk_send + "' for field 'send' and method 'send' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.send = (android.widget.Button) view;
    // This uses the same forwarding pattern as add_tool. A click on talk_send calls target.send(),
    // which sends the text currently in input.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public final void onClick(android.view.View p0) {
          target.send();
        }
      }
    );
    // send_tool gets no listener of its own; the activity's add_tool() toggles its visibility.
    view = finder.findById(source, R.id.send_tool);
    if (null == view) {
      throw new IllegalStateException("Required view with id '"
          + R.id.send_tool + "' for field 'send_tool' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.send_tool = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.send_camera);
    if (null == view) {
      throw new IllegalStateException("Required view with id '"
          + R.id.send_camera + "' for field 'send_camera' and method 'send_camera' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.send_camera = (android.widget.ImageButton) view;
    // Forwards to send_camera(), which opens the camera through GalleryFinal.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public final void onClick(android.view.View p0) {
          target.send_camera();
        }
      }
    );
    view = finder.findById(source, R.id.send_picture);
    if (null == view) {
      throw new IllegalStateException("Required view with id '"
          + R.id.send_picture + "' for field 'send_picture' and method 'send_picture' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.send_picture = (android.widget.ImageButton) view;
    // Forwards to send_picture(), which opens a single-image gallery picker.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public final void onClick(android.view.View p0) {
          target.send_picture();
        }
      }
    );
    view = finder.findById(source, R.id.add_video);
    if (null == view) {
      throw new IllegalStateException("Required view with id '"
          + R.id.add_video + "' for field 'add_video' and method 'add_video' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.add_video = (android.widget.Button) view;
    // Forwards to add_video(), which switches between text input and the hold-to-talk button.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public final void onClick(android.view.View p0) {
          target.add_video();
        }
      }
    );
    // talk_button gets no click listener here. The activity attaches a touch listener to it that
    // drives voice recording.
    view = finder.findById(source, R.id.talk_button);
    if (null == view) {
      throw new IllegalStateException("Required view with id '"
          + R.id.talk_button + "' for field 'talk_button' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.talk_button = (android.widget.TextView) view;
    view = finder.findById(source, R.id.recode_progress);
    if (null == view) {
      throw new IllegalStateException("Required view with id '"
          + R.id.recode_progress + "' for field 'recode_progress' was not found. If this view is optional add '@Optional' annotation.");
    }
    // recode_progress and the views after it form the recording overlay that showRecarderStatus
    // and the touch listener show and hide.
    target.recode_progress = (android.widget.ProgressBar) view;
    view = finder.findById(source, R.id.layout_media);
    if (null == view) {
      throw new IllegalStateException("Required view with id '"
          + R.id.layout_media + "' for field 'layout_media' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.layout_media = (android.widget.RelativeLayout) view;
    view = finder.findById(source, R.id.mvVolume);
    if (null == view) {
      throw new IllegalStateException("Required view with id '"
          + R.id.mvVolume + "' for field 'mvVolume' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mvVolume = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.recode_layout);
    if (null == view) {
      throw new IllegalStateException("Required view with id '"
          + R.id.recode_layout + "' for field 'recode_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.recode_layout = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.cancel_image);
    if (null == view) {
      throw new IllegalStateException("Required view with id '"
          + R.id.cancel_image + "' for field 'cancel_image' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.cancel_image = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.short_image);
    if (null == view) {
      throw new IllegalStateException("Required view with id '"
          + R.id.short_image + "' for field 'short_image' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.short_image = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.recode_tip);
    if (null == view) {
      throw new IllegalStateException("Required view with id '"
          + R.id.recode_tip + "' for field 'recode_tip' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.recode_tip = (android.widget.TextView) view;
  }

  /**
   * Nulls exactly the fields that inject assigns, in the same order. Listeners already set on the
   * views are not removed, and they still reference the activity.
   */
  public static void reset(CircleTalkActivity target) {
    target.listview = null;
    target.add_tool = null;
    target.input = null;
    target.send = null;
    target.send_tool = null;
    target.send_camera = null;
    target.send_picture = null;
    target.add_video = null;
    target.talk_button = null;
    target.recode_progress = null;
    target.layout_media = null;
    target.mvVolume = null;
    target.recode_layout = null;
    target.cancel_image = null;
    target.short_image = null;
    target.recode_tip = null;
  }
}

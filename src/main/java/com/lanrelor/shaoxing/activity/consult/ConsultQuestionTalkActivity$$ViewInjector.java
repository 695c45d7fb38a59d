/*
 * Binds the activity's view fields to views found by resource id in source, and wires click
 * listeners that forward to the activity's handler methods; reset clears the same fields again.
 * inject runs one fixed sequence: for each of the 19 ids it looks up the view, throws
 * IllegalStateException naming the id and field if it is missing, casts the view to the field's
 * type and, for seven of them, attaches a listener. Each check throws at once, so a missing view
 * leaves the fields before it assigned and those after it untouched.
 */
package com.lanrelor.shaoxing.activity.consult;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.shaoxing.pt.doctor.R;

public class ConsultQuestionTalkActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners can call back into the activity. Each listener
   * ignores the clicked view and invokes one no-argument method on target.
   */
  public static void inject(ButterKnife.Finder finder, final ConsultQuestionTalkActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.send_bar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 
          R.id.send_bar + "' for field 'bar' was not found. If this view is optional add '@Optional' annotation.");
    }
    // bar keeps the plain View type, so this is the one lookup with no cast.
    target.bar = view;
    
    view = finder.findById(source, R.id.header_right_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 
          R.id.header_right_btn + "' for field 'header_right_btn' and method 'close' was not found. If this view is optional add '@Optional' annotation.");
    }
    // A found view whose class differs from the field's type makes this cast throw
    // ClassCastException rather than the IllegalStateException above.
    target.header_right_btn = (Button) view;
    // Clicking the header button routes to target.close(), which in the activity opens a
    // confirmation dialog before anything is closed.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public final void onClick(
            android.view.View p0) {
          target.close();
        }
      });
    
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 
          R.id.list_view + "' for field 'listview' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The list gets no listener here; the activity sets its adapter, scroll listener and
    // transcript mode itself.
    target.listview = (ListView) view;
    
    view = finder.findById(source, R.id.add_tool);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 
          R.id.add_tool + "' for field 'add_tool' and method 'add_tool' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.add_tool = (Button) view;
    // add_tool forwards to target.add_tool(), which toggles the attachment panel bound as
    // send_tool below.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public final void onClick(
            android.view.View p0) {
          target.add_tool();
        }
      });
    
    view = finder.findById(source, R.id.talk_edit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 
          R.id.talk_edit + "' for field 'input' was not found. If this view is optional add '@Optional' annotation.");
    }
    // input is bound before send because the activity's text watcher swaps send and add_tool
    // depending on whether input is empty.
    target.input = (EditText) view;
    
    view = finder.findById(source, R.id.talk_send);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 
          R.id.talk_send + "' for field 'send' and method 'send' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.send = (Button) view;
    // send forwards to target.send(), which posts the current input text as a message.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public final void onClick(
            android.view.View p0) {
          target.send();
        }
      });
    
    view = finder.findById(source, R.id.send_tool);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 
          R.id.send_tool + "' for field 'send_tool' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.send_tool = (LinearLayout) view;
    
    view = finder.findById(source, R.id.send_camera);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 
          R.id.send_camera + "' for field 'send_camera' and method 'send_camera' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.send_camera = (ImageButton) view;
    // The camera button forwards to target.send_camera(), which opens the GalleryFinal camera.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public final void onClick(
            android.view.View p0) {
          target.send_camera();
        }
      });
    
    view = finder.findById(source, R.id.send_picture);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 
          R.id.send_picture + "' for field 'send_picture' and method 'send_picture' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.send_picture = (ImageButton) view;
    // The picture button forwards to target.send_picture(), which opens a single-photo gallery
    // picker.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public final void onClick(
            android.view.View p0) {
          target.send_picture();
        }
      });
    
    view = finder.findById(source, R.id.add_video);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 
          R.id.add_video + "' for field 'add_video' and method 'add_video' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.add_video = (Button) view;
    // add_video forwards to target.add_video(), which switches between keyboard input and the
    // hold-to-talk button.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public final void onClick(
            android.view.View p0) {
          target.add_video();
        }
      });
    
    view = finder.findById(source, R.id.talk_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 
          R.id.talk_button + "' for field 'talk_button' was not found. If this view is optional add '@Optional' annotation.");
    }
    // talk_button gets no click listener here; the activity attaches its own touch listener for
    // recording.
    target.talk_button = (TextView) view;
    
    view = finder.findById(source, R.id.recode_progress);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 
          R.id.recode_progress + "' for field 'recode_progress' was not found. If this view is optional add '@Optional' annotation.");
    }
    // This view and the recording overlay views bound after it get no listeners; the activity only
    // changes their visibility, images and text.
    target.recode_progress = (ProgressBar) view;
    
    view = finder.findById(source, R.id.layout_media);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 
          R.id.layout_media + "' for field 'layout_media' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.layout_media = (RelativeLayout) view;
    
    view = finder.findById(source, R.id.mvVolume);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 
          R.id.mvVolume + "' for field 'mvVolume' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mvVolume = (ImageView) view;
    
    view = finder.findById(source, R.id.recode_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 
          R.id.recode_layout + "' for field 'recode_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.recode_layout = (LinearLayout) view;
    
    view = finder.findById(source, R.id.cancel_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 
          R.id.cancel_image + "' for field 'cancel_image' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.cancel_image = (ImageView) view;
    
    view = finder.findById(source, R.id.short_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 
          R.id.short_image + "' for field 'short_image' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.short_image = (ImageView) view;
    
    view = finder.findById(source, R.id.recode_tip);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 
          R.id.recode_tip + "' for field 'recode_tip' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.recode_tip = (TextView) view;
    
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 
          R.id.submit + "' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.submit = (Button) view;
    // submit forwards to target.submit(), which asks a new question for the loaded patient.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public final void onClick(
            android.view.View p0) {
          target.submit();
        }
      });
  }

  /**
   * Nulls all 19 fields bound by inject so the activity no longer holds its views. Listeners
   * already set on the views stay attached.
   */
  public static void reset(ConsultQuestionTalkActivity target) {
    target.bar = null;
    target.header_right_btn = null;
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
    target.submit = null;
  }
}

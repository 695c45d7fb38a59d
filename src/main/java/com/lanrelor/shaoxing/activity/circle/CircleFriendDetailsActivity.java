/*
 * Shows one circle friend's profile from a CircleFriendsDB handed in as model, and offers actions
 * whose visibility depends on model.friend_ship. onCreate sets the layout, injects, restores saved
 * state and fills the views. onResume then adjusts the buttons on every return to the screen. The
 * add button runs CircleAddFriendTask, and onAddFriendFinished shows a toast and reruns onResume.
 * The more icon opens a bottom dialog. Its delete entry sends a delete request, and onLoadFinish
 * removes the friend and its talk records locally, then closes the screen.
 */
package com.lanrelor.shaoxing.activity.circle;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.f2prateek.dart.InjectExtra;
import com.lanrelor.shaoxing.activity.base.BaseLoadingActivity;
import com.lanrelor.shaoxing.activity.circle.task.CircleAddFriendTask;
import com.lanrelor.shaoxing.db.CircleFriendsDB;
import com.lanrelor.shaoxing.db.CircleTalkingDB;
import com.lanrelor.shaoxing.home.InstanceStateHelper;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.RequestBuilder;
import com.lanrelor.shaoxing.utils.BitmapUtils;
import com.lanrelor.shaoxing.utils.Toaster;
import com.lanrelor.shaoxing.utils.UserUtils;
import com.lanrelor.shaoxing.utils.Utils;
import com.lanrelor.shaoxing.utils.ViewUtils;
import com.lanrelor.shaoxing.widget.HeaderView;

import org.json.JSONObject;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

/**
 * The Long type argument is the result type onLoadFinish receives. The delete request's parser
 * produces model.id.
 */
public class CircleFriendDetailsActivity extends BaseLoadingActivity<Long>
		implements View.OnClickListener {
	@InjectExtra("model")
	CircleFriendsDB model;
	@InjectView(R.id.circle_details_photo)
	NetworkedCacheableImageView photo;
	@InjectView(R.id.circle_details_name)
	TextView name;
	@InjectView(R.id.circle_details_hospital)
	TextView hospital;
	@InjectView(R.id.circle_details_department)
	TextView department;
	@InjectView(R.id.circle_details_position)
	TextView position;
	@InjectView(R.id.circle_details_phone)
	TextView phone;
	@InjectView(R.id.circle_friends_details_add_friend)
	Button add;
	@InjectView(R.id.circle_friends_details_send_message)
	Button send;
	@InjectView(R.id.circle_friends_details_call)
	Button call;
	/**
	 * Holds the most recently built more dialog. Both of its buttons end by dismissing it through
	 * onClick.
	 */
	private Dialog dialog;
	private HeaderView headerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_cicrcle_friend_details);
		ViewInjector.inject(this);
		InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
		// initView dereferences model and its fields. model must be non-null by this point, or the
		// first setText call throws NullPointerException.
		initView();
	}

	private void initView() {
		headerView = new HeaderView(this)
				.setTitle(R.string.circle_friends_details_title);
		name.setText(model.real_name);
		hospital.setText(model.hospital_name);
		department.setText(model.department);
		position.setText(model.position);
		// Only when friend_ship equals "1" is the phone number filled in and the header's more
		// icon shown. A null friend_ship throws, since equals is called on it.
		if (model.friend_ship.equals("1")) {
			phone.setText(model.phone);
			headerView.setRightBackgroud(R.drawable.mine_ic_more);
		}
		// The photo is requested at 80 by 80 and turned into a circle. The transformation key
		// "_circle" keeps this circular result apart from other transformed versions of the same
		// image.
		photo.loadImage(model.photo, new PicassoBitmapOptions(photo)

		.setTargetWidth(80).setTargetHeight(80)

		.setTransformation(new PicassoBitmapOptions.Transformation() {
			@Override
			public String key() {
				return "_circle";
			}

			@Override
			public Bitmap transform(Bitmap bitmap) {
				return BitmapUtils.getCircleBitmap(bitmap);
			}
		}), null);

	}

	@SuppressLint("NewApi")
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on each resume, so it also reflects any change to friend_ship. For "1", add gets
		// setGone(true), send and call get setGone(false), and send is restyled with white text.
		// For "2", all three get setGone(true). Any other value leaves the buttons as the layout
		// defines them.
		if (model.friend_ship.equals("1")) {
			phone.setText(model.phone);
			ViewUtils.setGone(add, true);
			ViewUtils.setGone(send, false);
			ViewUtils.setGone(call, false);
			// View.setBackground needs API 16, which is why NewApi is suppressed on this method.
			send.setBackground(getResources().getDrawable(
					R.drawable.btn_left_button_selector));
			send.setTextColor(Color.WHITE);

		} else if (model.friend_ship.equals("2")) {
			ViewUtils.setGone(add, true);
			ViewUtils.setGone(send, true);
			ViewUtils.setGone(call, true);
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@OnClick(R.id.header_right_small)
	public void more() {
		initPhotoDialog();
	}

	@OnClick(R.id.circle_friends_details_add_friend)
	public void add() {
		// The friend's id is narrowed to int for the task, so an id above Integer.MAX_VALUE wraps.
		// This activity is passed twice, as context and as the task's second argument.
		new CircleAddFriendTask(this, this)
				.setClass((int) model.id, 1).requestIndex();
	}

	@OnClick(R.id.circle_friends_details_send_message)
	public void send() {
		// Opens the chat screen with the friend's name, photo URL and id as the "target" extra.
		startActivity(new Intent(this, CircleTalkActivity.class).putExtra(
				"name", model.real_name).putExtra("photo", model.photo)
				.putExtra("target", model.id));
	}

	@OnClick(R.id.circle_friends_details_call)
	public void call() {
		Utils.call(this, model.phone);
	}

	/**
	 * onResume is called directly here just to rerun the friend_ship button logic after the toast.
	 */
	public void onAddFriendFinished() {

		Toaster.show(this, "添加好友成功");
		onResume();

	}

	/**
	 * A new Dialog is built on each call. Its content is sized to the full screen width in pixels
	 * and pinned to the bottom of the window.
	 */
	@SuppressLint("InflateParams")
	public void initPhotoDialog() {
		dialog = new Dialog(this, R.style.PhotoDialog);
		View v = LayoutInflater.from(this).inflate(
				R.layout.layout_circle_delete_dialog, null);
		Button delete = (Button) v.findViewById(R.id.delete);
		delete.setOnClickListener(this);
		Button cancel = (Button) v.findViewById(R.id.cancel);
		cancel.setOnClickListener(this);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		dialog.setContentView(v, new ViewGroup.LayoutParams(width,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		dialog.setCanceledOnTouchOutside(true);
		Window w = dialog.getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		w.setGravity(Gravity.BOTTOM);
		// The attributes read from the window above are written back unchanged after the gravity
		// is set.
		w.setAttributes(lp);
		dialog.show();

	}

	@Override
	public void onClick(View v) {
		// The delete case has no break. After issuing the request it falls through to cancel and
		// dismisses the dialog too.
		switch (v.getId()) {
		case R.id.delete:

			new RequestBuilder(this, this)
					.api("api.delete.doctor.friend")
					.param("friend_id", model.id)
					.setParse(
							new RequestBuilder.RequestParse() {

								@Override
								public Object parse(JSONObject json) {
									// The response body is ignored. The parsed result is always
									// the id of the friend being deleted.
									return model.id;
								}

							}).requestIndex();
		case R.id.cancel:
			dialog.dismiss();
			break;

		default:
			break;
		}

	}

	@Override
	public void onLoadFinish(Long result) {
		CircleFriendsDB.delete(this, result);
		CircleTalkingDB.DeleteNewsByTarget(this, result,
				UserUtils.getUserRealName());
		Toaster.show(this, R.string.circle_friends_delete_success);
		finish();

	}
}

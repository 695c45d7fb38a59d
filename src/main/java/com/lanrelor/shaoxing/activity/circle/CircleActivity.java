/*
 * Shows a tab strip over a paged set of circle pages, plus a header icon that opens a small popup
 * with two choices. onCreate sets the layout, injects views, restores saved state, sets the header
 * title and icon, then init() connects adapter, pager and tabs. A tap on the header icon reaches
 * addFriends() and builds a popup anchored below the icon. Either entry in the popup dismisses it
 * through startActivity(int) and opens a different screen.
 */
package com.lanrelor.shaoxing.activity.circle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.lanrelor.shaoxing.activity.base.BaseFragmentActivity;
import com.lanrelor.shaoxing.activity.circle.adapter.CirclePagerAdapter;
import com.lanrelor.shaoxing.home.InstanceStateHelper;
import com.lanrelor.shaoxing.home.ViewInjector;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.widget.HeaderView;
import com.astuetz.PagerSlidingTabStrip;

public class CircleActivity extends BaseFragmentActivity {
	private CirclePagerAdapter adapter;
	@InjectView(R.id.pager)
	ViewPager pager;
	@InjectView(R.id.tabs)
	PagerSlidingTabStrip tabs;
	@InjectView(R.id.header_right_small)
	ImageView add;
	private PopupWindow popupWindow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_circle_pager_tabs);
		// Injection must follow setContentView so the lookups find the views. init() dereferences
		// pager and tabs, so it must come after injection.
		ViewInjector.inject(this);
		InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
		new HeaderView(this).setTitle(R.string.circle_title).setRightBackgroud(
				R.drawable.circle_ic_addfriend);
		init();
	}

	private void init() {
		adapter = new CirclePagerAdapter(getSupportFragmentManager());

		// Tabs are stretched to share the strip's full width instead of keeping their natural
		// widths.
		tabs.setShouldExpand(true);

		// The pager gets its adapter before the strip is attached, because the tab strip builds
		// its tabs from the pager's adapter.
		pager.setAdapter(adapter);
		tabs.setViewPager(pager);
	}

	@OnClick(R.id.header_right_small)
	public void addFriends() {
		// Each tap inflates and shows a new popup, and popupWindow then points to the newest one.
		initPopWindow();

	}

	@SuppressLint("InflateParams")
	private void initPopWindow() {
		View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.layout_circie_add_friends_dialog, null);
		popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		popupWindow.setTouchable(true);
		// A background drawable is set together with outside touchability, so a touch outside the
		// popup closes it.
		popupWindow.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.circle_bar_addfriend));
		popupWindow.setOutsideTouchable(true);
		TextView in_hospital = (TextView) view
				.findViewById(R.id.circle_friends_in_hospital);
		in_hospital.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(1);
			}
		});
		TextView in_job = (TextView) view
				.findViewById(R.id.circle_friends_in_job);
		in_job.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(2);
			}
		});
		// The popup is positioned directly under the header's right icon held in add.
		popupWindow.showAsDropDown(add);

	}

	/**
	 * Dismisses the current popup before leaving. Type 1 opens CircleInHospitalDeptActivity with
	 * no extras. Any other value opens CircleInJobActivity carrying the value as the "type" extra.
	 * For example, tapping in_job passes 2, so CircleInJobActivity starts with type=2.
	 */
	private void startActivity(int type) {
		popupWindow.dismiss();
		if (type == 1) {
			startActivity(new Intent(this, CircleInHospitalDeptActivity.class));
		} else {
			startActivity(new Intent(this, CircleInJobActivity.class).putExtra(
					"type", type));
		}
	}

}

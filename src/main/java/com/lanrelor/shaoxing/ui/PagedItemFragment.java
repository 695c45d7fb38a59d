/*
 * Paged list fragment over ItemListFragment that adds a loading footer and requests further pages
 * while scrolling. The footer is attached hidden and becomes visible after a response only when
 * loader.hasMore() is false. show() keeps the superclass behaviour and also marks a request as
 * running; dismiss clears the mark. onScroll first reveals the footer, and requests the next page
 * once the last visible row reaches it.
 */
package com.lanrelor.shaoxing.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.widget.AbsListView;
import android.widget.ListView;

import com.lanrelor.shaoxing.pt.doctor.R;

import java.util.List;

public abstract class PagedItemFragment<V> extends ItemListFragment<List<V>, V> implements AbsListView.OnScrollListener {
	private ResourceLoadingIndicator loadingIndicator;

	@Override
	protected void configureList(Activity activity, ListView listView) {
		// The indicator is created only once and re-attached, not shown, on every configuration,
		// so the footer never starts visible.
		super.configureList(activity, listView);
		if (loadingIndicator != null) {
			loadingIndicator.setList(getListAdapter(), false);
		} else {
			loadingIndicator = new ResourceLoadingIndicator(activity, getLoadingText());
			loadingIndicator.setList(getListAdapter(), false);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getListView().setOnScrollListener(this);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Requires at least 20 items, no request in flight and hasMore() false before any paging
		// happens.
		if (!isUsable() || isEmpty() || loader == null || hasRunning || items.size() < 20 || loader.hasMore()) {
			return;
		}
		if (!loadingIndicator.isShow()) {
			loadingIndicator.setVisible(!loader.hasMore());
		} else {
			// The last visible position reaches items.size() only when the footer row itself is on
			// screen; with 20 items, that is position 20.
			if (listView != null && listView.getLastVisiblePosition() >= items.size()) {
				showMore();
			}
		}
	}

	private void showMore() {
		refresh();
	}

	private boolean hasRunning;

	@Override
	public void show() {
		super.show();
		hasRunning = true;
	}

	@Override
	public void dismiss(Message message) {
		super.dismiss(message);
		hasRunning = false;
		loadingIndicator.setVisible(!loader.hasMore());
	}

	@Override
	public int getLoadingText() {
		return R.string.list_end_load_text;
	}

}

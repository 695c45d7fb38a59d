/*
 * Paged variant of the multi-type list fragment. It attaches a ResourceLoadingIndicator to the
 * adapter and listens to scrolling to fetch further pages. show() and dismiss() track an in-flight
 * request in hasRunning instead of switching to the progress bar. After each response, the
 * indicator is shown only when loader.hasMore() is false.
 */
package com.lanrelor.shaoxing.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.widget.AbsListView;
import android.widget.ListView;

import com.lanrelor.shaoxing.activity.adapter.MultiTypeViewTypeListener;
import com.lanrelor.shaoxing.pt.doctor.R;

import java.util.List;

public abstract class ItemPageMultiFragmet<V extends MultiTypeViewTypeListener> extends ItemListMultiTypeFragment<List<V>, V> implements AbsListView.OnScrollListener {

	private ResourceLoadingIndicator loadingIndicator;

	@Override
	protected void configureList(Activity activity, ListView listView) {
		super.configureList(activity, listView);
		if (loadingIndicator != null) {
			loadingIndicator.setList(getListAdapter(), false);
		} else {
			loadingIndicator = new ResourceLoadingIndicator(activity, getLoadingText());
			loadingIndicator.setList(getListAdapter());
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
		// Paging proceeds only with at least 20 items, no running request and loader.hasMore()
		// false.
		if (!isUsable() || isEmpty() || loader == null || hasRunning || items.size() < 20 || loader.hasMore()) {
			return;
		}
		// The first qualifying scroll only reveals the indicator; a later scroll requests the next
		// page. Example: with 20 items the footer sits at position 20, so a last visible position
		// of 20 triggers showMore().
		if (!loadingIndicator.isShow()) {
			loadingIndicator.setVisible(!loader.hasMore());
		} else {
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

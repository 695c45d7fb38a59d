/*
 * Scroll listener that uses a ResourceLoadingIndicator to trigger loading when the list reaches
 * its top. Once the wrapped adapter has at least 20 rows, hasMore() returns false and the first
 * visible position is 0, it shows the indicator and calls requestNext. While the indicator stays
 * shown, no further request is triggered.
 */
package com.lanrelor.shaoxing.ui;

import android.widget.AbsListView;
import android.widget.BaseAdapter;

public class ListViewScrollHeader implements AbsListView.OnScrollListener {
	private ResourceLoadingIndicator indicator;
	private ListPagerRequestListener pagerRequestListener;

	public ListViewScrollHeader(ListPagerRequestListener pagerRequestListener, ResourceLoadingIndicator indicator) {
		this.pagerRequestListener = pagerRequestListener;
		this.indicator = indicator;
		if (this.indicator.getAdapter() != null) {
			adapter = this.indicator.getAdapter().getWrappedAdapter();
		}
	}

	/**
	 * Cached wrapped adapter; it stays null until the indicator has been given an adapter, and is
	 * then resolved on a later scroll.
	 */
	private BaseAdapter adapter;

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// A shown indicator acts as the guard against repeated requests; something else must hide
		// it again before the next trigger.
		if (!indicator.isShow()) {
			if (adapter == null) {
				if(indicator.getAdapter() == null){
					return;
				}
				adapter = indicator.getAdapter().getWrappedAdapter();
			}
			if (adapter != null && adapter.getCount() >= 20 && !pagerRequestListener.hasMore()) {
				if (view.getFirstVisiblePosition() == 0) {
					indicator.setVisible(true);
					pagerRequestListener.requestNext();
				}
			}
		}
	}

}

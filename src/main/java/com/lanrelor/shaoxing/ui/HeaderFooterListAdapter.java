package com.lanrelor.shaoxing.ui;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Wraps a list adapter with header and footer rows that can be added and removed after the
 * adapter is set on its ListView; every change notifies the wrapped adapter's observers, so the
 * ListView recounts its rows at once.
 */
public class HeaderFooterListAdapter<E extends BaseAdapter> extends HeaderViewListAdapter {

	private final ListView list;
	private final ArrayList<ListView.FixedViewInfo> headers;
	private final ArrayList<ListView.FixedViewInfo> footers;
	private final E wrapped;

	public HeaderFooterListAdapter(ListView view, E adapter) {
		// The same list objects go to the superclass and stay in these fields, so adding to them
		// changes the rows it counts.
		this(view, adapter, new ArrayList<ListView.FixedViewInfo>(), new ArrayList<ListView.FixedViewInfo>());
	}

	private HeaderFooterListAdapter(ListView view, E adapter, ArrayList<ListView.FixedViewInfo> headers,
			ArrayList<ListView.FixedViewInfo> footers) {
		super(headers, footers, adapter);
		this.list = view;
		this.wrapped = adapter;
		this.headers = headers;
		this.footers = footers;
	}

	public E getWrappedAdapter() {
		return wrapped;
	}

	/**
	 * Header and footer rows are not selectable.
	 */
	public void addHeader(View view) {
		headers.add(fixed(view));
		// Observers registered on this adapter are held by the wrapped one, so notifying it
		// refreshes the ListView.
		wrapped.notifyDataSetChanged();
	}

	public void addFooter(View view) {
		footers.add(fixed(view));
		wrapped.notifyDataSetChanged();
	}

	@Override
	public boolean removeHeader(View view) {
		boolean removed = super.removeHeader(view);
		// The ListView is refreshed only when a row was actually removed.
		if (removed) {
			wrapped.notifyDataSetChanged();
		}
		return removed;
	}

	@Override
	public boolean removeFooter(View view) {
		boolean removed = super.removeFooter(view);
		if (removed) {
			wrapped.notifyDataSetChanged();
		}
		return removed;
	}

	private ListView.FixedViewInfo fixed(View view) {
		// FixedViewInfo is an inner class of ListView, so it needs a ListView instance.
		ListView.FixedViewInfo info = list.new FixedViewInfo();
		info.view = view;
		info.isSelectable = false;
		return info;
	}
}

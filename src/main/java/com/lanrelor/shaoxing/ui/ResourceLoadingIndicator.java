/*
 * Loading row, inflated once, that is attached to a HeaderFooterListAdapter as either a footer or
 * a header. showing records whether the row is attached, and setVisible adds or removes the row
 * only when that state changes, so the row is never added twice through it. setList defaults to a
 * visible footer. When no adapter is set yet, setVisible only records the requested state.
 */
package com.lanrelor.shaoxing.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.shaoxing.pt.doctor.R;

public class ResourceLoadingIndicator {
	private final View view;
	private boolean showing;
	private final TextView textView;
	private HeaderFooterListAdapter<?> adapter;
	private boolean foot;

	public ResourceLoadingIndicator(Context context, int text) {
		view = LayoutInflater.from(context).inflate(R.layout.list_view_foot, null);
		textView = (TextView) view.findViewById(R.id.list_foot_loading_text);
		textView.setText(text);
	}

	public ResourceLoadingIndicator setList(HeaderFooterListAdapter<?> list) {
		return this.setList(list, true);
	}

	/**
	 * Adds the row only when visible is true; in either case, showing is set to match.
	 */
	public ResourceLoadingIndicator setList(HeaderFooterListAdapter<?> list, boolean visible) {
		return setList(list, visible, true);
	}

	public ResourceLoadingIndicator setList(HeaderFooterListAdapter<?> list, boolean visible, boolean foot) {
		this.adapter = list;
		this.foot = foot;
		if (visible) {
			if (foot) {
				this.adapter.addFooter(view);
			} else {
				this.adapter.addHeader(view);
			}
		}
		this.showing = visible;
		return this;
	}

	public ResourceLoadingIndicator setVisible(boolean visible) {
		// Without an adapter, the state is still recorded, so a later setList call decides the
		// real attachment.
		if (showing != visible && adapter != null) {
			if (visible) {
				if (foot) {
					this.adapter.addFooter(view);
				} else {
					this.adapter.addHeader(view);
				}
			} else {
				if (foot) {
					this.adapter.removeFooter(view);
				} else {
					this.adapter.removeHeader(view);
				}
			}
		}
		this.showing = visible;
		return this;
	}

	public boolean isShow() {
		return showing;
	}

	public HeaderFooterListAdapter<?> getAdapter() {
		return adapter;
	}
}

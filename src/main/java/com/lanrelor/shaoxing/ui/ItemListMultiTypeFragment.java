/*
 * Base list fragment that loads items through a ListPagerRequestListener and switches the screen
 * among a progress bar, the list and an empty-text view. onActivityCreated shows items the
 * fragment already holds; if it has none, it creates the loader and calls requestIndex. The loader
 * then calls back through show(), onLoadFinish() and dismiss(). The items collection is created
 * once, handed to the subclass adapter and appended to as results arrive. The view fields and
 * listShown are reset in onDestroyView, so each new view starts from a known state.
 */
package com.lanrelor.shaoxing.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanrelor.shaoxing.activity.adapter.MultiTypeFactoryAdapter;
import com.lanrelor.shaoxing.activity.adapter.MultiTypeViewTypeListener;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.utils.ViewUtils;

import java.util.List;

public abstract class ItemListMultiTypeFragment<E extends List<V>, V extends MultiTypeViewTypeListener> extends DialogFragment implements OnLoadingDialogListener<E> {

	/**
	 * Bundle key for the refresh arguments; only forceRefresh() sets it to true.
	 */
	private static final String FORCE_REFRESH = "forceRefresh";
	/**
	 * Created lazily by configData and passed to createAdapter(List); onLoadFinish appends into it
	 * and a forced refresh clears it.
	 */
	protected E items;
	/**
	 * Records whether the list or empty view (true) or the progress bar (false) was last selected;
	 * setListShown compares against it to decide between re-checking and switching.
	 */
	protected boolean listShown;

	protected ProgressBar progressBar;

	protected ListView listView;

	/**
	 * Null arguments or a missing key count as a plain, non-forced refresh.
	 */
	protected static boolean isForceRefresh(Bundle arguments) {
		return arguments != null ? arguments.getBoolean(FORCE_REFRESH, false) : false;
	}

	protected ListPagerRequestListener loader;
	protected TextView emptyView;

	public ListPagerRequestListener getLoader() {
		return loader;
	}

	/**
	 * Items are created only when absent, so a retained list survives view recreation;
	 * onDestroyView does not clear it.
	 */
	private void configData() {
		if (items == null)
			items = createListData();
	}

	protected boolean isEmpty() {
		return items == null || items.isEmpty();
	}

	/**
	 * Runs after onViewCreated, so the adapter already wraps items; retained items are shown
	 * without animation instead of being fetched again.
	 */
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (!isEmpty()) {
			setListShown(true, false);
		} else {
			loader = createLoader();
			loader.requestIndex();
		}
	}

	/**
	 * Called before a request is sent, and switches to the animated progress bar.
	 */
	@Override
	public void show() {
		setListShown(false);
	}

	/**
	 * A message whose what is 200 leaves the views untouched; otherwise the adapter is refreshed
	 * when there are rows, and then the list or the empty view is shown.
	 */
	@Override
	public void dismiss(Message message) {
		if (message.what == 200) {
			return;
		}
		if (!items.isEmpty()) {
			notifyDataSetChanged();
		}
		setListShown(true);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.layout_fragment_list, container, false);
	}

	public void onDestroyView() {
		super.onDestroyView();
		listShown = false;
		emptyView = null;
		progressBar = null;
		listView = null;
	}

	/**
	 * The view fields must be assigned before configureList, because createAdapter() wraps the
	 * adapter using getListView().
	 */
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		listView = (ListView) view.findViewById(android.R.id.list);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				onListItemClick(((ListView) adapterView), view, position, id);
			}
		});
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
				return onListItemLongClick(((ListView) adapterView), view, position, id);
			}
		});
		progressBar = (ProgressBar) view.findViewById(R.id.pb_loading);
		emptyView = (TextView) view.findViewById(android.R.id.empty);
		configureList(getActivity(), getListView());
	}

	/**
	 * configData must run first so that createAdapter(List) never receives a null items list.
	 */
	protected void configureList(Activity activity, ListView listView) {
		configData();
		listView.setAdapter(createAdapter());
	}

	protected abstract MultiTypeFactoryAdapter<V> createAdapter(List<V> items);

	protected abstract E createListData();

	protected abstract ListPagerRequestListener createLoader();

	public void forceRefresh() {
		Bundle args = new Bundle();
		args.putBoolean(FORCE_REFRESH, true);
		refresh(args);
	}

	public void refresh() {
		this.refresh(null);
	}

	/**
	 * A forced refresh empties the list on screen, shows progress and restarts from the first
	 * page; otherwise only the next page is requested. If isUsable() is false, the method does
	 * nothing.
	 */
	private void refresh(Bundle args) {
		if (!isUsable()) {
			return;
		}
		if (isForceRefresh(args)) {
			items.clear();
			notifyDataSetChanged();
			setListShown(false);
			loader.requestIndex();
		} else {
			loader.requestNext();
		}
	}

	/**
	 * New rows are appended rather than replacing the old ones, so pages accumulate; if the list
	 * was never created, the results are dropped. showList animates only while the fragment is
	 * resumed.
	 */
	public void onLoadFinish(E items) {
		if (this.items != null) {
			this.items.addAll(items);
		}
		showList();
		notifyDataSetChanged();
	}

	/**
	 * The subclass adapter is wrapped so that a loading indicator can later be added as a header
	 * or footer.
	 */
	protected HeaderFooterListAdapter<MultiTypeFactoryAdapter<V>> createAdapter() {
		MultiTypeFactoryAdapter<V> adapter = this.createAdapter(items);
		return new HeaderFooterListAdapter<MultiTypeFactoryAdapter<V>>(getListView(), adapter);
	}

	protected void showList() {
		setListShown(true, isResumed());
	}

	public ListView getListView() {
		return listView;
	}

	protected HeaderFooterListAdapter<MultiTypeFactoryAdapter<V>> getListAdapter() {
		// Unchecked cast that relies on configureList having installed a HeaderFooterListAdapter;
		// returns null once the view is destroyed.
		return (HeaderFooterListAdapter<MultiTypeFactoryAdapter<V>>) (listView != null ? listView.getAdapter() : null);
	}

	/**
	 * Notifies the wrapped adapter, which owns the rows; it is a no-op without a view or adapter,
	 * so it is harmless after onDestroyView.
	 */
	public ItemListMultiTypeFragment<E, V> notifyDataSetChanged() {
		HeaderFooterListAdapter<MultiTypeFactoryAdapter<V>> adapter = getListAdapter();
		if (adapter != null) {
			MultiTypeFactoryAdapter<V> wrapped = adapter.getWrappedAdapter();
			if (wrapped != null) {
				wrapped.notifyDataSetChanged();
			}
		}
		return this;
	}

	protected ItemListMultiTypeFragment<E, V> setListAdapter(ListAdapter adapter) {
		if (listView != null) {
			listView.setAdapter(adapter);
		}
		return this;
	}

	/**
	 * With animate false, any running animation is cleared so the view appears in its final state
	 * at once.
	 */
	private ItemListMultiTypeFragment<E, V> fadeIn(View view, boolean animate) {
		if (view != null) {
			if (animate) {
				view.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
			} else {
				view.clearAnimation();
			}
		}
		return this;
	}

	private ItemListMultiTypeFragment<E, V> show(View view) {
		ViewUtils.setGone(view, false);
		return this;
	}

	private ItemListMultiTypeFragment<E, V> hide(View view) {
		ViewUtils.setGone(view, true);
		return this;
	}

	public ItemListMultiTypeFragment<E, V> setListShown(boolean shown) {
		return setListShown(shown, true);
	}

	/**
	 * If the state is unchanged and the list is shown, only the list-or-empty choice is
	 * re-evaluated; for example, after a refresh empties the items, the list is hidden and the
	 * empty view shown. A change to false always shows progress, and staying false does nothing.
	 * Example: listShown false, shown true, 3 items: progress and empty view hide, and the list
	 * fades in.
	 */
	public ItemListMultiTypeFragment<E, V> setListShown(boolean shown, boolean animate) {
		if (!isUsable()) {
			return this;
		}
		if (shown == listShown) {
			if (shown) {
				if (items.isEmpty()) {
					hide(listView).show(emptyView);
				} else {
					hide(emptyView).show(listView);
				}
			}
		} else {
			listShown = shown;
			if (shown) {
				if (!items.isEmpty()) {
					hide(progressBar).hide(emptyView).fadeIn(listView, animate).show(listView);
				} else {
					hide(progressBar).hide(listView).fadeIn(emptyView, animate).show(emptyView);
				}
			} else {
				hide(listView).hide(emptyView).fadeIn(progressBar, animate).show(progressBar);
			}
		}
		return this;
	}

	protected ItemListMultiTypeFragment<E, V> setEmptyText(String text) {
		if (emptyView != null) {
			emptyView.setText(text);
		}
		return this;
	}

	protected ItemListMultiTypeFragment<E, V> setEmptyText(int resId) {
		if (emptyView != null) {
			emptyView.setText(resId);
		}
		return this;
	}

	/**
	 * Default click hooks; the long-click hook returns false, leaving the event unconsumed.
	 */
	public void onListItemClick(ListView listView, View view, int position, long id) {
	}

	public boolean onListItemLongClick(ListView listView, View view, int position, long id) {
		return false;
	}
}

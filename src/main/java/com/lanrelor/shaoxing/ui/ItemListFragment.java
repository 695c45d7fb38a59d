/*
 * Base list screen that keeps one growing list of items, shows it through a
 * HeaderFooterListAdapter and switches between list, empty text and a progress bar. onViewCreated
 * finds the views and creates the item list and adapter. onActivityCreated then either shows
 * existing items or creates the loader and asks it for the first page. The listener callbacks
 * show, dismiss and onLoadFinish toggle the progress state and append each page to the same list.
 * refresh asks for the next page, while forceRefresh clears the items and starts again from the
 * first page.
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

import com.lanrelor.shaoxing.activity.adapter.FactoryAdapter;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.utils.ViewUtils;

import java.util.List;

public abstract class ItemListFragment<E extends List<V>, V> extends DialogFragment implements OnLoadingDialogListener<E> {

    private static final String FORCE_REFRESH = "forceRefresh";
    /**
     * All pages loaded so far; created once by configData and not cleared in onDestroyView, so a
     * recreated view shows the same data.
     */
    protected E items;
    /**
     * True while the list or empty view is the current state, false while the progress bar is;
     * setListShown compares against it.
     */
    protected boolean listShown;
    protected ListView listView;
    protected TextView emptyView;
    protected ProgressBar progressBar;
    protected ListPagerRequestListener loader;

    /**
     * Null until onActivityCreated finds no items and creates it.
     */
    public ListPagerRequestListener getLoader() {
        return loader;
    }

    /**
     * A null bundle, as refresh() passes, counts as not forced.
     */
    protected static boolean isForceRefresh(Bundle arguments) {
        return arguments != null && arguments.getBoolean(FORCE_REFRESH, false);
    }

    private void configData() {
        if (items == null) {
            items = createListData();
        }
    }

    public boolean isEmpty() {
        return items == null || items.isEmpty();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Items kept from an earlier view are shown at once, without the fade.
        if (!isEmpty()) {
            setListShown(true, false);
        } else {
            loader = createLoader();
            loader.requestIndex();
        }
    }

    @Override
    public void show() {
        setListShown(false);
    }

    @Override
    public void dismiss(Message msg) {
        // Message code 200 is left for onLoadFinish; any other result shows the list again,
        // refreshed, or reveals the empty view. items must already exist here.
        if (msg.what != 200) {
            if (!items.isEmpty()) {
                notifyDataSetChanged();
            }
            setListShown(true);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_fragment_list, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset along with the view references, so the first setListShown(true) on the next view
        // does the full switch.
        listShown = false;
        emptyView = null;
        progressBar = null;
        listView = null;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (ListView) view.findViewById(android.R.id.list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(final AdapterView<?> adapterView, final View view,
                                    final int position, final long id) {
                onListItemClick((ListView) adapterView, view, position, id);
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(final AdapterView<?> adapterView,
                                           final View view, final int position, final long id) {
                return onListItemLongClick((ListView) adapterView, view, position, id);
            }
        });
        progressBar = (ProgressBar) view.findViewById(R.id.pb_loading);
        emptyView = (TextView) view.findViewById(android.R.id.empty);
        // configureList needs listView set above; it also creates items, which setListShown and
        // dismiss rely on later.
        configureList(getActivity(), getListView());
    }

    protected void configureList(final Activity activity, final ListView listView) {
        configData();
        listView.setAdapter(createAdapter());
    }

    public void onListItemClick(final ListView l, final View v, final int position,
                                final long id) {
    }

    public boolean onListItemLongClick(final ListView l, final View v,
                                       final int position, final long id) {
        return false;
    }

    public void forceRefresh() {
        Bundle arguments = new Bundle();
        arguments.putBoolean(FORCE_REFRESH, true);
        refresh(arguments);
    }

    public void refresh() {
        refresh(null);
    }

    /**
     * Does nothing once the fragment is detached.
     */
    private void refresh(Bundle bundle) {
        if (isUsable()) {
            if (isForceRefresh(bundle)) {
                // A forced refresh empties the shared list, redraws it empty, shows the progress
                // bar and asks the loader for the first page again.
                items.clear();
                notifyDataSetChanged();
                setListShown(false);
                loader.requestIndex();
            } else {
                // 加载下一页
                loader.requestNext();
            }
        }
    }

    protected abstract FactoryAdapter<V> createAdapter(final List<V> items);

    protected abstract E createListData();

    protected abstract ListPagerRequestListener createLoader();

    @Override
    public void onLoadFinish(E items) {
        // Appends rather than replaces; e.g. 20 items plus a page of 10 leave 30. With no list
        // created the page is dropped, but the list state is still shown.
        if (this.items != null) {
            this.items.addAll(items);
        }
        showList();
        notifyDataSetChanged();
    }

    /**
     * Wraps the subclass adapter built on the same items list, so notifyDataSetChanged can reach
     * it through getWrappedAdapter.
     */
    protected HeaderFooterListAdapter<FactoryAdapter<V>> createAdapter() {
        FactoryAdapter<V> adapter = createAdapter(items);
        return new HeaderFooterListAdapter<FactoryAdapter<V>>(getListView(), adapter);
    }

    protected void showList() {
        // Fades the list in only while the fragment is resumed.
        setListShown(true, isResumed());
    }

    public ListView getListView() {
        return listView;
    }

    protected HeaderFooterListAdapter<FactoryAdapter<V>> getListAdapter() {
        return listView != null ? (HeaderFooterListAdapter<FactoryAdapter<V>>) this.listView.getAdapter() : null;
    }

    /**
     * Notifies the wrapped adapter rather than the header/footer wrapper; with no view or adapter
     * it does nothing.
     */
    public ItemListFragment<E, V> notifyDataSetChanged() {
        HeaderFooterListAdapter<FactoryAdapter<V>> adapter = getListAdapter();
        if (adapter != null) {
            FactoryAdapter<V> wrapped = adapter.getWrappedAdapter();
            if (wrapped != null) {
                wrapped.notifyDataSetChanged();
            }
        }
        return this;
    }

    protected ItemListFragment<E, V> setListAdapter(final ListAdapter adapter) {
        if (listView != null) {
            listView.setAdapter(adapter);
        }
        return this;
    }

    /**
     * With animate false, any running animation is cleared so the view appears at once.
     */
    private ItemListFragment<E, V> fadeIn(final View view, final boolean animate) {
        if (view != null) {
            if (animate) {
                view.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
            } else {
                view.clearAnimation();
            }
        }
        return this;
    }

    private ItemListFragment<E, V> show(final View view) {
        ViewUtils.setGone(view, false);
        return this;
    }

    private ItemListFragment<E, V> hide(final View view) {
        ViewUtils.setGone(view, true);
        return this;
    }

    public ItemListFragment<E, V> setListShown(boolean shown) {
        return setListShown(shown, true);
    }

    /**
     * Example: from the progress state (listShown false) with no items, shown true hides the bar
     * and list and fades in the empty text.
     */
    public ItemListFragment<E, V> setListShown(boolean shown, boolean animate) {
        if (!isUsable()) {
            return this;
        }
        // When the state repeats, a shown list only redoes the choice between list and empty view,
        // e.g. after items changed; a repeated hide does nothing.
        if (shown == listShown) {
            if (shown) {
                if (items.isEmpty()) {
                    hide(listView).show(emptyView);
                } else {
                    hide(emptyView).show(listView);
                }
            }
            return this;
        }
        listShown = shown;
        if (shown) {
            if (!items.isEmpty()) {
                hide(progressBar).hide(emptyView).fadeIn(listView, animate).show(listView);
            } else {
                hide(progressBar).hide(listView).fadeIn(emptyView, animate).show(emptyView);
            }
        } else {
            // Hidden state: only the progress bar remains, fading in when animate is set.
            hide(listView).hide(emptyView).fadeIn(progressBar, animate).show(progressBar);
        }
        return this;
    }

    protected ItemListFragment<E, V> setEmptyText(String text) {
        if (emptyView != null) {
            emptyView.setText(text);
        }
        return this;
    }

    protected ItemListFragment<E, V> setEmptyText(int text) {
        if (emptyView != null) {
            emptyView.setText(text);
        }
        return this;
    }
}

package com.lanrelor.shaoxing.activity.base;

import android.os.Message;
import android.widget.AbsListView;
import android.widget.ListView;

import com.lanrelor.shaoxing.activity.adapter.FactoryAdapter;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.HeaderFooterListAdapter;
import com.lanrelor.shaoxing.ui.ListPagerRequestListener;
import com.lanrelor.shaoxing.ui.ResourceLoadingIndicator;

import java.util.List;

/**
 * Paged list activity, the activity twin of ui.PagedItemFragment: setListView builds the adapter
 * over items and requests the first page; each loaded page is appended, and the next one is
 * requested when the list is scrolled onto the footer. As there, loader.hasMore() answers
 * RequestPagerBuilder's isEnd(), so true means the last page has been loaded.
 */
public abstract class BaseLoadingPagerActivity<E> extends BaseLoadingActivity<List<E>> implements AbsListView.OnScrollListener {

    /**
     * The same list object is handed to createAdapter, so appending to it changes what the adapter
     * shows.
     */
    protected List<E> items;
    private HeaderFooterListAdapter<FactoryAdapter<E>> adapter;
    private ListPagerRequestListener loader;
    private ResourceLoadingIndicator loadingIndicator;
    /**
     * True between show and dismiss, that is while a page request runs.
     */
    private boolean hasRunning;

    protected abstract List<E> createListData();

    protected abstract ListPagerRequestListener createLoader();

    protected abstract FactoryAdapter<E> createAdapter(List<E> items);

    /**
     * Call once the views are injected and everything createLoader needs is set.
     */
    protected void setListView(ListView listView) {
        items = createListData();
        adapter = new HeaderFooterListAdapter<FactoryAdapter<E>>(listView, createAdapter(items));
        listView.setAdapter(adapter);
        loadingIndicator = new ResourceLoadingIndicator(this, R.string.list_end_load_text);
        loadingIndicator.setList(adapter, false);
        loader = createLoader();
        listView.setOnScrollListener(this);
        // The request comes last because its answer reaches onLoadFinish and dismiss, which use
        // the items, adapter, indicator and loader set above.
        loader.requestIndex();
    }

    @Override
    public void onLoadFinish(List<E> list) {
        // Pages are appended and never replaced, so a page delivered twice shows its rows twice.
        items.addAll(list);
        adapter.getWrappedAdapter().notifyDataSetChanged();
    }

    @Override
    public void show() {
        super.show();
        hasRunning = true;
    }

    @Override
    public void dismiss(Message msg) {
        super.dismiss(msg);
        hasRunning = false;
        // After a page that is not the last, the footer stays shown; after the last page it is
        // hidden.
        loadingIndicator.setVisible(!loader.hasMore());
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // No load while a request runs, with fewer than a page of items, or after the last page.
        if (items.size() < 20 || hasRunning || loader.hasMore()) {
            return;
        }
        // The first scroll that passes the checks only shows the footer. A later scroll loads the
        // next page once the footer row is in view; with 40 items and no header rows, that row is
        // at position 40.
        if (!loadingIndicator.isShow()) {
            loadingIndicator.setVisible(true);
        } else if (view.getLastVisiblePosition() >= items.size()) {
            // The footer row itself is on screen.
            loader.requestNext();
        }
    }
}

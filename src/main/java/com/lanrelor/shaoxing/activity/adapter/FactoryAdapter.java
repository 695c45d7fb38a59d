/*
 * Backs an Android list with a List of items and binds each row through a ViewHolderFactory that a
 * subclass creates. A row is inflated from getLayoutResourceId only when the list offers no
 * recycled view. The factory is kept in the view's tag and reused, and init runs on every getView
 * with the item, its position and the adapter. The add methods change the shared items list and
 * call notifyDataSetChanged so the list redraws.
 */
package com.lanrelor.shaoxing.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class FactoryAdapter<E> extends BaseAdapter {

    protected final LayoutInflater inflater;
    // Public and mutable, so code that changes it directly must call notifyDataSetChanged itself.
    public List<E> items;

    public FactoryAdapter(Context context) {
        this(context,new ArrayList<E>());
    }

    public FactoryAdapter(Context context,List<E> items) {
        inflater = LayoutInflater.from(context);
        this.items=items;
    }

    public void add(E e){
        if(e == null){
            return;
        }
        items.add(e);
        notifyDataSetChanged();
    }

    public void add(E[] es){
        // A null or empty array returns early and triggers no refresh.
        if(es == null || es.length<=0 ){
            return;
        }
        for (E e : es) {
            items.add(e);
        }
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends E> es){
        if(es == null){
            return;
        }
        items.addAll(es);
        notifyDataSetChanged();
    }

    public void setItems(Collection<? extends E> es){
        if(es == null){
            return;
        }
        // The collection becomes the backing list itself, so it must be a List, and later add
        // calls change the caller's collection.
        items = (List<E>) es;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public E getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        ViewHolderFactory factory;
        if (null == convertView) {
            // attachToRoot is false so the ListView, not the inflater, attaches the row to the
            // container.
            convertView = inflater.inflate(getLayoutResourceId(), container, false);
            factory = createFactory(convertView);
            convertView.setTag(factory);
        } else {
            factory = (ViewHolderFactory) convertView.getTag();
        }
        // Runs for new and recycled rows alike, so init must overwrite every part of the row the
        // previous item set.
        factory.init(getItem(position), position, this);
        return convertView;
    }

    protected abstract int getLayoutResourceId();

    protected abstract ViewHolderFactory<E> createFactory(View v);

    @SuppressWarnings({"unchecked"})
    public static class ViewHolderFactoryAdapter<E> implements ViewHolderFactory<E> {

        @Override
        public void init(E item, int position, FactoryAdapter<E> adapter) {
            init(item);
        }

        // Override point for holders that only need the item; the three-argument init forwards
        // here and drops position and adapter.
        public void init(E item) {
        }
    }

    public static interface ViewHolderFactory<E> {
        public void init(E item, int position, FactoryAdapter<E> adapter);
    }

    public static interface ViewHolderFactory2<E> extends ViewHolderFactory<E> {
        public void init(E item, int position);
    }


    public static interface AdapterSingleKeyListener {
        public String getKey();
    }
}

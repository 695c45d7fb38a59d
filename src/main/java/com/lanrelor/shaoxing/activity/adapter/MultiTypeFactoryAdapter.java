/*
 * Extends the recycled-row adapter to several row layouts. Each item reports its type through
 * getType, which becomes the ListView view type and picks both the layout from getChildLayoutId
 * and the holder from createViewHolder. The holder rides in the row view's tag and is rebound with
 * init on every getView. The add methods append to the items list and refresh the list.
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

/**
 * <p>
 * <strong>多条目适配器</strong>
 * </p>
 * <p>
 * ListView多条目列表适配器，可以实现多条目的适配器。
 * </p>
 * 
 * @param <E>
 *            必须继承{@link MultiTypeViewTypeListener}
 */
public abstract class MultiTypeFactoryAdapter<E extends MultiTypeViewTypeListener>
		extends BaseAdapter {

	protected final LayoutInflater inflater;
	protected List<E> items;

	public MultiTypeFactoryAdapter(Context context) {
		this(context, new ArrayList<E>());
	}

	public MultiTypeFactoryAdapter(Context context, List<E> items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public void add(E e) {
		if (e == null) {
			return;
		}
		items.add(e);
		notifyDataSetChanged();
	}

	public void add(E[] es) {
		if (es == null || es.length <= 0) {
			return;
		}
		for (E e : es) {
			items.add(e);
		}
		notifyDataSetChanged();
	}

	public void addAll(Collection<? extends E> es) {
		if (es == null) {
			return;
		}
		items.addAll(es);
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

	/**
	 * 必须注意多条目在返回条目数必须小于等于此数
	 */
	@Override
	public abstract int getViewTypeCount();

	@Override
	public int getItemViewType(int position) {
		// The ListView expects values from 0 to getViewTypeCount() minus 1 and reuses a
		// convertView only for the same type, so every item type must fall in that range.
		return items.get(position).getType();
	}

	@Override
	@SuppressWarnings("unchecked")
	public View getView(int position, View convertView, ViewGroup container) {
		int type = getItemViewType(position);
		MultiTypeViewHolderFactory<E> holder;
		if (null == convertView) {
			convertView = inflater
					.inflate(getChildLayoutId(type), container, false);
			holder = createViewHolder(convertView, type);
			convertView.setTag(holder);
		} else {
			// convertView comes from a row of the same view type, so the stored holder matches
			// this row's layout.
			holder = (MultiTypeViewHolderFactory<E>) convertView.getTag();
		}
		holder.init(getItem(position), position, this);
		return convertView;
	}

	/**
	 * 通过item type 创建对于listview中多条目的子条目view
	 */
	protected abstract MultiTypeViewHolderFactory<E> createViewHolder(
			View view, int viewType);

	/**
	 * 获取item对于的子条目的布局
	 */
	protected abstract int getChildLayoutId(int viewType);

	/**
	 * 
	 * <p>
	 * <strong>多条目viewholder</strong>
	 * </p>
	 * <p>
	 * 初始化子条目view的Holder模型。
	 * </p>
	 * 
	 */
	public static interface MultiTypeViewHolderFactory<E> {
		public void init(E item, int position, MultiTypeFactoryAdapter<?> adapter);
	}

}

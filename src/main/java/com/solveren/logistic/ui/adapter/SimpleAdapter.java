/*
 * Base list adapter that keeps its items in a List and serves them to an AdapterView. Subclasses
 * supply getView and use mInflater, mContext and mItemListener. The add and delete methods only
 * change the list and notify no observers, so the caller refreshes the view.
 */
package com.solveren.logistic.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleAdapter<T> extends BaseAdapter {

    protected LayoutInflater mInflater;
    protected ItemListener mItemListener;
    private List<T> mItems = new ArrayList<>();
    protected Context mContext;

    public SimpleAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * A non-null list is kept by reference, not copied, so later changes made by the caller show
     * up here. Null clears the current list, which after an earlier setItem is the caller's own
     * list.
     */
    public void setItem(List<T> items) {
        if (items == null) {
            mItems.clear();
        } else {
            mItems = items;
        }
    }

    public void addItem(T item) {
        mItems.add(item);
    }

    /**
     * Throws IndexOutOfBoundsException unless 0 <= position <= size.
     */
    public void addItem(int position, T item) {
        mItems.add(position, item);
    }

    public void addItem(List<T> items) {
        mItems.addAll(items);
    }

    /**
     * Positions outside 0 to size-1 are ignored without error.
     */
    public void delItem(int position) {
        if (position >= 0 && position < mItems.size()) {
            mItems.remove(position);
        }
    }

    /**
     * Removes only the first element equal to item, if there is one.
     */
    public void delItem(T item) {
        mItems.remove(item);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int position) {
        // Returns null instead of throwing for an out-of-range position. The bill adapters rely on
        // this and skip filling the row.
        return position >= 0 && position < mItems.size() ? mItems.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setOnClickListener(ItemListener listener) {
        mItemListener = listener;
    }

    public interface ItemListener<T> {

        void onClickItem(int position, T item);

    }
}

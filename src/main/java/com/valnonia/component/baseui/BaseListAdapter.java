/*
 * The constructor copies the given rows into mList, and every add, replace or clear changes mList
 * and then calls notifyDataSetChanged. getView gets a row for layoutId from ViewHolder2 and lets
 * convert fill it, so a subclass with a row layout only overrides convert.
 */
package com.valnonia.component.baseui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over mList. Given a row layout it builds rows through ViewHolder2 and convert;
 * otherwise subclasses build rows in getView. Every change notifies the list.
 */
public class BaseListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    /**
     * The adapter's own list. The given rows are added into it, so later changes to the caller's
     * list do not reach the adapter.
     */
    protected ArrayList<T> mList = new ArrayList<>();
    /**
     * Stays 0 when the Context-only constructor is used.
     */
    protected int layoutId;

    public BaseListAdapter(Context context) {
        this.mContext = context;
    }

    public BaseListAdapter(Context context, List<T> list, int layoutId) {
        this.mContext = context;
        this.layoutId = layoutId;
        if (list != null) {
            mList.addAll(list);
        }
    }

    public void convert(ViewHolder2 holder, T item) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is passed on so a recycled row can be refilled.
        ViewHolder2 holder = ViewHolder2.get(mContext, convertView, parent, layoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the row id, so an id follows the position, not the item, when
        // rows move.
        return position;
    }

    /** Replaces all rows. */
    public void changeDataUi(List<T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void add(T item) {
        mList.add(item);
        notifyDataSetChanged();
    }

    public void addItem(T item, int position) {
        // A position outside 0..size throws IndexOutOfBoundsException from ArrayList.
        mList.add(position, item);
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<T> list) {
        // Same as addList(list).
        addList(list);
    }

    public void addList(ArrayList<T> list) {
        // A null list adds nothing but still notifies the list.
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addList(ArrayList<T> list, int position) {
        if (list != null) {
            mList.addAll(position, list);
        }
        notifyDataSetChanged();
    }

    public void removeAll() {
        mList.clear();
        notifyDataSetChanged();
    }
}

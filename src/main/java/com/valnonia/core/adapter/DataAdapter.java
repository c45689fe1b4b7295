/*
 * Feeds a list of items to a ListView or GridView. The adapter keeps its own item list, and every
 * mutator changes that list and then calls notifyDataSetChanged. getView inflates the single row
 * layout for each new row, tags the row with a ViewHolder2 and passes holder, item and position to
 * the subclass's onBindDataToView. ViewHolder2 caches child views by id, so binding a recycled row
 * again skips findViewById.
 */
package com.valnonia.core.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 更换 ViewHolder，作用于ListView,Gridview
 *
 * @param <T> 集合泛型
 */
public abstract class DataAdapter<T> extends BaseAdapter {

    /**
     * 数据
     */

    protected List<T> items = new ArrayList<>();

    /**
     * item 布局
     */
    private int layoutId = -1;

    /**
     * Used only to get a LayoutInflater when getView inflates a new row.
     */
    protected Context context;

    /**
     * 构造
     *
     * @param layoutId 布局
     * @param list 数据
     */
    public DataAdapter(Context context, int layoutId, List<T> list) {
        // The elements are copied into the adapter's own ArrayList, so later changes to the
        // caller's list do not reach the adapter; a null list leaves the adapter empty.
        this.layoutId = layoutId;
        this.context = context;
        if (list != null) {
            items.clear();
            items.addAll(list);
        }
    }

    /**
     * 构造
     *
     * @param layoutId 布局
     */
    public DataAdapter(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    /**
     * 替代原有数据
     *
     * @param list 数据
     */
    public void replaceData(List<T> list) {
        // Copies into the adapter's own list. With a null argument, addAll throws after clear has
        // already emptied the items, and no refresh is sent.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 新加数据源
     *
     * @param list 数据
     */
    public void setData(List<T> list) {
        // Unlike replaceData, this keeps the caller's list itself, so later addAt or remove calls
        // change that list too. After setData(null), getCount returns 0 and getItem returns null,
        // while the mutators throw.
        items = list;
        notifyDataSetChanged();
    }

    /**
     * 新加数据源
     *
     * @param list 数据
     */
    public void addData(List<T> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 新加数据源
     *
     * @param position 位置
     * @param item     数据
     */
    public void addAt(int position, T item) {
        // position may run from 0 to getCount() inclusive; inserting at 2 in a three-item list
        // moves the old item 2 to index 3.
        items.add(position, item);
        notifyDataSetChanged();
    }

    /**
     * 替换数据源
     *
     * @param position 位置
     * @param item     数据
     */
    public void replaceAt(int position, T item) {
        items.set(position, item);
        notifyDataSetChanged();
    }

    /**
     * 删除
     *
     * @param item T
     */
    public void remove(T item) {
        // Removes the first element that is equal by equals; with no match the list is unchanged,
        // but the refresh is still sent.
        items.remove(item);
        notifyDataSetChanged();
    }

    /**
     * 删除
     *
     * @param position 位置
     */
    public void remove(int position) {
        // If T is Integer, remove(3) binds to this overload and deletes index 3;
        // remove(Integer.valueOf(3)) removes by value instead.
        items.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 绑定数据
     *
     * @param viewHolder ViewHolder
     * @param item       T
     */
    public abstract void onBindDataToView(ViewHolder2 viewHolder, T item, int postion);


    /**
     * Ids are positions, so an item's id changes when items are inserted or removed before it.
     */
    @Override
    public long getItemId(int position) {
        return position;

    }

    /**
     * 获得总数
     *
     * @return int
     */
    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * 获得数据
     *
     * @param position Positon
     * @return T
     */
    @Override
    public T getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    public List<T> getData() {
        return items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder2 viewHolder;

        if (convertView == null) {

            // Passing parent with attachToRoot false gives the row the parent's layout parameters
            // without adding it; the list adds the row itself.
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);

            // 使用ViewHolder加快Item渲染，并未参考ViewHolder同写法
            viewHolder = new ViewHolder2(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder2) convertView.getTag();
        }

        // Runs for fresh and recycled rows alike, so the binding must set every view state it
        // touches for every item, or the previous item's state stays on screen.
        onBindDataToView(viewHolder, getItem(position), position);

        return convertView;
    }

    /**
     * 内部类ViewHolder
     */
    public class ViewHolder2 {

        /**
         * 缓存View
         */
        private SparseArray<View> views = new SparseArray<>();
        private View itemView;

        public ViewHolder2(View itemView) {
            this.itemView = itemView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            // An id the row lacks caches null, so the search repeats on each call. Because the
            // cast is unchecked, a wrong target type throws ClassCastException where the caller
            // assigns the result.
            View view = views.get(id);
            if (null == view) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }

        public void setText(int id, String content) {
            TextView textView = getView(id);
            textView.setText(content);
        }

        public void setText(int id, CharSequence charSequence) {
            TextView textView = getView(id);
            textView.setText(charSequence);
        }

        public void setVisibility(int id, boolean isVisable) {
            View view = getView(id);
            // false selects GONE, which also frees the view's space, rather than INVISIBLE.
            if (isVisable) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }

        public void setOnClickListener(int id, View.OnClickListener clickListener) {
            View view = getView(id);
            view.setOnClickListener(clickListener);
        }

        public View getConvertView() {
            return itemView;
        }
    }

}

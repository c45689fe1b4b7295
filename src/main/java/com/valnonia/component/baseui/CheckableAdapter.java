/*
 * Base adapter for a single-choice list whose rows each hold a CheckImageView. getView fetches or
 * reuses a ViewHolder2, then initViews draws the item's checked flag and sets the row click
 * handler, and only then calls the subclass's updateItem. A click clears every item, checks the
 * clicked one, tells the optional listener, and redraws the whole list. The items list is shared
 * by reference and replaced by notifyDataSetChanged(items).
 */
package com.valnonia.component.baseui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Checkable;

import com.valnonia.component.ComponentResources;
import com.valnonia.component.widgets.CheckImageView;

import java.util.ArrayList;

/**
 * 单选列表的基础适配器，item布局中需包含check图标
 */
public abstract class CheckableAdapter<T extends Checkable> extends BaseAdapter {
    public Context context;
    public ArrayList<T> items;

    public CheckableAdapter(ArrayList<T> items, Context context) {
        this.items = items;
        this.context = context;
    }


    @Override
    public int getCount() {
        // items must be non-null; the adapter reads it directly with no guard.
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so they shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // initViews runs before updateItem, so a subclass can override the check view's state or
        // style after the shared binding.
        ViewHolder2 holder = obtainViewHolder(position, convertView, parent);
        initViews(position, convertView, parent, holder);
        updateItem(holder, getItem(position));
        return holder.getConvertView();
    }

    /**
     * 更新view
     *
     * @param holder
     * @param bean
     */
    public abstract void updateItem(ViewHolder2 holder, T bean);

    /**
     * view的复用策略
     *
     * @param position
     * @param convertView
     * @param parent
     * @return
     */
    private ViewHolder2 obtainViewHolder(int position, View convertView, ViewGroup parent) {
        return ViewHolder2.get(context, convertView, parent, getItemLayoutId(), position);
    }

    /**
     * item的样式
     *
     * @return
     */
    protected int getItemLayoutId() {
        return ComponentResources.Layout.confirm_item;
    }

    protected AdapterView.OnItemClickListener itemClickListener;

    /**
     * 初始化一些通用view事件
     *
     * @param position
     * @param convertView
     * @param parent
     * @param holder
     */
    public void initViews(final int position, View convertView, ViewGroup parent, final ViewHolder2 holder) {

        // The row layout must contain a CheckImageView under getCheckImageId(); otherwise the cast
        // or the setChecked call fails.
        CheckImageView checkView = ((CheckImageView) holder.getView((getCheckImageId())));
        T t = getItem(position);

        setCheckImageStyle(checkView);
        checkView.setChecked(t.isChecked());

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder when the click happens; ViewHolder2.get
                // sets it to the row the holder is bound to.
                int position = holder.getPosition();
                // Clearing first and then checking one item keeps a single item checked after any
                // click.
                clearCheck();
                items.get(position).setChecked(true);
                if (itemClickListener != null) {
                    // The listener receives a null parent and view and an id of 0; only position
                    // carries meaning.
                    itemClickListener.onItemClick(null, null, position, 0);
                }
                // Redraws every row so the previously checked row shows its cleared state.
                notifyDataSetChanged();
            }
        });
    }

    protected int getCheckImageId() {
        return ComponentResources.Id.check_img;
    }

    protected void setCheckImageStyle(CheckImageView checkView) {
        checkView.setSelectedImg(ComponentResources.Drawable.checkbox_selected, ComponentResources.Drawable.checkbox_normal);
    }

    /**
     * 取消所有选中
     */
    public void clearCheck() {
        // Changes only the items; nothing is redrawn until notifyDataSetChanged is called.
        for (int i = 0; i < items.size(); i++) {
            T t = items.get(i);
            t.setChecked(false);
        }
    }

    /**
     * 点击事件监听
     *
     * @param listener
     */
    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 刷新数据
     *
     * @param items
     */
    public void notifyDataSetChanged(ArrayList<T> items) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list show up
        // on the next redraw.
        this.items = items;
        super.notifyDataSetChanged();
    }


}

/*
 * Backs a single-line text list for an AdapterView. Items sit in mList, and getView inflates or
 * recycles a row whose TextView is cached in a ViewHolder tag; subclasses fill the text in
 * bindView. getView never calls the pressed-state colour and background helpers, so subclasses
 * apply them. addList and removeAll change the data without notifying, so callers must call
 * notifyDataSetChanged afterwards.
 */
package com.valnonia.component.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnonia.component.ComponentResources;
import com.valnonia.component.widgets.onItemSelect;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line text list: rows are a TextView filled by bindView; the pick goes to select.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    /**
     * Stored for subclasses; this class never invokes it.
     */
    protected onItemSelect<T> select;
    protected ArrayList<T> mList = new ArrayList<>();

    public class ViewHolder {
        public TextView textView;
    }

    public BaseListAdapter(Context context, onItemSelect<T> select) {
        this.mContext = context;
        this.select = select;
    }

    /**
     * Called on every getView, for new and recycled rows alike, so it must set every property it
     * relies on rather than trust earlier state.
     */
    protected abstract void bindView(T item, ViewHolder viewHolder);

    /** Text colour of a row: dark, orange while pressed. */
    protected ColorStateList textColorDrawable() {
        // A state list takes the first entry that matches, so the pressed entry must come before
        // the empty catch-all set; reversed, orange would never show.
        return new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{0xffff9600, 0xff333333});
    }

    /** Row background: light grey, white while pressed. */
    protected Drawable backgroundDrawable() {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.WHITE));
        // The empty state set matches every state, so it is added last.
        drawable.addState(new int[]{}, new ColorDrawable(0xfff5f5f5));
        return drawable;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder as tag, which saves the findViewById
        // lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(ComponentResources.Layout.adapter_base_list_text, parent, false);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(ComponentResources.Id.base_list_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindView(getItem(position), holder);
        return convertView;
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
        // Ids are positions, so they do not stay stable across data changes.
        return position;
    }

    public void addList(List<T> list) {
        // Null is ignored; duplicates are kept.
        if (list != null) {
            mList.addAll(list);
        }
    }

    public void removeAll() {
        mList.clear();
    }
}

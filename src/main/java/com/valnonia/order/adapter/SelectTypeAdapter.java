/*
 * Single-choice list over CheckObject items: getView draws each row from the item's current flag
 * and records a current row it draws in mSelectedPos. A tap clears every flag, sets the tapped
 * item and redraws. The selection thus lives in the items themselves, and mSelectedPos is the
 * cached position that getSelectedItem reads.
 */
package com.valnonia.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.valnonia.core.bean.market.CheckObject;

import java.util.ArrayList;

/**
 * A single-choice list of CheckObject items: a tap makes that item the only current one.
 */
public class SelectTypeAdapter extends BaseAdapter {

    protected ArrayList<CheckObject> list;
    protected Context mcontext;
    /**
     * -1 means nothing chosen; it changes only when a current row is drawn or a row is tapped, so
     * before any getView it stays -1 even if an item is already current.
     */
    protected int mSelectedPos = -1;

    /** The list must hold CheckObject items. */
    public <T> SelectTypeAdapter(ArrayList<T> list, Context context) {
        this.list = (ArrayList<CheckObject>) list;
        this.mcontext = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public CheckObject getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(mcontext).inflate(android.R.layout.simple_list_item_single_choice, viewGroup, false);
        }
        CheckObject item = list.get(position);
        CheckedTextView text = (CheckedTextView) view;
        text.setText(item.getName());
        text.setChecked(item.isCurrent());
        // Syncs mSelectedPos from the data, so an item made current before display is reported by
        // getSelectedItem once its row has been drawn.
        if (item.isCurrent()) {
            mSelectedPos = position;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectedPos = position;
                // Clearing first keeps at most one item current; e.g. tapping row 2 after row 0
                // leaves only row 2 set.
                clearCheck();
                list.get(position).setCurrent(true);
                notifyDataSetChanged();
            }
        });
        return view;
    }

    protected void clearCheck() {
        for (CheckObject item : list) {
            item.setCurrent(false);
        }
    }

    /** The chosen item, or null when none is chosen. */
    public CheckObject getSelectedItem() {
        // The bounds check covers a list that shrank after a choice; e.g. position 5 with the list
        // replaced by 3 items returns null.
        if (list == null || mSelectedPos < 0 || mSelectedPos >= list.size()) {
            return null;
        }
        return list.get(mSelectedPos);
    }
}

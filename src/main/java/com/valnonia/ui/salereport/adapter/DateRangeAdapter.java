/*
 * Shows a caller-owned list of labels by reference, one text per row, using the platform's
 * one-line list layout.
 */
package com.valnonia.ui.salereport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The date ranges of the sales analysis popup, one label a row.
 */
public class DateRangeAdapter extends BaseAdapter {

    private List<String> labels;
    private Context context;

    public DateRangeAdapter(List<String> labels, Context context) {
        this.labels = labels;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null label list gives an empty popup.
        return labels == null ? 0 : labels.size();
    }

    @Override
    public String getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // simple_list_item_1's root view is itself a TextView, so the row can be cast directly
            // when its text is set.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(labels.get(position));
        return convertView;
    }
}

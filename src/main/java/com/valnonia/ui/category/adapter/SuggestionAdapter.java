/*
 * Shows the suggestion strings one per row using the platform's single-text row layout, reusing
 * recycled views.
 */
package com.valnonia.ui.category.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The keywords suggested while typing a search, one text per cell.
 */
public class SuggestionAdapter extends BaseAdapter {
    private Context context;
    private List<String> suggestions;

    public SuggestionAdapter(Context context, List<String> suggestions) {
        this.context = context;
        this.suggestions = suggestions;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is produced and getItem is never called on the
        // null list.
        return suggestions == null ? 0 : suggestions.size();
    }

    @Override
    public String getItem(int position) {
        return suggestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of simple_list_item_1 is itself a TextView, which is why the row view can
            // be cast and given the text directly.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(getItem(position));
        return convertView;
    }
}

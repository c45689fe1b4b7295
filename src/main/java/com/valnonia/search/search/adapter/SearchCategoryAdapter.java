/*
 * Builds the cells of the search suggestion grid, one text cell per string. Each cell's divider
 * lines are shown or hidden from its position and from whether the total count is odd.
 */
package com.valnonia.search.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnonia.search.SearchResources;

import java.util.ArrayList;

public class SearchCategoryAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> strings;

    public SearchCategoryAdapter(Context context, ArrayList<String> strings) {
        this.context = context;
        this.strings = strings;
    }

    @Override
    public int getCount() {
        // A null list gives zero cells.
        return strings == null ? 0 : strings.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // A new view is inflated on every call, and convertView is not reused.
        convertView = View.inflate(this.context, SearchResources.layout.popup_search_category_item, null);
        TextView categoryTV = (TextView) convertView.findViewById(SearchResources.id.tv_popup_search_category);
        View vertical = convertView.findViewById(SearchResources.id.vertical_divide);
        View horizontal = convertView.findViewById(SearchResources.id.horizontal_divide);
        if (strings.size() != 0) {
            categoryTV.setText(strings.get(i));
            // For the last cell, an odd count hides both dividers (5 items: index 4) and an even
            // count shows the horizontal one. For other cells, even indexes show the vertical
            // divider and odd indexes hide it.
            if (strings.size() - 1 == i) {
                if (strings.size() % 2 != 0) {
                    horizontal.setVisibility(View.GONE);
                    vertical.setVisibility(View.GONE);
                } else {
                    horizontal.setVisibility(View.VISIBLE);
                }
            } else {
                if (i % 2 == 0) {
                    vertical.setVisibility(View.VISIBLE);
                } else {
                    vertical.setVisibility(View.GONE);
                }
            }
        }

        return convertView;
    }
}

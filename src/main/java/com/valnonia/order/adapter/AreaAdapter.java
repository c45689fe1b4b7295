/*
 * Adapts a list of AddressArea to the wheel widget's adapter interface: the count is the list
 * size, and each item is a centred TextView showing getName. A null list yields zero items, so the
 * wheel shows nothing instead of failing.
 */
package com.valnonia.order.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kankan.wheel.widget.adapters.WheelViewAdapter;
import com.valnonia.core.bean.AddressArea;

import java.util.ArrayList;

/**
 * Shows the names of provinces, cities or districts on an address wheel.
 */
public class AreaAdapter implements WheelViewAdapter {

    private Context context;
    private ArrayList<AddressArea> areas;

    public AreaAdapter(Context context, ArrayList<AddressArea> areas) {
        this.context = context;
        this.areas = areas;
    }

    @Override
    public int getItemsCount() {
        return areas == null ? 0 : areas.size();
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Reuses the recycled view only when it is a TextView; otherwise it builds a new one, so a
        // wheel that hands back another view type still works.
        TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setText(areas.get(index).getName());
        return text;
    }
}

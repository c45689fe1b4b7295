// Stand-in for android-wheel (com.kankan.wheel.widget): the items a WheelView shows.
package com.kankan.wheel.widget.adapters;

import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);
}

/*
 * Feeds a wheel with strings from a list: the superclass inflates or reuses each row from a fixed
 * layout, finds its TextView by id and writes the text this class returns for an index.
 */
package com.valnonia.component.widgets.circlewheelview.normal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valnonia.component.ComponentResources;

import java.util.List;

/**
 * 滚动对象适配器
 */
public class ChangeValueTextAdapter extends AbstractWheelTextAdapterNormal {
    public List<String> list;

    public ChangeValueTextAdapter(Context context, List<String> list, int currentIndex, int maxsize, int minsize) {
        super(context, ComponentResources.Layout.calc_account_wheel_item, 0, currentIndex, maxsize, minsize);
        this.list = list;
        setItemTextResource(ComponentResources.Id.tempValue);
    }

    @Override
    public View getItemView(int index, View cachedView, ViewGroup parent) {
        return super.getItemView(index, cachedView, parent);
    }

    @Override
    public String getItem(int index) {
        return list.get(index);
    }

    @Override
    public int getItemsCount() {
        return list.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        // Adds a trailing space to the shown text, so "5" shows as "5 ", while getItem returns the
        // plain entry.
        return list.get(index) + " ";
    }
}

/*
 * Lists school goods categories by name, drawing the one at the selected index in orange and the
 * rest in the default dark colour; setSelectItem moves the index and rebinds every row.
 */
package com.valnonia.store.quickrelease.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valnonia.component.widgets.recyclerview.adapter.CommonRecycleViewAdapter;
import com.valnonia.component.widgets.recyclerview.adapter.ViewHolderHelper;
import com.valnonia.store.StoreResources;
import com.valnonia.store.quickrelease.widgets.GoodCtgyBean;

public class SchoolCtgyAdapter extends CommonRecycleViewAdapter<GoodCtgyBean> {
    /**
     * -1 matches no row, so none is highlighted until a selection is made.
     */
    private int selectedPosition = -1;

    public SchoolCtgyAdapter(Context context) {
        super(context, StoreResources.LayoutRes2.item_school_good_ctgy_list);
    }

    @Override
    public void convert(ViewHolderHelper helper, GoodCtgyBean pi, int position) {
        TextView ctgyName = helper.getView(StoreResources.IdRes2.item_good_tv_ctgy);
        ctgyName.setText(pi.getName());
        if (selectedPosition == position) {
            ctgyName.setTextColor(mContext.getResources().getColor(StoreResources.ColorRes2.color_orange));
        } else {
            ctgyName.setTextColor(mContext.getResources().getColor(StoreResources.ColorRes2.common_font_d_black));
        }
    }

    /**
     * A full rebind is needed so the previously selected row loses its orange colour.
     */
    public void setSelectItem(int pos) {
        selectedPosition = pos;
        notifyDataSetChanged();
    }
}

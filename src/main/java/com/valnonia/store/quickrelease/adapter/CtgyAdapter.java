/*
 * Binds CtgyBean items into a RecyclerView list, showing each name and marking one selected row
 * with an orange name and a visible divider, while every other row gets the default colour and a
 * hidden divider. The selection is a single index held in the adapter and changed through
 * setSelectItem, which rebinds the whole list so the old row loses its marking.
 */
package com.valnonia.store.quickrelease.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.widgets.recyclerview.adapter.CommonRecycleViewAdapter;
import com.valnonia.component.widgets.recyclerview.adapter.ViewHolderHelper;
import com.valnonia.core.bean.store.quickRelease.CtgyBean;
import com.valnonia.store.StoreResources;

public class CtgyAdapter extends CommonRecycleViewAdapter<CtgyBean> {
    /**
     * -1 matches no position, so nothing is highlighted until setSelectItem is called.
     */
    private int selectedPosition = -1;//当前选中的位置

    public CtgyAdapter(Context context) {
        super(context, StoreResources.LayoutRes2.item_ctgy_item);
    }

    @Override
    public void convert(ViewHolderHelper helper, CtgyBean pi, int position) {
        TextView ctgyName = helper.getView(StoreResources.IdRes2.tv_cygt_item);
        TextView ctgyDivier = helper.getView(StoreResources.IdRes2.tv_cygt_divide);
        ctgyName.setText(pi.getName());
        if (selectedPosition == position) {
            ctgyName.setTextColor(mContext.getResources().getColor(StoreResources.ColorRes2.color_orange));
            ctgyDivier.setVisibility(View.VISIBLE);
        } else {
            ctgyName.setTextColor(mContext.getResources().getColor(StoreResources.ColorRes2.color_del_textdefault));
            ctgyDivier.setVisibility(View.GONE);
        }
    }

    public void setSelectItem(int pos) {
        selectedPosition = pos;
        notifyDataSetChanged();
    }

    public int getSelectItem() {
        return selectedPosition;
    }
}

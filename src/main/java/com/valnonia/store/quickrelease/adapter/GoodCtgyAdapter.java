/*
 * Shows goods categories in a RecyclerView with one selectable row, highlighted by an orange name
 * and a visible check icon. Rows whose isFoodCategory is 1 have their item view disabled and show
 * the item's message as a hint. The selected index is held in the adapter; setSelectItem moves it
 * and rebinds all rows, and replaceAll clears it before loading a new list.
 */
package com.valnonia.store.quickrelease.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.widgets.recyclerview.adapter.CommonRecycleViewAdapter;
import com.valnonia.component.widgets.recyclerview.adapter.ViewHolderHelper;
import com.valnonia.core.bean.store.quickRelease.GoodCtgyItemBean;
import com.valnonia.store.StoreResources;

import java.util.List;

public class GoodCtgyAdapter extends CommonRecycleViewAdapter<GoodCtgyItemBean> {
    private int selectedPosition = -1;

    public GoodCtgyAdapter(Context context) {
        super(context, StoreResources.LayoutRes2.item_good_ctgy);
    }

    @Override
    public void convert(ViewHolderHelper helper, GoodCtgyItemBean gci, int position) {
        TextView name = helper.getView(StoreResources.IdRes2.good_ctgy_item_name_tv);
        TextView hint = helper.getView(StoreResources.IdRes2.good_ctgy_item_name_tv_isFoodCategory);
        ImageView choosed = helper.getView(StoreResources.IdRes2.good_ctgy_item_choosed_iv);
        name.setText(gci.getName());
        // Both branches set the enabled state and the hint visibility, because a recycled view may
        // still carry the other case's settings.
        if (gci.getIsFoodCategory() == 1){
            helper.getConvertView().setEnabled(false);
            hint.setVisibility(View.VISIBLE);
            hint.setText(gci.getMessage());
        }else{
            helper.getConvertView().setEnabled(true);
            hint.setVisibility(View.GONE);
        }
        // The highlight is applied separately from the enabled state, so a disabled food-category
        // row is still drawn as selected if its index is set.
        if (position == selectedPosition) {
            name.setTextColor(mContext.getResources().getColor(StoreResources.ColorRes2.color_orange));
            choosed.setVisibility(View.VISIBLE);
        } else {
            name.setTextColor(mContext.getResources().getColor(StoreResources.ColorRes2.common_font_d_black));
            choosed.setVisibility(View.INVISIBLE);
        }
    }

    public void setSelectItem(int pos) {
        selectedPosition = pos;
        notifyDataSetChanged();
    }

    public int getSelectItem() {
        return selectedPosition;
    }

    @Override
    public void replaceAll(List<GoodCtgyItemBean> list) {
        // Cleared first so the old index does not highlight an unrelated row in the new list.
        selectedPosition = -1;
        super.replaceAll(list);
    }
}

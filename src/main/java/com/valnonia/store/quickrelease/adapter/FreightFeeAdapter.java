/*
 * Lists freight fee templates by name, each with an icon showing whether it is the single selected
 * template; the selected index lives in the adapter, and setSelectItem changes it and rebinds
 * every row.
 */
package com.valnonia.store.quickrelease.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.widgets.recyclerview.adapter.CommonRecycleViewAdapter;
import com.valnonia.component.widgets.recyclerview.adapter.ViewHolderHelper;
import com.valnonia.core.bean.store.quickRelease.FreightFeeModuleBean;
import com.valnonia.store.StoreResources;

public class  FreightFeeAdapter extends CommonRecycleViewAdapter<FreightFeeModuleBean>{

    /**
     * -1 matches no position, so every row starts with the unselected icon.
     */
    private int selectedPosition = -1;

    public FreightFeeAdapter(Context context){
        super(context, StoreResources.LayoutRes2.item_frieght_fee_module);
    }

    @Override
    public void convert(ViewHolderHelper helper, FreightFeeModuleBean item, int position) {

        ImageView imageView =  helper.getView(StoreResources.IdRes2.item_frieght_fee_module_choosed_iv);
        TextView textView =  helper.getView(StoreResources.IdRes2.item_frieght_fee_module_tv_name);

        textView.setText(item.getTempName());

        if (selectedPosition == position) {
            imageView.setImageResource(StoreResources.DrawableRes2.icon_xuanzhong);
        }else{
            imageView.setImageResource(StoreResources.DrawableRes2.icon_xuanzhe);
        }

    }


    /**
     * An out-of-range value such as -1 leaves all rows unselected; the full rebind is what clears
     * the icon on the previously selected row.
     */
    public void setSelectItem(int pos) {
        selectedPosition = pos;
        notifyDataSetChanged();
    }
}

/*
 * Binds each seller menu item to a grid cell with its name, remote icon, "new" badge and enabled
 * or disabled look. The badge state is an int kept in AppPreferences under the seller bottom-menu
 * key plus a per-item suffix. chageNewStaus writes the dismissed value and rebinds, so convert
 * picks it up on the next pass.
 */
package com.valnonia.store.my.seller;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.widgets.recyclerview.adapter.CommonRecycleViewAdapter;
import com.valnonia.component.widgets.recyclerview.adapter.ViewHolderHelper;
import com.valnonia.core.bean.store.my.ParentMenuBean;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.store.StoreResources;

public class ParentMenuAdapter extends CommonRecycleViewAdapter<ParentMenuBean>
{

    /**
     * Opacity for disabled items. It is set on both the icon and the whole cell, and the icon
     * draws inside the cell, so its visible opacity is about 0.3 × 0.3 = 0.09.
     */
    private float disabledAlpha = 0.3f;

    public ParentMenuAdapter(Context context) {
        super(context, StoreResources.LayoutRes2.my_menu_gridview_item);
    }

    @Override
    public void convert(ViewHolderHelper helper, ParentMenuBean item, int position) {
        TextView my_menu_name = helper.getView(StoreResources.IdRes2.tv_my_menu_name);
        my_menu_name.setText(item.getName());
        ImageView iv_my_menu_ico = helper.getView(StoreResources.IdRes2.iv_my_menu_ico);
        ImageView iv_my_menu_new_ico = helper.getView(StoreResources.IdRes2.iv_my_menu_new_ico);
        ImageLoader.displayImage(item.getImgUrl(), iv_my_menu_ico);

        // Only items with isNew 1 read the stored state. A stored 0 or 1 shows the badge and 2
        // hides it. Any other value leaves the visibility the recycled view already had.
        if (item.getIsNew() == 1) {
            int oldNew = AppPreferences.getIntValue(mContext, AppPreferences.getMySellerBottomMenuKey(mContext) + item.getRightKey());
            if (oldNew == 0) {
                AppPreferences.setIntValue(mContext, AppPreferences.getMySellerBottomMenuKey(mContext) + position, 1);
                iv_my_menu_new_ico.setVisibility(View.VISIBLE);
            } else if (oldNew == 1) {
                iv_my_menu_new_ico.setVisibility(View.VISIBLE);
            } else if (oldNew == 2) {
                iv_my_menu_new_ico.setVisibility(View.GONE);
            }
        } else {
            iv_my_menu_new_ico.setVisibility(View.GONE);
        }
        // Enabled items get full opacity and the darker text colour; disabled ones get the lighter
        // colour and disabledAlpha.
        if (item.isEnable()) {
            my_menu_name.setTextColor(mContext.getResources().getColor(StoreResources.ColorRes2.text666666));
            iv_my_menu_ico.setAlpha(1F);
            helper.getConvertView().setAlpha(1F);
        } else {
            my_menu_name.setTextColor(mContext.getResources().getColor(StoreResources.ColorRes2.text999999));
            iv_my_menu_ico.setAlpha(disabledAlpha);
            helper.getConvertView().setAlpha(disabledAlpha);
        }
    }

    /**
     * Stores 2, the value convert treats as dismissed, under the item's rightKey. It then rebinds
     * every cell so the badge disappears at once.
     */
    public void chageNewStaus(ParentMenuBean bean) {
        AppPreferences.setIntValue(mContext, AppPreferences.getMySellerBottomMenuKey(mContext) + bean.getRightKey(), 2);
        notifyDataSetChanged();
    }
}

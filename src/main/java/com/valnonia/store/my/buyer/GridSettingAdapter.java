/*
 * Binds seller menu items into grid cells, each with a name, a remote icon, a "new" badge and a
 * dimmed look for disabled items. The badge state is kept in AppPreferences under the seller
 * bottom menu key joined with the item's right key, so it outlives the screen. convert reads and
 * advances that state, and chageNewStaus marks it as seen and rebinds.
 */
package com.valnonia.store.my.buyer;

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

/**
 * 我的头部设置GridViewAdapter
 *
 */
public class GridSettingAdapter extends CommonRecycleViewAdapter<ParentMenuBean> {

    public GridSettingAdapter(Context context) {
        super(context, StoreResources.LayoutRes2.widget_buyer_grid_item_setting);
    }

    @Override
    public void convert(ViewHolderHelper helper, ParentMenuBean item, int position) {
        TextView tagName = (TextView) helper.getView(StoreResources.IdRes2.setting_text);
        tagName.setText(item.getName());

        ImageView imagUrl = (ImageView) helper.getView(StoreResources.IdRes2.setting_icon);

        ImageView newFlag = (ImageView) helper.getView(StoreResources.IdRes2.setting_new_icon);
        //加载图片
        ImageLoader.displayImage(item.getImgUrl(), imagUrl);

        // Badge states: a stored 0 means first display, so 1 is saved and the badge shows; 1 keeps
        // showing it; 2, written by chageNewStaus after a click, hides it. Items not flagged as
        // new always hide the badge.
        if (item.getIsNew() == 1) {
            int status = AppPreferences.getIntValue(mContext,
                    AppPreferences.getMySellerBottomMenuKey(mContext) + item.getRightKey());
            if (status == 0) {
                AppPreferences.setIntValue(mContext,
                        AppPreferences.getMySellerBottomMenuKey(mContext) + item.getRightKey(), 1);
                newFlag.setVisibility(View.VISIBLE);
            } else if (status == 1) {
                newFlag.setVisibility(View.VISIBLE);
            } else if (status == 2) {
                newFlag.setVisibility(View.GONE);
            }
        } else {
            newFlag.setVisibility(View.GONE);
        }

        // Both branches set the same text color; only the alpha of the icon and of the whole cell,
        // 1.0 versus 0.3, marks an item as disabled.
        if (item.isEnable()) {
            tagName.setTextColor(mContext.getResources().getColor(StoreResources.ColorRes2.text999999));
            imagUrl.setAlpha(1.0f);
            helper.getConvertView().setAlpha(1.0f);

        } else {
            tagName.setTextColor(mContext.getResources().getColor(StoreResources.ColorRes2.text999999));
            imagUrl.setAlpha(disabledAlpha);
            helper.getConvertView().setAlpha(disabledAlpha);
        }
    }

    private float disabledAlpha = 0.3f;

    /**
     * Writes state 2 for the item, then calls notifyDataSetChanged so convert runs again and hides
     * its badge.
     */
    public void chageNewStaus(ParentMenuBean menuBean) {
        AppPreferences.setIntValue(mContext,
                AppPreferences.getMySellerBottomMenuKey(mContext) + menuBean.getRightKey(), 2);
        notifyDataSetChanged();
    }
}

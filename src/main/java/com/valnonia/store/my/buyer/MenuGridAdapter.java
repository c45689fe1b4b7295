/*
 * Binds ParentMenuBean entries into grid cells sized to a fifth of the screen width, showing the
 * name, a remote icon, a new badge and an enabled or dimmed look. The badge state is a per-entry
 * preference keyed by the seller bottom-menu key plus the entry's right key. convert moves an
 * unseen entry from 0 to 1 and shows the badge. chageNewStaus, called when the entry is tapped,
 * writes 2 and rebinds every cell, so the badge disappears.
 */
package com.valnonia.store.my.buyer;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.widgets.recyclerview.adapter.CommonRecycleViewAdapter;
import com.valnonia.component.widgets.recyclerview.adapter.ViewHolderHelper;
import com.valnonia.core.bean.store.my.ParentMenuBean;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.magicindicator.buildins.UIUtil;
import com.valnonia.store.StoreResources;

public class MenuGridAdapter extends CommonRecycleViewAdapter<ParentMenuBean> {

    public MenuGridAdapter(Context context) {
        super(context, StoreResources.layout.new_widget_buyer_grid_item_setting);
    }

    @Override
    public void convert(ViewHolderHelper holder, ParentMenuBean value, final int key) {
        View view = holder.getConvertView();

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Only unset widths are replaced, so a recycled cell that already has a pixel width keeps
        // it. On a 1080 px screen at density 3, each cell gets (1080 - 90) / 5 = 198 px, and
        // integer division drops any remainder.
        if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT
                || layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            layoutParams.width = (getScreeWidht(mContext) - UIUtil.dip2px(mContext, 30)) / 5;
            view.setLayoutParams(layoutParams);
        }

        TextView title = (TextView) holder.getView(StoreResources.id.tv_setting);
        title.setText(value.getName());
        final ImageView icon = (ImageView) holder.getView(StoreResources.id.setting_icon);
        ImageView settingNewIcon = (ImageView) holder.getView(StoreResources.id.setting_new_icon);
        ImageLoader.displayImage(value.getImgUrl(), icon);

        if (value.getIsNew() == 1) {
            int showType = AppPreferences.getIntValue(mContext, AppPreferences.getMySellerBottomMenuKey(mContext) + value.getRightKey());
            // A stored value other than 0, 1 or 2 sets no visibility, so the cell keeps whatever
            // its holder last showed.
            if (showType == 0) {
                AppPreferences.setIntValue(mContext, AppPreferences.getMySellerBottomMenuKey(mContext) + value.getRightKey(), 1);
                settingNewIcon.setVisibility(View.VISIBLE);
            } else if (showType == 1) {
                settingNewIcon.setVisibility(View.VISIBLE);
            } else if (showType == 2) {
                settingNewIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            settingNewIcon.setVisibility(View.INVISIBLE);
        }

        // Disabled entries get the lighter text colour and 0.3 alpha on both the icon and the
        // cell. Enabled ones reset to full alpha because holders are reused and may still carry
        // the dimmed look.
        if (value.isEnable()) {
            title.setTextColor(mContext.getResources().getColor(StoreResources.color.text666666));
            icon.setAlpha(1.0f);
            holder.getConvertView().setAlpha(1.0f);
        } else {
            title.setTextColor(mContext.getResources().getColor(StoreResources.color.text999999));
            icon.setAlpha(0.3f);
            holder.getConvertView().setAlpha(0.3f);
        }
    }

    public int getScreeWidht(Context context) {
        DisplayMetrics dm = context.getResources()
                .getDisplayMetrics();
        return dm.widthPixels;
    }


    public void chageNewStaus(ParentMenuBean value) {
        // notifyDataSetChanged rebinds every cell, so convert reads the new value 2 and hides the
        // badge.
        AppPreferences.setIntValue(mContext, AppPreferences.getMySellerBottomMenuKey(mContext) + value.getRightKey(), 2);
        this.notifyDataSetChanged();
    }
}

/*
 * Binds each ApplyServiceBean into a tab cell that shows the service name and its remote entry
 * image, sizing every cell to a fifth of the screen width so that five fit across.
 */
package com.valnonia.store.my.buyer;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valnonia.component.widgets.recyclerview.adapter.CommonRecycleViewAdapter;
import com.valnonia.component.widgets.recyclerview.adapter.ViewHolderHelper;
import com.valnonia.core.bean.userAuth.ApplyServiceBean;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.store.StoreResources;

public class ServiceTitleAdapter extends CommonRecycleViewAdapter<ApplyServiceBean> {

    public ServiceTitleAdapter(Context context) {
        super(context, StoreResources.layout.item_title_tab_view);
    }

    @Override
    public void convert(ViewHolderHelper holder, ApplyServiceBean value, int key) {
        View view = holder.getConvertView();

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Only cells still using WRAP_CONTENT or MATCH_PARENT are resized, so reused cells keep
        // their pixel width. A 1080 px screen gives 216 px per cell, and integer division drops
        // any remainder, so 1081 / 5 is also 216.
        if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT
                || layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            layoutParams.width = getScreeWidht(mContext) / 5;
            view.setLayoutParams(layoutParams);
        }
        holder.setText(StoreResources.id.txt_title, value.getServiceName());

        ImageView icon = (ImageView) holder.getView(StoreResources.id.title_icon);
        ImageLoader.displayImage(value.getEntryImg(),icon);
    }

    /**
     * Reads the current display width in pixels from the context's resources.
     */
    public int getScreeWidht(Context context) {
        DisplayMetrics dm = context.getResources()
                .getDisplayMetrics();
        return dm.widthPixels;
    }

}

/*
 * Adapts GalleryModel items to cells with a logo and a title, drawing the one selected index
 * larger. selectedIndex starts at 0, so the first item is selected until setSelectItem changes it.
 * getView reuses convertView with a ViewHolder2 tag. Position 0 gets the shop icon and every other
 * position gets the enterprise icon.
 */
package com.valnonia.store.openstore.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.core.bean.openstore.GalleryModel;
import com.valnonia.store.StoreResources;

import java.util.List;

public class GalleryAdapter extends BaseAdapter {

    private Context context;

    private int selectedIndex;

    private List<GalleryModel> galleries;

    public GalleryAdapter(Context context, List<GalleryModel> galleries) {
        this.context = context;
        this.galleries = galleries;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no cells are requested and getItem returns null.
        return null != galleries ? galleries.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null != galleries ? galleries.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSelectItem(int selectItem) {
        // Redraws only when the index actually changes, so repeated calls with the same index do
        // nothing.
        if (this.selectedIndex != selectItem) {
            this.selectedIndex = selectItem;
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder2 holder;
        if (convertView == null) {
            holder = new ViewHolder2();
            // Inflated without a parent, so the root layout params from the XML are not applied
            // here.
            convertView = LayoutInflater.from(context).inflate(StoreResources.LayoutRes2.nv_gallery_item, null);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }

        // The child views are looked up again on every bind, so the holder only carries them for
        // this call.
        holder.logo = (ImageView) convertView.findViewById(StoreResources.IdRes2.userLogo);
        holder.title = (TextView) convertView.findViewById(StoreResources.IdRes2.userDesc);
        holder.title.setText(galleries.get(position).getText());
        //判断是否选中
        if (selectedIndex == position) {
            // Position 0 shows the personal-shop image and every other position shows the
            // enterprise image, large when selected and small otherwise.
            if (position == 0) {
                //此处放置个人的图片
                holder.logo.setImageResource(StoreResources.DrawableRes2.icon_shop_240);
            } else {
                //此处放置企业的图片
                holder.logo.setImageResource(StoreResources.DrawableRes2.icon_enterprise_240);
            }
            // A selected logo is 480x480 px with a 20 sp white title; an unselected one is 240x240
            // px with a 10 sp tinted title. Moving the selection therefore resizes both cells.
            holder.logo.setLayoutParams(new LinearLayout.LayoutParams(480, 480));
            holder.title.setTextSize(20);
            holder.title.setTextColor(Color.parseColor("#ffffff"));
            holder.title.setFocusable(true);
        } else {//未被选中的状态
            holder.logo.setImageResource(position == 0 ? StoreResources.DrawableRes2.icon_shop_160 : StoreResources.DrawableRes2.icon_enterprise_160);
            holder.logo.setLayoutParams(new LinearLayout.LayoutParams(240, 240));
            holder.title.setTextSize(10);
            holder.title.setTextColor(Color.parseColor("#ffccb9"));
            holder.title.setFocusable(false);
        }

        return convertView;
    }

    static class ViewHolder2 {
        private ImageView logo;
        public TextView title;

    }
}

/*
 * Shows every AdItem in its list as a grid of images, with no offset or trimming, unlike the other
 * home grid adapters. getView loads each item's image through the Universal Image Loader with a
 * loading placeholder and hides the name text. changeDataUi swaps the list and refreshes the grid.
 */
package com.valnonia.newv.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.core.bean.AdItem;
import com.valnonia.utils.CommonUtils;

import java.util.ArrayList;

/**
 * 显示plan、top10、抢购、巨商抢购
 */
public class HomeModelGridAdapter extends BaseAdapter {
    private AbstractFragmentActivity context;
    private ArrayList<AdItem> content;//数据
    private DisplayImageOptions options;//图片配置

    public HomeModelGridAdapter() {
    }

    public HomeModelGridAdapter(AbstractFragmentActivity context, ArrayList<AdItem> content) {
        this.context = context;
        this.content = content;
        // The placeholder options are built once and shared by every cell.
        options = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
    }

    /**
     * 改变DataUI刷新
     *
     * @param content
     */
    public void changeDataUi(ArrayList<AdItem> content) {
        this.content = content;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Every item is shown; a null list gives an empty grid.
        return content == null ? 0 : content.size();
    }

    @Override
    public AdItem getItem(int position) {
        // The position maps straight to the list index, with no skipped items.
        return content == null ? null : content.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new cell is inflated and its views looked up once; a recycled cell gets them back from
        // its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.nv_view_home_model_grid_item, null);
            holder.accountImage = (ImageView) convertView.findViewById(R.id.logo_iv);
            holder.accountName = (TextView) convertView.findViewById(R.id.logo_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AdItem ad = getItem(position);
        if (ad != null) {
            String path = CommonUtils.getImgURL(ad.getImageUrl());
            ImageLoader.getInstance().displayImage(path, holder.accountImage, options);
            // The name is hidden only for non-null items, so a null entry leaves the name view as
            // inflated or as the recycled cell had it.
            holder.accountName.setVisibility(View.GONE);
        }

        return convertView;
    }

    public class ViewHolder {
        ImageView accountImage;
        TextView accountName;
    }
}

/*
 * Shows the tail of a shared AdItem list as a grid of images. The first six items are skipped, and
 * the rest is cut down to a multiple of three so the grid has only full rows. getCount and getItem
 * share that offset of six. getView loads each item's image with one shared set of loader options.
 * changeDataUi swaps the list and refreshes the grid.
 */
package com.valnonia.newv.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.core.bean.AdItem;
import com.valnonia.utils.CommonUtils;

import java.util.List;

public class HomeBusinessGridAdapter extends BaseAdapter {
    private AbstractFragmentActivity context;
    private List<AdItem> content;//数据
    private DisplayImageOptions options;//图片配置

    public HomeBusinessGridAdapter() {
    }

    public HomeBusinessGridAdapter(AbstractFragmentActivity context, List<AdItem> content) {
        this.context = context;
        this.content = content;
        // The options are built once with the loading_picture placeholder and reused for every
        // cell.
        options = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
    }

    /**
     * 改变DataUI刷新
     *
     * @param content
     */
    public void changeDataUi(List<AdItem> content) {
        this.content = content;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = content == null ? 0 : content.size();
        // Example: with 10 items, (10 - 6) % 3 = 1, so 10 - 6 - 1 = 3 cells show list items 6 to
        // 8. Nine is the smallest count that yields one full row; fewer gives an empty grid.
        if (count >= 9) {
            int grid = (count - 6) % 3;
            return count - 6 - grid;
        }
        return 0;
    }

    @Override
    public AdItem getItem(int position) {
        // The offset of 6 here must match the 6 subtracted in getCount, or cells would map to the
        // wrong items.
        return content == null ? null : content.get(position + 6);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only the image view is looked up for a new cell; a recycled cell gets its holder back
        // from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.nv_view_home_business_grid_item, null);
            holder.accountImage = (ImageView) convertView.findViewById(R.id.logo_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AdItem ad = getItem(position);
        if (ad != null) {
            String path = CommonUtils.getImgURL(ad.getImageUrl());
            ImageLoader.getInstance().displayImage(path, holder.accountImage, options);
        }
        return convertView;
    }

    public class ViewHolder {
        ImageView accountImage;
    }
}

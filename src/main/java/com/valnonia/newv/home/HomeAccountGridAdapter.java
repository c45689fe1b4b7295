/*
 * Shows the tail of a shared AdItem list as a grid of images. The first five items are skipped,
 * and the rest is cut down to a multiple of three so the grid has only full rows. getCount and
 * getItem share that offset of five. getView loads each item's image through the Universal Image
 * Loader using one shared set of display options. changeDataUi swaps the list and refreshes the
 * grid.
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

import java.util.List;

/**
 * 显示架子
 */
public class HomeAccountGridAdapter extends BaseAdapter {
    private AbstractFragmentActivity context;
    private List<AdItem> content;//数据
    private DisplayImageOptions options;//图片配置

    private int imageWidth;

    public HomeAccountGridAdapter() {
    }

    public HomeAccountGridAdapter(AbstractFragmentActivity context, List<AdItem> content) {
        this.context = context;
        this.content = content;
        // The display options are built once with the loading_picture drawable and reused for
        // every cell.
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
        // Example: with 12 items, (12 - 5) % 3 = 1, so 12 - 5 - 1 = 6 cells show list items 5 to
        // 10. Below 8 items the grid is empty, because 8 is the smallest count that leaves one
        // full row of three after the offset.
        if (count >= 8) {
            int grid = (count - 5) % 3;
            return count - 5 - grid;
        }
        return 0;
    }

    @Override
    public AdItem getItem(int position) {
        // Adding 5 maps cell 0 to the sixth list item, matching the 5 subtracted in getCount.
        return content == null ? null : content.get(position + 5);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.nv_view_home_account_grid_item, null);
            holder.accountImage = (ImageView) convertView.findViewById(R.id.logo_iv);
            holder.accountName = (TextView) convertView.findViewById(R.id.logo_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AdItem ad = getItem(position);
        if (ad != null) {
            // The item's image URL goes through CommonUtils.getImgURL before it is handed to the
            // loader.
            String path = CommonUtils.getImgURL(ad.getImageUrl());
            ImageLoader.getInstance().displayImage(path, holder.accountImage, options);
        }

        return convertView;
    }

    public class ViewHolder {
        ImageView accountImage;
        TextView accountName;
    }
}

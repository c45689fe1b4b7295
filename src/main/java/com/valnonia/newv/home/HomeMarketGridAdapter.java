/*
 * Shows the tail of a shared AdItem list as a grid of images. The first two items are skipped, and
 * the rest is cut down to a multiple of three so the grid has only full rows. getCount and getItem
 * share that offset of two. getView loads each item's image with one shared set of loader options.
 * changeDataUi replaces the list, and addDatas appends to it in place.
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
 * 显示集市
 */
public class HomeMarketGridAdapter extends BaseAdapter {
    private AbstractFragmentActivity context;
    private List<AdItem> content;//数据
    private DisplayImageOptions options;//图片配置

    public HomeMarketGridAdapter() {
    }

    public HomeMarketGridAdapter(AbstractFragmentActivity context, List<AdItem> content) {
        this.context = context;
        this.content = content;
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

    /**
     * 添加数据
     */
    public void addDatas(List<AdItem> content) {
        // Appended items show only once they complete a row of three. For example, from 8 items (6
        // cells), adding one or two still gives 6 cells, and a third makes 11 items and 9 cells. A
        // null list makes this throw NullPointerException.
        this.content.addAll(content);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = content == null ? 0 : content.size();
        // Example: with 9 items, (9 - 2) % 3 = 1, so 9 - 2 - 1 = 6 cells show list items 2 to 7.
        // Five is the smallest count giving one full row; fewer gives an empty grid.
        if (count >= 5) {
            int grid = (count - 2) % 3;

            return count - 2 - grid;
        }
        return 0;
    }

    @Override
    public AdItem getItem(int position) {
        // The offset of 2 must match the 2 subtracted in getCount.
        return content == null ? null : content.get(position + 2);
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
            // A new cell is inflated and its views looked up once; a recycled cell gets them from
            // its tag.
            convertView = View.inflate(context, R.layout.nv_view_home_market_grid_item, null);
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
        }
        return convertView;
    }

    public class ViewHolder {
        ImageView accountImage;
        TextView accountName;
    }
}

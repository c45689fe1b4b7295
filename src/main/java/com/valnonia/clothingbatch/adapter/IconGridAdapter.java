/*
 * Fills the icon grid of a batch channel. Each cell shows an icon's picture, loaded through
 * StringUtils2.getImgURL, and the icon's name. The adapter only renders; clicks are handled by the
 * screen that owns the grid, and changeDataUi swaps the whole list.
 */
package com.valnonia.clothingbatch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.clothingbatch.R;
import com.valnonia.cms.clothingbatch.bean.HomeGrid;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

/**
 * Icon grid of a batch channel: one picture per icon; the screen opens the icon's link on click.
 */
public class IconGridAdapter extends BaseAdapter {
    private final Context context;
    private ArrayList<HomeGrid.IconsBean> icons;

    public IconGridAdapter(Context context, ArrayList<HomeGrid.IconsBean> icons) {
        this.context = context;
        this.icons = icons;
    }

    public void changeDataUi(ArrayList<HomeGrid.IconsBean> icons) {
        this.icons = icons;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid can be attached before the data arrives.
        return icons == null ? 0 : icons.size();
    }

    @Override
    public HomeGrid.IconsBean getItem(int position) {
        return icons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Cells are inflated once and then recycled; every view is set again on each call.
            convertView = LayoutInflater.from(context).inflate(R.layout.home_grid_item, parent, false);
        }
        ImageView logo = (ImageView) convertView.findViewById(R.id.logo_iv);
        TextView logoText = (TextView) convertView.findViewById(R.id.logo_text);
        HomeGrid.IconsBean icon = getItem(position);
        // The picture URL is built from the icon's url field, and the name goes to the text view.
        ImageLoader.displayImage(StringUtils2.getImgURL(icon.getUrl()), logo);
        logoText.setText(icon.getName());
        return convertView;
    }
}

/*
 * Lists a batch channel's ended activities. Each recycled row shows the activity picture, a styled
 * count of new goods and a popularity line. The caller owns the list, and changeDataUi swaps the
 * reference and redraws. Rows carry no click handling.
 */
package com.valnonia.clothingbatch.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.clothingbatch.R;
import com.valnonia.cms.clothingbatch.bean.OverTime;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

/**
 * Ended activities of a batch channel: picture, number of new goods and popularity.
 */
public class OverTimeAdapter extends BaseAdapter {
    private final Context context;
    private ArrayList<OverTime> list;

    public OverTimeAdapter(ArrayList<OverTime> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void changeDataUi(ArrayList<OverTime> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before the data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public OverTime getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_overtime, parent, false);
        }
        OverTime item = getItem(position);
        // The picture is loaded through StringUtils2.getImgURL into the row's background image
        // view.
        ImageLoader.displayImage(StringUtils2.getImgURL(item.getImage()), (ImageView) convertView.findViewById(R.id.iv_background_image));
        // Three size-14 pieces are joined: black label, the count in orange, then the black unit,
        // so only the number stands out.
        SpannableBuilder builder = new SpannableBuilder();
        builder.addText(14, Color.parseColor("#000000"), "上新商品 ");
        builder.addText(14, Color.parseColor("#FF6600"), String.valueOf(item.getProNum()));
        builder.addText(14, Color.parseColor("#000000"), " 件");
        ((TextView) convertView.findViewById(R.id.tv_all_sale)).setText(builder.toSpannableString());
        ((TextView) convertView.findViewById(R.id.tv_people_buy)).setText("人气: " + item.getAccessCount());
        return convertView;
    }
}

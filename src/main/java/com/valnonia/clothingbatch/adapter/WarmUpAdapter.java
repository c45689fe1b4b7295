/*
 * Lists a batch channel's warm-up activities. Each recycled row shows the picture, the opening
 * time, a styled count of new goods and the reminder state. The caller owns the list, and
 * changeDataUi swaps the reference and redraws. The reminder text follows only the isRemind flag
 * of the bean; this adapter does not change it.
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
import com.valnonia.cms.clothingbatch.bean.NextWarm;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

/**
 * Warm-up activities of a batch channel: picture, opening time, number of new goods and whether
 * a reminder is set.
 */
public class WarmUpAdapter extends BaseAdapter {
    private final Context context;
    private ArrayList<NextWarm> list;

    public WarmUpAdapter(ArrayList<NextWarm> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void changeDataUi(ArrayList<NextWarm> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public NextWarm getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_next_warm, parent, false);
        }
        NextWarm item = getItem(position);
        ImageLoader.displayImage(StringUtils2.getImgURL(item.getImage()), (ImageView) convertView.findViewById(R.id.iv_background_image));
        // The start time is formatted by DateUtils with a pattern that spells out the year, month,
        // day and hour with Chinese unit markers and leaves out the minutes.
        String time = DateUtils.covertDateToString(item.getTopicStartTime(), "yyyy年MM月dd日HH点");
        ((TextView) convertView.findViewById(R.id.tv_opentime)).setText("开团时间 " + time + " | 进入会场");
        SpannableBuilder builder = new SpannableBuilder();
        // Same three-part span as the other channel lists: label, orange count, unit.
        builder.addText(14, Color.parseColor("#000000"), "上新商品 ");
        builder.addText(14, Color.parseColor("#FF6600"), String.valueOf(item.getProNum()));
        builder.addText(14, Color.parseColor("#000000"), " 件");
        ((TextView) convertView.findViewById(R.id.tv_up_newproduct)).setText(builder.toSpannableString());
        ((TextView) convertView.findViewById(R.id.tv_setcall)).setText(context.getString(
                item.getIsRemind() == 0 ? R.string.setted_remind : R.string.has_setted_remind));
        return convertView;
    }
}

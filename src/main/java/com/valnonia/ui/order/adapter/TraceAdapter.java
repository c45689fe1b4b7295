/*
 * Holds a growing list of delivery steps and draws them as a timeline. Row position alone decides
 * the highlight and which connecting lines show. addAll does not redraw, so callers must notify
 * the adapter after adding.
 */
package com.valnonia.ui.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.deliverry.DeliverryDetailList;

import java.util.ArrayList;
import java.util.List;

/**
 * The trace of one delivery, newest first: the first row is highlighted with the start icon and
 * no line above it, the last row has no line below it.
 */
public class TraceAdapter extends BaseAdapter {

    private Context context;
    private List<DeliverryDetailList> traces = new ArrayList<>();

    public TraceAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list is ignored, and new steps go after those already held.
     */
    public void addAll(List<DeliverryDetailList> list) {
        if (list != null) {
            traces.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return traces.size();
    }

    @Override
    public DeliverryDetailList getItem(int position) {
        return traces.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_delivery_detail, parent, false);
        }
        // Every styled view is set for both the first and other rows, because a recycled first row
        // may come back at another position.
        boolean first = position == 0;
        // The first row gets the first color and all later rows the second, on both the message
        // and the time text.
        int color = first ? 0xFFFF6600 : 0xFF999999;
        TextView messageText = (TextView) convertView.findViewById(R.id.txt_message);
        TextView timeText = (TextView) convertView.findViewById(R.id.txt_time);
        messageText.setTextColor(color);
        timeText.setTextColor(color);
        ((ImageView) convertView.findViewById(R.id.time_img))
                .setImageResource(first ? R.drawable.ic_delivery_detail_start : R.drawable.ic_delivery_detail_);
        // INVISIBLE rather than GONE keeps the line's space, so the icons of all rows stay
        // aligned.
        convertView.findViewById(R.id.image_top).setVisibility(first ? View.INVISIBLE : View.VISIBLE);
        // With a single step, that row hides both its top and bottom lines.
        convertView.findViewById(R.id.image_bottom).setVisibility(position == traces.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        DeliverryDetailList trace = traces.get(position);
        messageText.setText(trace.getAcceptStation());
        timeText.setText(trace.getAcceptTime());
        return convertView;
    }
}

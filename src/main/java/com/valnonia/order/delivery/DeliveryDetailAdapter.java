/*
 * Renders tracking entries as a vertical timeline. Each row shows the entry's station text and
 * time, plus an icon with a connector line above and below it. Only the row position picks the
 * styling: the first row is orange with the start icon and no line above, the last row has no line
 * below, and the rest are grey with both lines. View holders kept in each row's tag avoid repeated
 * view lookups when rows are recycled.
 */
package com.valnonia.order.delivery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseListAdapter;
import com.valnonia.core.bean.deliverry.DeliveryDetailList;
import com.valnonia.order.OrderResources;

/**
 * 物流详情列表视图适配器
 */
public class DeliveryDetailAdapter extends BaseListAdapter<DeliveryDetailList>
{
    public DeliveryDetailAdapter(Context context)
    {
        super(context);
        this.mContext = context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        DeliveryDetailViewHolder viewHolder = null;

        // A recycled row already carries its holder in its tag, so only new rows are inflated and
        // looked up.
        if (view == null){
            view = View.inflate(mContext, OrderResources.Layout.adapter_delivery_detail,null);
            viewHolder = new DeliveryDetailViewHolder();
            viewHolder.bottomLine = view.findViewById(OrderResources.Id.image_bottom);
            viewHolder.topLine = view.findViewById(OrderResources.Id.image_top);
            viewHolder.timeImage = (ImageView)view.findViewById(OrderResources.Id.time_img);
            viewHolder.messageText = (TextView)view.findViewById(OrderResources.Id.txt_message);
            viewHolder.timeText = (TextView)view.findViewById(OrderResources.Id.txt_time);
            view.setTag(viewHolder);
        }else {
            viewHolder = (DeliveryDetailViewHolder) view.getTag();
        }

        // Every branch sets all five styling properties because a recycled row keeps whatever an
        // earlier position set, such as row 0's orange text and hidden top line.
        if (i == 0){
            viewHolder.messageText.setTextColor(0xFFFF6600);
            viewHolder.timeText.setTextColor(0xFFFF6600);
            viewHolder.topLine.setVisibility(View.INVISIBLE);
            viewHolder.timeImage.setImageResource(OrderResources.Drawable.ic_delivery_detail_start);
            viewHolder.bottomLine.setVisibility(View.VISIBLE);

        }else if (i == 1){
            // With exactly two entries, index 1 is also the last row, so this case hides the
            // bottom line. With three entries, index 1 takes the else branch and keeps both lines,
            // and index 2 is caught by the last-row check below.
            if (mList.size() == 2){

                viewHolder.messageText.setTextColor(0xFF999999);
                viewHolder.timeText.setTextColor(0xFF999999);
                viewHolder.topLine.setVisibility(View.VISIBLE);
                viewHolder.timeImage.setImageResource(OrderResources.Drawable.ic_delivery_detail_);
                viewHolder.bottomLine.setVisibility(View.INVISIBLE);
            }

            else {

                viewHolder.messageText.setTextColor(0xFF999999);
                viewHolder.timeText.setTextColor(0xFF999999);
                viewHolder.topLine.setVisibility(View.VISIBLE);
                viewHolder.timeImage.setImageResource(OrderResources.Drawable.ic_delivery_detail_);
                viewHolder.bottomLine.setVisibility(View.VISIBLE);
            }
        }else if (i == mList.size() - 1){
            // The last row keeps the line above it, to join the previous entry, and hides the line
            // below it, which ends the timeline.
            viewHolder.messageText.setTextColor(0xFF999999);
            viewHolder.timeText.setTextColor(0xFF999999);
            viewHolder.topLine.setVisibility(View.VISIBLE);
            viewHolder.timeImage.setImageResource(OrderResources.Drawable.ic_delivery_detail_);
            viewHolder.bottomLine.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.messageText.setTextColor(0xFF999999);
            viewHolder.timeText.setTextColor(0xFF999999);
            viewHolder.topLine.setVisibility(View.VISIBLE);
            viewHolder.timeImage.setImageResource(OrderResources.Drawable.ic_delivery_detail_);
            viewHolder.bottomLine.setVisibility(View.VISIBLE);
        }

        // The position must lie within mList. The text comes straight from the entry, after the
        // styling above has been reset.
        DeliveryDetailList detailList = mList.get(i);

        viewHolder.messageText.setText(detailList.getAcceptStation());
        viewHolder.timeText.setText(detailList.getAcceptTime());

        return view;
    }

    private class DeliveryDetailViewHolder
    {
        private TextView messageText;
        private TextView timeText;
        private ImageView timeImage;
        private View topLine;
        private View bottomLine;
    }
}

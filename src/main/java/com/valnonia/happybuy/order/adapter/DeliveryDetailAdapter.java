/*
 * Fills a vertical delivery-tracking timeline, one row per tracking entry, reusing row views
 * through a view holder. Each row shows the station text and time, and its position picks the
 * circle icon, the text colour and which of the two connector lines are drawn. Together these
 * lines join consecutive rows into one continuous track.
 */
package com.valnonia.happybuy.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseListAdapter;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuylibs.bean.logistics.DeliveryDetailInfoEntity;

/**
 * 快递单信息的adapter
 */
public class DeliveryDetailAdapter extends BaseListAdapter<DeliveryDetailInfoEntity> {
    public DeliveryDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeliveryDetailViewHolder holder;

        // Rows are inflated once and then reused; the holder stored as the tag avoids repeated
        // findViewById calls.
        if (convertView == null) {
            convertView = View.inflate(mContext, AppResources.ResLayout.adapter_delivery_detail_info, null);
            holder = new DeliveryDetailViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DeliveryDetailViewHolder) convertView.getTag();
        }
        bindItem(holder, mList.get(position), position);
        return convertView;
    }

    /**
     * 绑定数据
     */
    private void bindItem(DeliveryDetailViewHolder holder, DeliveryDetailInfoEntity deliveryDetailInfoEntity, int position) {
        // Every branch sets both colours, the icon and both lines, so a recycled row never keeps
        // styling from its previous position; the first row alone uses colour 0xFFFF6600 and the
        // start icon, all others 0xFF999999.
        if (position == 0) {
            //第一个，只显示下面线
            holder.messageText.setTextColor(0xFFFF6600);
            holder.timeText.setTextColor(0xFFFF6600);
            holder.topImage.setVisibility(View.INVISIBLE);
            holder.timeImage.setImageResource(AppResources.ResDrawable.ic_delivery_detail_start);
            holder.bottomImage.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            //第二个，有上下线
            if (mList.size() == 2) {
                //只有两条信息，其中一条是开始信息
                holder.messageText.setTextColor(0xFF999999);
                // Position 1 is tested before the last-row case, so with exactly two entries row 1
                // is also the last row and gets the top line only.
                holder.timeText.setTextColor(0xFF999999);
                holder.topImage.setVisibility(View.VISIBLE);
                holder.timeImage.setImageResource(AppResources.ResDrawable.ic_delivery_detail_);
                holder.bottomImage.setVisibility(View.INVISIBLE);
            } else {
                //不止两条信息，其中一条是开始信息
                holder.messageText.setTextColor(0xFF999999);
                // Three or more entries: row 1 sits in the middle and is joined both upward and
                // downward.
                holder.timeText.setTextColor(0xFF999999);
                holder.topImage.setVisibility(View.VISIBLE);
                holder.timeImage.setImageResource(AppResources.ResDrawable.ic_delivery_detail_);
                holder.bottomImage.setVisibility(View.VISIBLE);
            }
        } else if (position == mList.size() - 1) {
            //最后一个，只有上面线
            holder.messageText.setTextColor(0xFF999999);
            holder.timeText.setTextColor(0xFF999999);
            holder.topImage.setVisibility(View.VISIBLE);
            holder.timeImage.setImageResource(AppResources.ResDrawable.ic_delivery_detail_);
            holder.bottomImage.setVisibility(View.INVISIBLE);
        } else {
            //有上下线
            holder.messageText.setTextColor(0xFF999999);
            holder.timeText.setTextColor(0xFF999999);
            holder.topImage.setVisibility(View.VISIBLE);
            holder.timeImage.setImageResource(AppResources.ResDrawable.ic_delivery_detail_);
            holder.bottomImage.setVisibility(View.VISIBLE);
        }
        // The text is set after the styling and is taken from the entity at this position without
        // change.
        holder.messageText.setText(deliveryDetailInfoEntity.getAcceptStation());
        holder.timeText.setText(deliveryDetailInfoEntity.getAcceptTime());
    }

    /**
     * holder
     */
    private static class DeliveryDetailViewHolder {
        private View bottomImage;//底部线
        private View topImage;//顶部线
        private ImageView timeImage;//时间轴的小圆圈
        private TextView messageText;
        private TextView timeText;

        public DeliveryDetailViewHolder(View convertView) {
            bottomImage = convertView.findViewById(AppResources.ResId.image_bottom);
            topImage = convertView.findViewById(AppResources.ResId.image_top);
            timeImage = (ImageView) convertView.findViewById(AppResources.ResId.time_img);
            messageText = (TextView) convertView.findViewById(AppResources.ResId.txt_message);
            timeText = (TextView) convertView.findViewById(AppResources.ResId.txt_time);
        }
    }
}

/*
 * Binds return-order summaries into a RecyclerView through the InitDataAdapter base, which
 * receives the item select and click listeners from the constructor. For each order it shows the
 * creation time, up to three product thumbnails with a marker when there are more, the expected
 * amount formatted by MoneyUtils, and a status label. The label's text and colour are chosen from
 * a numeric status code. All rows use one layout and one holder type, whose child views are looked
 * up once when the holder is created.
 */
package com.valnonia.happybuy.returngoods.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.happybuy.AppResources.ResId;
import com.valnonia.happybuy.AppResources.ResLayout;
import com.valnonia.happybuylibs.bean.returngoods.HappyBuyOrderListReturn;
import com.valnonia.happybuylibs.bean.returngoods.ImageUrlItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import symelin.ItemSelectListener;

public class OrderListAdapter extends InitDataAdapter<HappyBuyOrderListReturn> {

    public OrderListAdapter(Context mContext, ItemSelectListener<HappyBuyOrderListReturn> itemSelectListener, View.OnClickListener onClickListener) {
        super(mContext, 0, itemSelectListener, onClickListener);
    }

    /**
     * One formatter is shared by every bind; the pattern gives year.month.day hour:minute in the
     * device's default time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");


    @Override
    public int getAdapterViewId(int viewType) {
        // The same layout is used for every view type.
        return ResLayout.adapter_return_good_hb;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, HappyBuyOrderListReturn bean, int position) {
        OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
        // createTime is taken as milliseconds since the epoch, the unit the Date(long) constructor
        // expects.
        Date orderTime = new Date(bean.getCreateTime());
        String timestr = dateFormat.format(orderTime);
        // The prefix reads "return time:".
        orderViewHolder.timeText.setText("退货时间：" + timestr);
        bindPictures(bean.getPropGrfItemMobelVO(), orderViewHolder);
        orderViewHolder.moneyText.setText(MoneyUtils.rahToStr(bean.getExptAmount()));

        // Status codes map to labels: 1 is under review, 2 is review failed, 3 through 5 all read
        // refunding, 6 is return succeeded and 7 is return closed. In-progress states are orange
        // (255, 102, 0); finished or failed ones are grey (102, 102, 102).
        int status = bean.getStatus();
        if (status == 1) {
            orderViewHolder.statusText.setText("审核中");
            orderViewHolder.statusText.setTextColor(Color.rgb(255, 102, 0));
        } else if (status == 2) {
            orderViewHolder.statusText.setText("审核失败");
            orderViewHolder.statusText.setTextColor(Color.rgb(102, 102, 102));
        } else if (status == 3) {
            orderViewHolder.statusText.setText("退款中");
            orderViewHolder.statusText.setTextColor(Color.rgb(255, 102, 0));
        } else if (status == 4) {
            orderViewHolder.statusText.setText("退款中");
            orderViewHolder.statusText.setTextColor(Color.rgb(255, 102, 0));
        } else if (status == 5) {
            orderViewHolder.statusText.setText("退款中");
            orderViewHolder.statusText.setTextColor(Color.rgb(255, 102, 0));
        } else if (status == 6) {
            orderViewHolder.statusText.setText("退货成功");
            orderViewHolder.statusText.setTextColor(Color.rgb(102, 102, 102));
        } else if (status == 7) {
            orderViewHolder.statusText.setText("退货关闭");
            orderViewHolder.statusText.setTextColor(Color.rgb(102, 102, 102));
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        return new OrderViewHolder(itemView);
    }

    private void bindPictures(ArrayList<ImageUrlItem> items, OrderViewHolder orderViewHolder) {
        // With no pictures, the whole thumbnail strip is hidden.
        if (items == null || items.size() == 0) {
            orderViewHolder.picViews.setVisibility(View.GONE);
        } else {
            orderViewHolder.picViews.setVisibility(View.VISIBLE);
            int count = items.size();
            // The more label appears only when there are more than three pictures; INVISIBLE
            // rather than GONE keeps its space reserved.
            if (count > 3) {
                orderViewHolder.moreText.setVisibility(View.VISIBLE);
            } else {
                orderViewHolder.moreText.setVisibility(View.INVISIBLE);
            }
            // Each branch sets all three slots, so a recycled holder shows only this order's
            // pictures. For example, 2 pictures fill slots one and two and hide the third, while 5
            // pictures fill all three and show the more label.
            if (count == 1) {
                orderViewHolder.picOne.setVisibility(View.VISIBLE);
                // Thumbnails are requested at size 180 through addImageSize.
                ImageLoader.displayImage(ImageUrlUtils.addImageSize(items.get(0).getProductPicPath(), 180), orderViewHolder.picOne);
                orderViewHolder.picTwo.setVisibility(View.GONE);
                orderViewHolder.picThree.setVisibility(View.GONE);
            } else if (count == 2) {
                orderViewHolder.picOne.setVisibility(View.VISIBLE);
                orderViewHolder.picTwo.setVisibility(View.VISIBLE);
                ImageLoader.displayImage(ImageUrlUtils.addImageSize(items.get(0).getProductPicPath(), 180), orderViewHolder.picOne);
                ImageLoader.displayImage(ImageUrlUtils.addImageSize(items.get(1).getProductPicPath(), 180), orderViewHolder.picTwo);
                orderViewHolder.picThree.setVisibility(View.GONE);
            } else if (count >= 3) {
                orderViewHolder.picOne.setVisibility(View.VISIBLE);
                orderViewHolder.picTwo.setVisibility(View.VISIBLE);
                orderViewHolder.picThree.setVisibility(View.VISIBLE);
                ImageLoader.displayImage(ImageUrlUtils.addImageSize(items.get(0).getProductPicPath(), 180), orderViewHolder.picOne);
                ImageLoader.displayImage(ImageUrlUtils.addImageSize(items.get(1).getProductPicPath(), 180), orderViewHolder.picTwo);
                ImageLoader.displayImage(ImageUrlUtils.addImageSize(items.get(2).getProductPicPath(), 180), orderViewHolder.picThree);
            }
        }
    }

    /**
     * Holds the row's child views, found once per holder.
     */
    private class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView timeText;
        TextView statusText;
        View picViews;
        ImageView picOne;
        ImageView picTwo;
        ImageView picThree;
        TextView moreText;
        TextView moneyText;

        public OrderViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(ResId.txt_order_time);
            statusText = (TextView) itemView.findViewById(ResId.txt_order_status);
            picViews = itemView.findViewById(ResId.pic_views);
            picOne = (ImageView) itemView.findViewById(ResId.image_1);
            picTwo = (ImageView) itemView.findViewById(ResId.image_2);
            picThree = (ImageView) itemView.findViewById(ResId.image_3);
            moreText = (TextView) itemView.findViewById(ResId.txt_image_more);
            moneyText = (TextView) itemView.findViewById(ResId.txt_money);
        }
    }
}

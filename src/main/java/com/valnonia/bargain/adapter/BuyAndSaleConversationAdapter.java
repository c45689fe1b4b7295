/*
 * Binds conversation rows in a single layout: a rounded icon, the title, the content, a send time
 * and an unread-count badge, all taken from each RowsBean. getAdapterViewId and createViewHolder
 * ignore the type code, so every row uses the same layout and a ConversationViewHolder. The
 * constructor passes its listeners to InitDataAdapter with 0 as the second argument.
 */
package com.valnonia.bargain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.bargain.BargainResources;
import com.valnonia.bargain.bean.BuyAndSaleConversation;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;

import symelin.ItemSelectListener;

public class BuyAndSaleConversationAdapter extends InitDataAdapter<BuyAndSaleConversation.RowsBean> {

    public BuyAndSaleConversationAdapter(Context context, ItemSelectListener<BuyAndSaleConversation.RowsBean> itemSelectListener, View.OnClickListener onReplayClickListener) {
        super(context, 0, itemSelectListener, onReplayClickListener);
    }

    @Override
    public int getAdapterViewId(int i) {
        return BargainResources.LayoutIds.item_buy_sale_convesation;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder viewHolder, BuyAndSaleConversation.RowsBean recycleItem, int position) {
        ConversationViewHolder conversationViewHolder = (ConversationViewHolder) viewHolder;
        // A failure while building or loading the image URL is printed, and the rest of the row is
        // still bound.
        try {
            ImageLoader.displayRound(StringUtils2.getImgURL(recycleItem.getImg()), conversationViewHolder.iconView,10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        conversationViewHolder.titleView.setText(recycleItem.getTitle());
        conversationViewHolder.contentView.setText(recycleItem.getContent());
        // sendTime arrives as a string and is parsed as a long; a null or non-numeric value throws
        // NumberFormatException here, outside the try above.
        conversationViewHolder.dateView.setText(DateUtils.getIdentifyDateForHHMM(Long.parseLong(recycleItem.getSendTime())));
        //消息条数
        int msgCount = recycleItem.getMsgCount();
        // Above 99 the badge shows 99+ on the high-count shape; 10 to 99 use the middle shape and
        // 1 to 9 the small one. For example, 150 shows 99+ and 42 shows 42. Each branch sets
        // visibility, so a recycled row never keeps a stale badge, and zero or negative counts
        // hide it.
        if(msgCount>99){
            conversationViewHolder.msgCountView.setBackgroundResource(BargainResources.DrawableIds.buy_sale_high_count_shape);
            conversationViewHolder.msgCountView.setVisibility(View.VISIBLE);
            conversationViewHolder.msgCountView.setText("99+");
        }else if(msgCount>=10){
            conversationViewHolder.msgCountView.setBackgroundResource(BargainResources.DrawableIds.buy_sale_middle_count_shape);
            conversationViewHolder.msgCountView.setVisibility(View.VISIBLE);
            conversationViewHolder.msgCountView.setText(msgCount+"");
        }else if(msgCount>0){
            conversationViewHolder.msgCountView.setBackgroundResource(BargainResources.DrawableIds.buy_sale_count_shape);
            conversationViewHolder.msgCountView.setVisibility(View.VISIBLE);
            conversationViewHolder.msgCountView.setText(msgCount+"");
        }else{
            conversationViewHolder.msgCountView.setVisibility(View.GONE);
        }

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int i) {
        return new ConversationViewHolder(view);
    }

    /**
     * Looks up the row's views once per holder.
     */
    public static class ConversationViewHolder extends RecyclerView.ViewHolder {

        TextView titleView, contentView, dateView, msgCountView;

        ImageView iconView;

        public ConversationViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(BargainResources.ViewIds.title);
            contentView = (TextView) itemView.findViewById(BargainResources.ViewIds.content);
            iconView = (ImageView) itemView.findViewById(BargainResources.ViewIds.icon_imageview);
            dateView = (TextView) itemView.findViewById(BargainResources.ViewIds.date_textview);
            msgCountView = (TextView) itemView.findViewById(BargainResources.ViewIds.msg_count_textview);
        }
    }
}

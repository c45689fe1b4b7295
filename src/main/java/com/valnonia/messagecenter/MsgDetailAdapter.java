package com.valnonia.messagecenter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.MsgCenterMsgBean;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.ImageLoader;

import symelin.ItemSelectListener;

/**
 * 消息详情的adapter
 */
public class MsgDetailAdapter extends InitDataAdapter<MsgCenterMsgBean> {

    public MsgDetailAdapter(Context _context,
                            ItemSelectListener<MsgCenterMsgBean> _iSelected,
                            View.OnClickListener _listener) {
        super(_context, 0, _iSelected, _listener);
    }

    @Override
    public int getAdapterViewId(int viewType) {
        return R.layout.item_msg_detail_layout;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, MsgCenterMsgBean data, int position) {
        MsgDetailViewHolder viewHolder = (MsgDetailViewHolder) holder;
        bindMessage(data, viewHolder);
    }


    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new MsgDetailViewHolder(view);
    }

    private void bindMessage(MsgCenterMsgBean data, MsgDetailViewHolder holder) {
        holder.dateView.setText(DateUtils.getIdentifyDate(data.getCreateTime()));
        holder.titleView.setText(data.getTitle());
        if (!TextUtils.isEmpty(data.getTitleColor())) {
            holder.titleView.setTextColor(Color.parseColor(data.getTitleColor()));
        }
        holder.contentView.setText(data.getContent());
        ImageLoader.displayImage(data.getImg(), holder.imageView);
        ImageLoader.displayImage(data.getImg(), holder.goodsImageView);

        switch (data.getBusinessType()) {

            case 1:
                //系统通知
                AnalyticsHelper.onEventMessage(context, "system");
                holder.imageView.setVisibility(View.GONE);
                holder.goodsImageView.setVisibility(View.GONE);
                break;

            case 2:
                //促销活动
                AnalyticsHelper.onEventMessage(context, "campaign");
                holder.imageView.setVisibility(View.VISIBLE);
                holder.goodsImageView.setVisibility(View.GONE);

                break;
            case 3:
                //议价留言
                AnalyticsHelper.onEventMessage(context, "message");
                holder.imageView.setVisibility(View.GONE);
                holder.goodsImageView.setVisibility(View.GONE);
                break;

            case 4:
                //店铺通知
                AnalyticsHelper.onEventMessage(context, "notice");
                holder.imageView.setVisibility(View.GONE);
                holder.goodsImageView.setVisibility(View.GONE);
                break;

            case 5:
                //审核消息
                AnalyticsHelper.onEventMessage(context, "verify");
                holder.imageView.setVisibility(View.GONE);
                holder.goodsImageView.setVisibility(View.GONE);
                break;

            case 6:
                //购物消息
                AnalyticsHelper.onEventMessage(context, "shopping");
                holder.imageView.setVisibility(View.GONE);
                String imageUrl6 = data.getImg();
                if (TextUtils.isEmpty(imageUrl6)) {
                    holder.goodsImageView.setVisibility(View.GONE);
                } else {
                    holder.goodsImageView.setVisibility(View.VISIBLE);
                }
                break;

            case 7:
                //订单提醒
                AnalyticsHelper.onEventMessage(context, "order");
                holder.imageView.setVisibility(View.GONE);
                String imageUrl7 = data.getImg();
                if (TextUtils.isEmpty(imageUrl7)) {
                    holder.goodsImageView.setVisibility(View.GONE);
                } else {
                    holder.goodsImageView.setVisibility(View.VISIBLE);
                }
                break;

            case 8:
                //发货提醒
                AnalyticsHelper.onEventMessage(context, "delivery");
                holder.imageView.setVisibility(View.GONE);
                holder.goodsImageView.setVisibility(View.GONE);
                break;

            case 9:
                //退货退款提醒
                AnalyticsHelper.onEventMessage(context, "return");
                holder.imageView.setVisibility(View.GONE);
                String imageUrl9 = data.getImg();
                if (TextUtils.isEmpty(imageUrl9)) {
                    holder.goodsImageView.setVisibility(View.GONE);
                } else {
                    holder.goodsImageView.setVisibility(View.VISIBLE);
                }
                break;

            case 10:
                //我的资产
                AnalyticsHelper.onEventMessage(context, "assets");
                holder.imageView.setVisibility(View.GONE);
                String imageUrl10 = data.getImg();
                if (TextUtils.isEmpty(imageUrl10)) {
                    holder.goodsImageView.setVisibility(View.GONE);
                } else {
                    holder.goodsImageView.setVisibility(View.VISIBLE);
                }
                break;

            default:
                holder.imageView.setVisibility(View.GONE);
                holder.goodsImageView.setVisibility(View.GONE);
                break;
        }

    }




    protected class MsgDetailViewHolder extends RecyclerView.ViewHolder {
        /**
         * 日期
         */
        private TextView dateView;

        /**
         * 细目：根据不同类型的消息有否标题
         */
        private TextView titleView;

        /**
         * 图片
         */
        private ImageView imageView;

        /**
         * 商品图片
         */
        private ImageView goodsImageView;

        /**
         * 详情
         */
        private TextView contentView;


        public MsgDetailViewHolder(View itemView) {
            super(itemView);
            dateView = (TextView) itemView.findViewById(R.id.msg_date);
            titleView = (TextView) itemView.findViewById(R.id.msg_title);
            imageView = (ImageView) itemView.findViewById(R.id.msg_image);
            goodsImageView = (ImageView) itemView.findViewById(R.id.msg_goods_image);
            contentView = (TextView) itemView.findViewById(R.id.msg_content);
        }

    }
}

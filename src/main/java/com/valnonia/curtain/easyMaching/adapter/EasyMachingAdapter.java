/*
 * Turns each EasyMaching.RowsBean into one row of the item_easy_maching_apply layout in a
 * RecyclerView list. One applyStatus, fixed when the adapter is built, decides which parts of
 * every row are shown. bindAdapterView fills the fields every row shares: apply time, requester
 * picture and description. It then hides or resets each status-dependent view and reveals only the
 * parts for status 1, 2 or 3. createViewHolder builds the ViewHolder2 that bindAdapterView casts
 * to, so all child views are looked up once per inflated item.
 */
package com.valnonia.curtain.easyMaching.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.curtain.R;
import com.valnonia.curtain.bean.EasyMaching;

import symelin.ItemSelectListener;

public class EasyMachingAdapter extends InitDataAdapter<EasyMaching.RowsBean> {

    /**
     * Set once in the constructor, and every row bound by this adapter uses the same value. Only
     * 1, 2 and 3 are handled; any other value leaves rows with just the shared fields and the
     * reset defaults.
     */
    private int applyStatus;

    /**
     * The item and click listeners go straight to the base class; applyStatus is kept for
     * bindAdapterView.
     */
    public EasyMachingAdapter(Context context, ItemSelectListener<EasyMaching.RowsBean> listener, int applyStatus, View.OnClickListener onClickListener) {
        super(context, 0, listener, onClickListener);
        this.applyStatus = applyStatus;
    }

    @Override
    public int getAdapterViewId(int viewType) {
        // Every view type gets the same layout, so viewType is not used.
        return R.layout.item_easy_maching_apply;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, EasyMaching.RowsBean item, int position) {
        // The cast holds because createViewHolder in this adapter returns only ViewHolder2.
        ViewHolder2 holder1 = (ViewHolder2) holder;
        //申请时间
        try {
            // Each of these lookups sits in its own try block, so a failure (for example a date
            // DateUtils cannot convert) is logged and binding still reaches the picture and name
            // below.
            holder1.applyTime.setText(DateUtils.covertDateToString(item.getOrderCreateTime(), DateUtils.DATE_FORMAT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //商户icon
        try {
            // The requirement picture URL goes through ImageUrlUtils.addImageSize with 350 before
            // ImageLoader loads it into the requester icon.
            ImageLoader.displayImage(ImageUrlUtils.addImageSize(item.getRequirePic(), 350), holder1.merchImage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //商户名字
        if (StringUtils2.StringNotNull(item.getRequireDesc())) {
            holder1.merchName.setText(item.getRequireDesc());
        } else {
            // Empty text is set explicitly because holders are reused: without it a row with no
            // description would keep the previous row's text.
            holder1.merchName.setText("");
        }



        // Reset step that runs before the status branches. A reused holder may still have another
        // row's visibility, so the tag is shown and the price label, money, status badge, cancel
        // reason, seller block and divider are hidden. The branches below then reveal only what
        // applies.
        holder1.cancelTag.setVisibility(View.VISIBLE);
        holder1.cancelTag.setVisibility(View.VISIBLE);
        holder1.rmbLabel.setVisibility(View.GONE);
        holder1.moneyText.setText("");
        holder1.statusText.setVisibility(View.GONE);
        holder1.cancelReasonLayout.setVisibility(View.GONE);
        holder1.sellerLayout.setVisibility(View.GONE);
        holder1.divider.setVisibility(View.GONE);


        if (applyStatus == 1) {
            // Unpriced rows only change the tag text; everything else stays as reset.
            holder1.cancelTag.setText("未定价");

        } else if (applyStatus == 2) {

            //已定价
            if (item.getMoney() > 0) {
                holder1.rmbLabel.setVisibility(View.VISIBLE);
                holder1.moneyText.setText(""+StringUtils2.addComma(item.getMoney()));
            }
                // Priced rows hide the tag and show the seller block and divider whether or not an
                // amount was shown.
                holder1.cancelTag.setVisibility(View.GONE);
                holder1.sellerLayout.setVisibility(View.VISIBLE);
                holder1.divider.setVisibility(View.VISIBLE);
                //商家icon
                try {
                    ImageLoader.displayImage(ImageUrlUtils.addImageSize(item.getPricePic(), 350), holder1.sellerImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //商家名字
                if (StringUtils2.StringNotNull(item.getPriceDesc())) {
                    holder1.sellerMerchName.setText(item.getPriceDesc());
                } else {
                    // With no price description, the seller line shows a fixed "no reply" text
                    // instead of staying empty.
                    holder1.sellerMerchName.setText("无回复");
                }


                //付款/未付款
                if (item.getOrderStatus() == 1) {
                    holder1.statusText.setVisibility(View.VISIBLE);
                    holder1.statusText.setText("未付款");
                    holder1.statusText.setBackgroundResource(R.drawable.shape_easy_maching_no_read);
                    holder1.statusText.setTextColor(Color.parseColor("#FF6000"));
                } else if (item.getOrderStatus() == 2) {
                    holder1.statusText.setVisibility(View.VISIBLE);
                    holder1.statusText.setText("已付款");
                    holder1.statusText.setBackgroundResource(R.drawable.shape_easy_maching_read);
                    holder1.statusText.setTextColor(Color.parseColor("#787878"));
                }

        } else if (applyStatus == 3) {
            // Cancelled rows reuse the tag for the cancelled label and always show the reason
            // line, with a "none" fallback when the reason is empty.
            holder1.cancelTag.setText("已取消");
            holder1.cancelReasonLayout.setVisibility(View.VISIBLE);
            if (StringUtils2.StringNotNull(item.getOrderCancelReason())) {
                holder1.cancelReasonText.setText("取消原因:  "+item.getOrderCancelReason());
            } else {
                holder1.cancelReasonText.setText("取消原因:  无");
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder2(view);
    }



    /**
     * Holds direct references to the row's child views so binding never searches the view tree.
     * The fields are package-private and are read directly by bindAdapterView.
     */
    public static class ViewHolder2 extends RecyclerView.ViewHolder {
        TextView applyTime;//申请时间
        TextView rmbLabel;//人民币符号
        TextView moneyText;//金额
        ImageView merchImage;//商户图标
        TextView merchName;//商户名字
        TextView cancelTag;
        TextView statusText;//付款/未付款状态
        RelativeLayout cancelReasonLayout;//取消原因布局
        TextView cancelReasonText;//取消原因
        View divider;
        LinearLayout sellerLayout;//商家信息布局
        ImageView sellerImage;//商家图标
        TextView sellerMerchName;//商家名字

        public ViewHolder2(View itemView) {
            super(itemView);
            // Each cast assumes the widget type declared in the layout; a mismatch throws
            // ClassCastException when the holder is created.
            applyTime = (TextView)itemView.findViewById(R.id.tv_apply_time);
            rmbLabel = (TextView)itemView.findViewById(R.id.tv_rmb);
            moneyText = (TextView)itemView.findViewById(R.id.tv_money);
            merchImage = (ImageView) itemView.findViewById(R.id.iv_merch);
            merchName = (TextView)itemView.findViewById(R.id.tv_merch_name);
            cancelTag = (TextView)itemView.findViewById(R.id.tv_is_cancel);
            statusText = (TextView)itemView.findViewById(R.id.tv_status);
            cancelReasonLayout = (RelativeLayout)itemView.findViewById(R.id.rl_cancel_reason);
            cancelReasonText = (TextView)itemView.findViewById(R.id.tv_cancel_reason);
            divider = itemView.findViewById(R.id.view_devide);
            sellerLayout = (LinearLayout)itemView.findViewById(R.id.ll_seller);
            sellerImage = (ImageView) itemView.findViewById(R.id.iv_seller_merch);
            sellerMerchName = (TextView)itemView.findViewById(R.id.tv_seller_merch_name);
        }
    }
}

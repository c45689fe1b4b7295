/*
 * Binds TopicMerch.RowsBean products to rows that show a picture, a name, a current price, a
 * struck-through market price, a sales progress bar and a status line. bindMerch first hides all
 * five status views, then shows the set chosen by topStatus, which the caller sets through
 * setTopStatus and which applies to every row: 0 shows the wait label, 1 the buy or sold-out
 * state, 2 the finished label. The sold percentage is computed from the sales and origin amounts
 * and drives both the progress bar and the status text.
 */
package com.valnonia.cms.cms.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.TopicMerch;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;

public class TopicAdapter extends InitDataAdapter<TopicMerch.RowsBean> {

    /**
     * Defaults to 0, so rows bind in the wait state until setTopStatus is called. setTopStatus
     * does not redraw, so rows already on screen change only when they are bound again.
     */
    private int topStatus;

    public TopicAdapter(Context context, symelin.ItemSelectListener<TopicMerch.RowsBean> onItemSelected) {
        // The 1 and the listener go to InitDataAdapter unchanged.
        super(context, 1, onItemSelected);
    }

    public void setTopStatus(int topStatus){
        this.topStatus = topStatus;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, TopicMerch.RowsBean merch, int position) {
        TopicViewHolder viewHolder = (TopicViewHolder) holder;
        // A null bean leaves the row as its previous binding left it.
        if (null != merch){
            bindMerch(viewHolder,merch);
        }
    }

    private void bindMerch(TopicViewHolder holder, TopicMerch.RowsBean merch) {
        // Every status view starts hidden, so a recycled row drops the state of its previous
        // product. The branches below then show only what their state needs.
        holder.finishedLabel.setVisibility(View.GONE);
        holder.noMoreMerch.setVisibility(View.GONE);
        holder.buyOldPriceIcon.setVisibility(View.GONE);
        holder.buyNow.setVisibility(View.GONE);
        holder.waitText.setVisibility(View.GONE);

        // Any exception while building the address or loading the image is printed and skipped, so
        // the rest of the row still binds.
        try {
            ImageLoader.displayImage(StringUtils2.getImgURL(merch.getTopicProductImage()),holder.merchImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null name leaves the text from the row's previous binding in place.
        if (merch.getProductCname() != null){
            holder.merchName.setText(merch.getProductCname());
        }
        String rmb = context.getString(AppResources.string.rmb);
        // Prices of zero or less clear the old text, so a recycled row does not keep the
        // previous price.
        if (merch.getTopicPrice() > 0){
            // The currency symbol is drawn at size 12 and the comma-grouped amount at 16, both in
            // orange, followed by "/unit" at 12 in grey. When the unit is null, "/件" is used
            // instead.
            SpannableBuilder builder = new SpannableBuilder();
            builder.addText(12, Color.parseColor("#FF6600"),rmb);
            builder.addText(16,Color.parseColor("#FF6600"),StringUtils2.addComma(merch.getTopicPrice()));
            if (merch.getUnit() != null){
                builder.addText(12,Color.parseColor("#999999"),"/" + merch.getUnit());
            }else {
                builder.addText(12,Color.parseColor("#999999"),"/件");
            }
            holder.nowPrice.setText(builder.toSpannableString());
        }else {
            holder.nowPrice.setText("");
        }

        // The market price is written as the symbol, a space and the comma-grouped amount. Zero or
        // less clears the text instead.
        if (merch.getMarketPrice() > 0){
            String price = rmb + " " + StringUtils2.addComma(merch.getMarketPrice());
            holder.oldPrice.setText(price);
        }else {
            holder.oldPrice.setText("");
        }

        // Both counts become floats before dividing, so the fraction survives until the cast to
        // int. For example, 30 sold of 120 gives 25, and 50 of 150 gives 33.33, which truncates to
        // 33.
        float value1 = (float) (merch.getSalesAmount() * 1.0);
        float value2 = (float) (merch.getOriginAmount() * 1.0);
        float percent = value1 / value2 * 100;
        int percentInt = (int) percent;
        holder.sellProgress.setProgress(percentInt);

        SpannableBuilder statusBuilder = new SpannableBuilder();
        // The purchase-limit prefix is added only for a positive limit. For example, limit 2 with
        // a null unit gives "每人限购2件,".
        if (merch.getLimitedAmount() > 0){
            statusBuilder.addText(11,Color.parseColor("#999999"),"每人限购");
            statusBuilder.addText(11,Color.parseColor("#999999"),String.valueOf(merch.getLimitedAmount()));
            if (merch.getUnit() != null){
                statusBuilder.addText(11,Color.parseColor("#999999"),merch.getUnit());
            }else {
                statusBuilder.addText(11,Color.parseColor("#999999"),"件");
            }
            statusBuilder.addText(11,Color.parseColor("#999999"),",");
        }
        // In the wait state the progress bar is INVISIBLE, so it keeps its space, and the status
        // line ends with the origin amount and unit, e.g. "限量100件". A topStatus other than 0, 1 or
        // 2 runs no branch, leaving maxBuyText and the progress bar as the previous binding set
        // them.
        if (topStatus == 0){
            //显示等待 进度条不显示
            holder.waitText.setVisibility(View.VISIBLE);
            holder.sellProgress.setVisibility(View.INVISIBLE);
            if (merch.getUnit() != null){
                statusBuilder.addText(11,Color.parseColor("#FF6600"),"限量"+merch.getOriginAmount() + merch.getUnit());
            }else {
                statusBuilder.addText(11,Color.parseColor("#FF6600"),"限量"+merch.getOriginAmount() + "件");
            }
            holder.maxBuyText.setText(statusBuilder.toSpannableString());

        }else if (topStatus == 1){
            //进度条显示 右显示比例和备注
            holder.sellProgress.setVisibility(View.VISIBLE);
            // Sales reaching or passing the origin amount count as sold out: the sold-out label
            // and the old-price icon are shown. Otherwise the buy-now view is shown.
            if (merch.getSalesAmount() >= merch.getOriginAmount()){
                //全部售完 this icon byOldPriceIcon is shown
                holder.noMoreMerch.setVisibility(View.VISIBLE);
                holder.buyOldPriceIcon.setVisibility(View.VISIBLE);
            }else {
                holder.buyNow.setVisibility(View.VISIBLE);
            }
            // The sold percentage is appended after any limit prefix. For example, limit 2 and 30
            // of 120 sold give "每人限购2件,已售25%".
            statusBuilder.addText(11,Color.parseColor("#FF6600"),"已售" + percentInt + "%");
            holder.maxBuyText.setText(statusBuilder.toSpannableString());

        }else if (topStatus == 2){//已结束
            //已结束 显示进度条 右显示百分比和备注 buyOldPriceIcon 显示
            holder.finishedLabel.setVisibility(View.VISIBLE);
            // In the finished state the progress bar and the old-price icon are shown alongside
            // the finished label, with the same sold-percentage text.
            holder.sellProgress.setVisibility(View.VISIBLE);
            holder.buyOldPriceIcon.setVisibility(View.VISIBLE);
            statusBuilder.addText(11,Color.parseColor("#FF6600"),"已售" + percentInt + "%");
            holder.maxBuyText.setText(statusBuilder.toSpannableString());
        }

    }

    @Override
    public int getAdapterViewId(int viewType) {
        return AppResources.layout.item_topic_with_progress;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new TopicViewHolder(view);
    }


    private class TopicViewHolder extends RecyclerView.ViewHolder{
        ImageView merchImage;
        TextView noMoreMerch;
        TextView finishedLabel;
        TextView merchName;

        TextView nowPrice;
        TextView oldPrice;

        TextView maxBuyText;
        ProgressBar sellProgress;
        TextView buyNow;
        ImageView buyOldPriceIcon;

        TextView waitText;

        public TopicViewHolder(View itemView) {
            super(itemView);
            merchImage = (ImageView) itemView.findViewById(AppResources.id.iv_merch);
            noMoreMerch = (TextView) itemView.findViewById(AppResources.id.tv_no_more_merch);
            finishedLabel = (TextView) itemView.findViewById(AppResources.id.tv_finish);
            //-- 名称 价格-- 现价  原价
            merchName = (TextView) itemView.findViewById(AppResources.id.tv_merch_name);
            nowPrice = (TextView) itemView.findViewById(AppResources.id.tv_now_price);
            oldPrice = (TextView) itemView.findViewById(AppResources.id.tv_old_price);
            // Sets the paint flags so the market price is always drawn with a line through it.
            oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            maxBuyText = (TextView) itemView.findViewById(AppResources.id.text_max_buy);
            sellProgress = (ProgressBar) itemView.findViewById(AppResources.id.pb_sell);

            buyNow = (TextView) itemView.findViewById(AppResources.id.tv_buy_now);
            buyOldPriceIcon = (ImageView) itemView.findViewById(AppResources.id.iv_buy_old_price);

            waitText = (TextView) itemView.findViewById(AppResources.id.tv_wait);
        }
    }
}

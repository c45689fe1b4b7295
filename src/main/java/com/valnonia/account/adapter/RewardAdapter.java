/*
 * Binds reward records into RecyclerView rows through the InitDataAdapter base class.
 * getAdapterViewId supplies the row layout, createViewHolder wraps the inflated row, and
 * bindAdapterView fills it from one RewardItems. Each row shows the prize image, name and issue
 * time, and maps the issue-way and mail-state codes to fixed labels.
 */
package com.valnonia.account.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.account.AccountResources.Id;
import com.valnonia.account.AccountResources.Layout;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.myreward.RewardItems;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;

public class RewardAdapter extends InitDataAdapter<RewardItems> {

    @Override
    public int getAdapterViewId(int viewType) {
        return Layout.items_my_reward;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holderView, RewardItems date, int position) {
        RewardViewHolder holder = (RewardViewHolder)holderView;

        // The stored image path goes through StringUtils2.getImgURL before it is loaded into the
        // icon.
        ImageLoader.displayImage(StringUtils2.getImgURL(date.getPrizeImgUrl()), holder.icon);


        holder.prizeName.setText(date.getPrizeName());
        holder.issueTime.setText("获奖时间: "+ DateUtils.covertDateToString(date.getIssueTime()));

        /**'领取方式 1 现场领取 2 平台邮寄'*/
        switch (date.getIssueWay()){
            case 1:
                holder.issueWay.setText("领取方式: 现场领取");
                break;
            case 2:
                holder.issueWay.setText("领取方式: 平台邮寄");
                break;
        }
        
        /**'是否领取 0，待发放 1已发放  2 奖励已作废'*/
        switch (date.getIsMail()){
            // Both the pending state and the voided state direct the user to customer service;
            // only state 1 reads as handed out.
            case 0:
                holder.status.setText("是否领取: 待发放,详情咨询客服");
                break;
            case 1:
                holder.status.setText("是否领取: 已发放");
                break;
            case 2:
                holder.status.setText("是否领取: 奖励已作废,详情咨询客服");
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View convertView, int viewType) {
        return new RewardViewHolder(convertView);
    }

    /**
     * The 0 and the null are passed unchanged to InitDataAdapter, along with the click listener.
     */
    public RewardAdapter(Context context, View.OnClickListener itemClickListener) {
        super(context, 0, null, itemClickListener);
    }

    /**
     * Finds the five row views once when the holder is created; bindAdapterView only sets their
     * contents.
     */
    private static class RewardViewHolder extends RecyclerView.ViewHolder{

        ImageView icon;
        TextView prizeName;
        TextView issueTime;
        TextView issueWay;
        TextView status;


        public RewardViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView)itemView.findViewById(Id.iv_prize);
            prizeName = (TextView)itemView.findViewById(Id.tv_prize_name);
            issueTime = (TextView)itemView.findViewById(Id.tv_prize_time);
            issueWay = (TextView)itemView.findViewById(Id.tv_prize_type);
            status = (TextView)itemView.findViewById(Id.tv_prize_status);
        }
    }
}

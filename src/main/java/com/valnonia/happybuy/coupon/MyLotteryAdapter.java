/*
 * Binds a read-only list of the user's lottery prizes, showing each one's name, product, quantity,
 * unit, grant time and image. Rows carry no selection state. Each MyLotteryHolder looks up its
 * views once, and bindAdapterView only fills them in.
 */
package com.valnonia.happybuy.coupon;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.MyLotteryResp;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.happybuy.AppResources;

/**
 * @desc 我的抽奖
 */
public class MyLotteryAdapter extends InitDataAdapter<MyLotteryResp> {


    @Override
    public int getAdapterViewId(int viewType) {
        return AppResources.ResLayout.item_my_lottery;
    }

    public MyLotteryAdapter(Context context, View.OnClickListener retryClickListener) {
        // The listener is handed to the base adapter; rows themselves get no click handling here.
        super(context, 0, null, retryClickListener);
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, MyLotteryResp item, int position) {
        MyLotteryHolder myHolder = (MyLotteryHolder) holder;
        myHolder.titleView.setText(item.getCouponName());
        myHolder.descView.setText(item.getProdName());
        myHolder.numView.setText("数量：" + item.getPrizeNum());
        myHolder.unitView.setText("单位：" + item.getUnit());
        // Grant time is formatted with the same DateUtils call that LotteryListAdapter uses, so
        // both lists show it the same way.
        myHolder.timeView.setText(DateUtils.covertDateToSpanceStringToHMS(item.getGrantTime()));
        ImageLoader.displayImage(item.getProdImage(), myHolder.imageView);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new MyLotteryHolder(view);
    }


    /**
     * Uses the same view ids as LotteryListAdapter's holder, minus the check box, so the
     * item_my_lottery layout must define each of them.
     */
    private static class MyLotteryHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView descView;
        private TextView numView;
        private TextView unitView;
        private TextView timeView;
        private ImageView imageView;

        public MyLotteryHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(AppResources.ResId.tv_lottery_title);
            descView = (TextView) view.findViewById(AppResources.ResId.tv_lottery_desc);
            numView = (TextView) view.findViewById(AppResources.ResId.tv_lottery_num);
            unitView = (TextView) view.findViewById(AppResources.ResId.tv_lottery_unit);
            timeView = (TextView) view.findViewById(AppResources.ResId.tv_lottery_time);
            imageView = (ImageView) view.findViewById(AppResources.ResId.iv_lottery);
        }
    }

}

/*
 * Shows lottery prize rows, each with a check box, and tracks which prizes are ticked.
 * selectedMap, keyed by coupon id, decides each box's state. bindAdapterView reads it, the box
 * click adds or removes the item and flips the item's selected flag, and a refreshing addAll seeds
 * it from items already flagged 1. getSelectedIds and getSelectedSize read the map for the caller.
 */
package com.valnonia.happybuy.coupon;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.LotrerytListBean;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.happybuy.AppResources;

import java.util.ArrayList;

public class LotteryListAdapter extends InitDataAdapter<LotrerytListBean> {

    /**
     * Keeps check state apart from the row views so a recycled row rebinds with the right state;
     * items sharing a coupon id share one entry.
     */
    private SparseArray<LotrerytListBean> selectedMap = new SparseArray<>();//缓存选中的数据，重新设置给adapter


    public LotteryListAdapter(Context context, View.OnClickListener listener) {
        super(context, 0, null, listener);
    }


    @Override
    public int getAdapterViewId(int viewType) {
        return AppResources.ResLayout.item_lottery_list;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, final LotrerytListBean item, int position) {

        LotteryListHolder myHolder = (LotteryListHolder) holder;
        myHolder.titleView.setText(item.getCouponName());
        myHolder.descView.setText(item.getProdName());
        myHolder.numView.setText("数量：" + item.getPrizeNum());
        myHolder.unitView.setText("单位：" + item.getUnit());
        myHolder.timeView.setText(DateUtils.covertDateToSpanceStringToHMS(item.getGrantTime()));
        ImageLoader.displayImage(item.getProdImage(), myHolder.imageView);
        // The box state comes from selectedMap on every bind, not from the item's own flag.
        if (selectedMap.get(item.getCouponId()) != null) {
            myHolder.checkView.setChecked(true);
        } else {
            myHolder.checkView.setChecked(false);
        }
        // The listener captures this row's item, so a new one is set on each bind to follow
        // recycled views. A click updates the box, the item flag and the map together without
        // notifying the adapter.
        myHolder.checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckedTextView checkedTextView = (CheckedTextView) v;
                LotrerytListBean lotrerytListBean = item;
                if (checkedTextView.isChecked()) {
                    checkedTextView.setChecked(false);
                    lotrerytListBean.setSelected(0);
                    selectedMap.remove(lotrerytListBean.getCouponId());
                } else {
                    lotrerytListBean.setSelected(1);
                    checkedTextView.setChecked(true);
                    selectedMap.put(lotrerytListBean.getCouponId(), lotrerytListBean);
                }
            }
        });


    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new LotteryListHolder(view);
    }


    /**
     * Only a refresh seeds the map from the new list; existing entries are not cleared first, so
     * earlier selections remain.
     */
    public void addAll(ArrayList<LotrerytListBean> list, boolean isRefresh) {
        super.addAll(list);
        if (isRefresh) {
            setSparseArray(list);
        }

    }

    private static class LotteryListHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView descView;
        private TextView numView;
        private TextView unitView;
        private TextView timeView;
        private ImageView imageView;
        private CheckedTextView checkView;

        public LotteryListHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(AppResources.ResId.tv_lottery_title);
            descView = (TextView) itemView.findViewById(AppResources.ResId.tv_lottery_desc);
            numView = (TextView) itemView.findViewById(AppResources.ResId.tv_lottery_num);
            unitView = (TextView) itemView.findViewById(AppResources.ResId.tv_lottery_unit);
            timeView = (TextView) itemView.findViewById(AppResources.ResId.tv_lottery_time);
            imageView = (ImageView) itemView.findViewById(AppResources.ResId.iv_lottery);
            checkView = (CheckedTextView) itemView.findViewById(AppResources.ResId.check_lottery);
        }
    }


    /**
     * Joins, in the map's ascending key order, the coupon ids of items still flagged 1 and drops
     * the trailing comma. For example, ids 5 and 9 give "5,9", and an empty map gives an empty
     * string.
     */
    public String getSelectedIds() {
        StringBuilder selectedBuilder = new StringBuilder();
        if (selectedMap != null) {
            for (int i = 0; i < selectedMap.size(); i++) {
                LotrerytListBean lotrerytListBean = selectedMap.get(selectedMap.keyAt(i));
                if (lotrerytListBean.getSelected() == 1) {
                    selectedBuilder.append(lotrerytListBean.getCouponId() + ",");
                }

            }
            if (selectedBuilder.length() > 0) {
                selectedBuilder.deleteCharAt(selectedBuilder.length() - 1);
            }
        }
        return selectedBuilder.toString();
    }

    /**
     * Counts map entries without checking each item's selected flag.
     */
    public int getSelectedSize() {
        return selectedMap.size();
    }

    /**
     * Adds each item flagged 1; items with any other flag are not removed if they are already
     * mapped.
     */
    public void setSparseArray(ArrayList<LotrerytListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            LotrerytListBean lotrerytListBean = list.get(i);
            if (lotrerytListBean.getSelected() == 1) {
                this.selectedMap.put(lotrerytListBean.getCouponId(), lotrerytListBean);
            }
        }
    }
}

/*
 * Binds a RecyclerView list of SettleSettleDay entries, one row each, through InitDataAdapter:
 * getAdapterViewId gives the row layout, createViewHolder wraps it in a DayViewHolder that caches
 * the two text views, and bindAdapterView writes the pay date with its weekday and the settle
 * amount with a 元 suffix.
 */
package com.valnonia.store.settle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.settle.SettleSettleDay;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.store.StoreResources;

public class SettleDayAdapter extends InitDataAdapter<SettleSettleDay>{
    public SettleDayAdapter(Context context, View.OnClickListener errorListener) {
        super(context, 2, null, errorListener);
    }

    @Override
    public int getAdapterViewId(int viewType) {
        return StoreResources.LayoutRes2.adapter_lyt_day_settle_accounts;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, SettleSettleDay settleDay, int i) {
        // The cast holds because createViewHolder returns a DayViewHolder for every view type.
        final DayViewHolder dayHolder = (DayViewHolder)holder;
        dayHolder.dateText.setText(settleDay.getOrderPayDate() + " " + settleDay.getWeek());
        dayHolder.amountText.setText(MoneyUtils.rahToStr(settleDay.getSettleAmount()) + "元");
    }


    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int itemViewType) {
        return new DayViewHolder(view);
    }

    private class DayViewHolder extends RecyclerView.ViewHolder{
        TextView dateText;
        TextView amountText;
        public DayViewHolder(View itemView) {
            super(itemView);
            // Both views are looked up once per holder, so each bind reuses them.
            dateText = (TextView)itemView.findViewById(StoreResources.IdRes2.txt_day);
            amountText= (TextView)itemView.findViewById(StoreResources.IdRes2.txt_money);
        }
    }
}

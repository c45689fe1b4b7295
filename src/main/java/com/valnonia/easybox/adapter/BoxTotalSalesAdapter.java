/*
 * Lists total sales entries, one row per BoxTotalSaleItemBean. Each row shows the amount, prefixed
 * by the currency unit string, and the date formatted by DateUtils.covertDateToString1. The
 * constructor passes null for all three trailing arguments to the base adapter.
 */
package com.valnonia.easybox.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.easybox.BoxTotalSaleItemBean;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.easybox.R;

public class BoxTotalSalesAdapter extends InitDataAdapter<BoxTotalSaleItemBean> {

    private int headViewHeight=0;
    public void setHeadViewHeight(int height){
        headViewHeight=height;
    }

    public BoxTotalSalesAdapter(Context context) {
        super(context, 1,null,null,null);
    }

    @Override
    public int getAdapterViewId(int type) {
        return R.layout.item_box_total_sales;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, BoxTotalSaleItemBean item, final int position) {
        // Casts and hands off to onBindDataToView, which does the actual text setting.
        TotalSalesHolder totalSalesHolder    = (TotalSalesHolder)holder;
        onBindDataToView(totalSalesHolder,item);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new TotalSalesHolder(view);
    }

    /**
     * A non-static inner class, so every holder keeps a reference to the enclosing adapter.
     */
    private class TotalSalesHolder extends RecyclerView.ViewHolder {

        private TextView salesView;
        private TextView timeView;

        public TotalSalesHolder(View itemView) {
            super(itemView);
            salesView =(TextView)itemView.findViewById(R.id.item_sales);
            timeView = (TextView)itemView.findViewById(R.id.item_time);
        }
    }

    public void onBindDataToView(TotalSalesHolder totalSalesHolder,BoxTotalSaleItemBean item) {
        // The currency unit text is joined directly before the converted fee, with no space
        // between them.
        totalSalesHolder.salesView.setText(context.getResources().getString(R.string.rmb_unit)+ MoneyUtils.rahToStr(item.getFee()));
        totalSalesHolder.timeView.setText(DateUtils.covertDateToString1(item.getDate()));
    }
}

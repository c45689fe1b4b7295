/*
 * Binds each SalesRangeBean to a row in item_chart_sales_range, showing the city name, buyer count
 * and order count. Rows alternate between a white and a zall_bg background, based on position.
 */
package com.valnonia.store.my.adapter;

import android.content.Context;

import com.valnonia.core.adapter.DataAdapter;
import com.valnonia.core.bean.store.my.SalesRangeBean;
import com.valnonia.store.R;

public class SalesRangeAdapter extends com.valnonia.core.adapter.DataAdapter<SalesRangeBean> {
    public SalesRangeAdapter(Context context) {
        super(context, R.layout.item_chart_sales_range);
    }

    @Override
    public void onBindDataToView(DataAdapter<SalesRangeBean>.ViewHolder2 viewHolder, SalesRangeBean salesRangeBean, int i) {
        // Even positions are white and odd positions are zall_bg, so rows 0, 2, 4 are white and
        // rows 1, 3 are shaded; both branches set a colour, so a reused row never keeps the wrong
        // one.
        if (i % 2 == 0) {
            viewHolder.getConvertView().setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            viewHolder.getConvertView().setBackgroundColor(context.getResources().getColor(R.color.zall_bg));
        }
        viewHolder.setText(R.id.tv_city, salesRangeBean.getCityName());
        viewHolder.setText(R.id.tv_buyer_num, String.valueOf(salesRangeBean.getBuyerCount()));
        viewHolder.setText(R.id.tv_order_num, String.valueOf(salesRangeBean.getOrderCount()));
    }
}

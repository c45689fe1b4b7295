/*
 * Binds sales-analysis rows into a three-column table (name, quantity, amount) in a RecyclerView.
 * The first row is a header: the fragment puts in a SalesAnalysis whose total sale count is a
 * negative marker, and bindRow uses that marker to write column titles instead of values.
 * analysisType, fixed at construction, picks which field fills the name column and whether the
 * quantity column shows. Row styling alternates by position.
 */
package com.valnonia.store.salesanalysis.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.businessherper.SalesAnalysis;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.store.StoreResources.ColorRes2;
import com.valnonia.store.StoreResources.IdRes2;
import com.valnonia.store.StoreResources.LayoutRes2;

public class SalesChartAdapter extends InitDataAdapter<SalesAnalysis> {

    /**
     * 0 shows rows by date, 1 by first-level category, 2 by product name; other values leave the
     * name column unset.
     */
    private int analysisType;

    public SalesChartAdapter(Context context, int analysisType, View.OnClickListener clickListener) {
        super(context, 0, null, clickListener);
        this.analysisType = analysisType;
    }

    @Override
    public int getAdapterViewId(int viewType) {
        // Every view type uses the same row layout, since the header is told apart only by its
        // position.
        return LayoutRes2.item_chart_sales;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, SalesAnalysis item, int position) {
        bindRow((SalesChartViewHolder) holder, item, position);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new SalesChartViewHolder(view);
    }

    private void bindRow(SalesChartViewHolder holder, SalesAnalysis data, int position) {
        // Odd positions are white and even ones light grey, so the header at 0 and every other row
        // share the grey.
        if(position % 2 == 1) {
            holder.rootView.setBackgroundColor(0xFFFFFFFF);
        } else {
            holder.rootView.setBackgroundColor(0xFFF8F8F8);
        }
        // The header row gets larger 14sp text in its own colour; data rows use 13sp. Both
        // branches set size and colour, which keeps a recycled view from carrying the other style
        // over.
        if(position == 0) {
            holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.numberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.amountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.nameView.setTextColor(context.getResources().getColor(ColorRes2.color_del_textdefault));
            holder.numberView.setTextColor(context.getResources().getColor(ColorRes2.color_del_textdefault));
            holder.amountView.setTextColor(context.getResources().getColor(ColorRes2.color_del_textdefault));
        } else {
            holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            holder.numberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            holder.amountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            holder.nameView.setTextColor(context.getResources().getColor(ColorRes2.color_store_text1));
            holder.numberView.setTextColor(context.getResources().getColor(ColorRes2.color_store_text1));
            holder.amountView.setTextColor(context.getResources().getColor(ColorRes2.color_store_text1));
        }

        // Name is set for every row, header included; for the header, the switch below overwrites
        // it.
        if (analysisType == 0) {
            holder.nameView.setText(data.getDateStr());
        } else if (1 == analysisType) {
            holder.nameView.setText(data.getFirstLevelCategoryName());
        } else if (2 == analysisType) {
            holder.nameView.setText(data.getProductCname());
        }

        if(position != 0) {
            // The quantity is turned into a string before replaceNull, and the amount is prefixed
            // with a yuan sign.
            holder.numberView.setText(StringUtils2.replaceNull(data.getTotalSaleNum() + ""));
            holder.amountView.setText("¥" + MoneyUtils.doubleToString(data.getTotalSaleAmount()));
            // Date rows have no quantity column.
            if (analysisType == 0) {
                holder.numberView.setVisibility(View.GONE);
            } else {
                holder.numberView.setVisibility(View.VISIBLE);
            }
        } else {
            // the header row carries a negative marker in totalSaleNum
            switch (data.getTotalSaleNum().intValue()) {
                case -1:
                    holder.nameView.setText("日期");
                    holder.amountView.setText("销售金额");
                    holder.numberView.setVisibility(View.GONE);
                    break;
                case -2:
                    holder.nameView.setText("商品分类");
                    holder.numberView.setText("品类数量");
                    holder.amountView.setText("销售金额");
                    holder.numberView.setVisibility(View.VISIBLE);
                    break;
                case -3:
                    holder.nameView.setText("商品名称");
                    holder.numberView.setText("数量");
                    holder.amountView.setText("销售金额");
                    holder.numberView.setVisibility(View.VISIBLE);
                    break;
                default:
                    holder.numberView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Holds the row's root layout and its three text columns, looked up once by id.
     */
    private static class SalesChartViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout rootView;

        private final TextView nameView;

        private final TextView numberView;

        private final TextView amountView;

        public SalesChartViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(IdRes2.tv0);
            numberView = (TextView) itemView.findViewById(IdRes2.tv1);
            amountView = (TextView) itemView.findViewById(IdRes2.tv2);
            rootView = (RelativeLayout) itemView.findViewById(IdRes2.ll_root);
        }
    }
}

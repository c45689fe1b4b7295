/*
 * Binds interest records to list rows. Each row shows the interest for one bill after a plus
 * symbol, the running interest total after its label, and the creation date. There is no item
 * select listener; only a click listener is passed to the base adapter.
 */
package com.valnonia.account.credit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valnonia.account.AccountResources;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.credit.CreditRateListItem;
import com.valnonia.core.utils.MoneyUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 利息记录item
 */
public class CreditRateAdapter extends InitDataAdapter<CreditRateListItem>{

    /**
     * Dates are shown with dots, for example 2020.01.31, unlike the dash format used for
     * adjustment history.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());

    /**
     * Passes null as the item select listener, so rows have no per-item selection callback from
     * this adapter.
     */
    public CreditRateAdapter(Context context, View.OnClickListener mOnClickListener){
        super(context, 0, null,mOnClickListener);
    }

    @Override
    public int getAdapterViewId(int position) {
        return AccountResources.Layout.adapter_credit_rate;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, final CreditRateListItem item, int position) {
        CreditRateViewHolder viewHolder = (CreditRateViewHolder) holder;
        // The add symbol is joined directly to MoneyUtils' text for the bill interest, with no
        // space between them.
        viewHolder.rateText.setText(context.getString(AccountResources.String.credit_symbol_add) + MoneyUtils.rahToStr(String.valueOf(item.getUserBillsInterest())));
        viewHolder.totalText.setText(context.getString(AccountResources.String.credit_rate_all) + MoneyUtils.rahToStr(String.valueOf(item.getUserBillsSumInterest())));
        // createTime goes through Date(long), so it is read as milliseconds since the epoch.
        viewHolder.dateText.setText(dateFormat.format(new Date(item.getCreateTime())));
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new CreditRateViewHolder(view);
    }

    /**
     * Caches the three text views for one row so that binding does no id lookups.
     */
    private class CreditRateViewHolder  extends RecyclerView.ViewHolder{

        /**
         * 利息
         */
        TextView rateText;

        /**
         * 日期
         */
        TextView dateText;

        /**
         * 利息总额
         */
        TextView totalText;

        public CreditRateViewHolder(View itemView) {
            super(itemView);
            rateText = (TextView) itemView.findViewById(AccountResources.Id.text_rate);
            dateText = (TextView) itemView.findViewById(AccountResources.Id.text_date);
            totalText = (TextView) itemView.findViewById(AccountResources.Id.text_total);
        }
    }
}

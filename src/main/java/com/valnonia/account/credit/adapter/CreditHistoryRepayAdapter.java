/*
 * Binds repaid credit records to rows of the shared repay-select layout. Each row shows the paid
 * amount after the currency symbol, the order code after its label, and a fixed "already repaid"
 * status. The layout's checkbox is hidden when the holder is created, so these rows cannot be
 * selected.
 */
package com.valnonia.account.credit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valnonia.account.AccountResources;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.credit.CreditHistoryRepayItem;
import com.valnonia.core.utils.MoneyUtils;

import symelin.ItemSelectListener;

/**
 * 已清偿信用额度
 */
public class CreditHistoryRepayAdapter extends InitDataAdapter<CreditHistoryRepayItem>{

    /**
     * Passes both the item select listener and the click listener to the base adapter; this class
     * does not use them itself.
     */
    public CreditHistoryRepayAdapter(Context context, ItemSelectListener<CreditHistoryRepayItem> selectListener, View.OnClickListener mOnClickListener){
        super(context, 0, selectListener,mOnClickListener);
    }

    @Override
    public int getAdapterViewId(int position) {
        return AccountResources.Layout.adapter_credit_repay_select;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, final CreditHistoryRepayItem item, int position) {
        CreditHistoryRepayViewHolder viewHolder = (CreditHistoryRepayViewHolder) holder;
        // The currency symbol is read from resources on each bind and joined to the amount with no
        // space.
        String string = context.getResources().getString(AccountResources.String.rmb);
        viewHolder.moneyText.setText(string + MoneyUtils.rahToStr(String.valueOf(item.getPaymentMoney())));
        viewHolder.orderNoText.setText(context.getString(AccountResources.String.credit_order_so_code) + item.getSoCode());
        // Every row gets the same repaid text, whatever the item's own state.
        viewHolder.statusText.setText(context.getString(AccountResources.String.credit_already_repay));
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new CreditHistoryRepayViewHolder(view);
    }

    private class CreditHistoryRepayViewHolder  extends RecyclerView.ViewHolder{
        TextView moneyText;

        TextView orderNoText;

        TextView statusText;

        public CreditHistoryRepayViewHolder(View itemView) {
            super(itemView);
            moneyText = (TextView) itemView.findViewById(AccountResources.Id.money);
            orderNoText = (TextView) itemView.findViewById(AccountResources.Id.order_no);
            statusText = (TextView) itemView.findViewById(AccountResources.Id.order_status);
            // The layout is shared with CreditRepaySelectAdapter, so its checkbox is hidden here
            // once, when the row is created.
            View checkBox = itemView.findViewById(AccountResources.Id.check);
            checkBox.setVisibility(View.GONE);
        }
    }
}

/*
 * Binds outstanding credit repayment items to rows where each one can be ticked for repayment. For
 * any list type except HISTORY, the row shows a checkbox image that reflects the item's selected
 * flag. Tapping the checkbox reports the item to a separate select listener. The caller handles
 * that event and calls checkAll to change the flags; rows change only when they are bound again.
 * Each row also shows the amount, the order code, and either an overdue label or the number of
 * days left.
 */
package com.valnonia.account.credit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.account.AccountResources;
import com.valnonia.account.credit.CreditListType;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.credit.CreditRepayItem;
import com.valnonia.core.utils.MoneyUtils;

import symelin.ItemSelectListener;

public class CreditRepaySelectAdapter extends InitDataAdapter<CreditRepayItem> {

    /**
     * Fixed at construction; HISTORY rows hide the checkbox and get no tap handler.
     */
    private CreditListType listType;

    /**
     * This listener comes from a different package than the one passed to the base adapter. It is
     * used only for checkbox taps, while the other one goes to the base class for row selection.
     */
    private com.valnonia.component.listener.ItemSelectListener<CreditRepayItem> selectListener;

    public CreditRepaySelectAdapter(Context context, CreditListType listType, ItemSelectListener<CreditRepayItem> itemListener, com.valnonia.component.listener.ItemSelectListener<CreditRepayItem> selectListener, View.OnClickListener mOnClickListener){
        super(context, 0, itemListener,mOnClickListener);
        this.listType = listType;
        this.selectListener = selectListener;
    }

    @Override
    public int getAdapterViewId(int position) {
        return AccountResources.Layout.adapter_credit_repay_select;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, final CreditRepayItem item, int position) {
        CreditRepaySelectViewHolder viewHolder = (CreditRepaySelectViewHolder) holder;
        // In HISTORY mode the checkbox is only hidden, and this adapter never reads or changes the
        // selected flag.
        if(listType == CreditListType.HISTORY) {
            viewHolder.checkBox.setVisibility(View.GONE);
        } else {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            // The image comes only from the item's flag, so a change to the flag shows up after
            // the row is bound again.
            if (item.isSelected()) {
                viewHolder.checkBox.setImageResource(AccountResources.Drawable.checkbox_selected);
            } else {
                viewHolder.checkBox.setImageResource(AccountResources.Drawable.checkbox_normal);
            }
        }
            // The currency symbol is joined to the amount with no space, as in
            // CreditHistoryRepayAdapter.
            String string = context.getResources().getString(AccountResources.String.rmb);
            viewHolder.moneyText.setText(string + MoneyUtils.rahToStr(String.valueOf(item.getPaymentMoney())));
            viewHolder.orderNoText.setText(context.getString(AccountResources.String.credit_order_so_code) + item.getSoCode());

            //status 是否逾期，1：逾期，0：非逾期
            if (item.getIsOutDate() == 1) {
                viewHolder.statusText.setTextColor(0xffff6600);
                viewHolder.statusText.setText(context.getString(AccountResources.String.credit_already_overdue));
            } else {
                viewHolder.statusText.setTextColor(0xff666666);
                String string1 = context.getString(AccountResources.String.credit_rate_day_left);
                viewHolder.statusText.setText(String.format(string1, item.getDays()));
            }

        // The handler is set again on each bind, so a recycled row always reports the item it
        // currently shows.
        if (listType != CreditListType.HISTORY) {
            viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null select listener, checkbox taps do nothing.
                    if (selectListener != null) {
                        selectListener.itemSelect(item);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new CreditRepaySelectViewHolder(view);
    }

    private class CreditRepaySelectViewHolder  extends RecyclerView.ViewHolder{
        ImageView checkBox;

        TextView moneyText;

        TextView orderNoText;

        TextView statusText;

        public CreditRepaySelectViewHolder(View itemView) {
            super(itemView);
            checkBox = (ImageView) itemView.findViewById(AccountResources.Id.check);
            moneyText = (TextView) itemView.findViewById(AccountResources.Id.money);
            orderNoText = (TextView) itemView.findViewById(AccountResources.Id.order_no);
            statusText = (TextView) itemView.findViewById(AccountResources.Id.order_status);
        }
    }

    /**
     * Sets the selected flag on each item in the base adapter's list without notifying the list,
     * so the caller must refresh the views to show the change.
     */
    public void checkAll(boolean isSelect){
        for(CreditRepayItem item : list){
            item.setSelected(isSelect);
        }
    }
}

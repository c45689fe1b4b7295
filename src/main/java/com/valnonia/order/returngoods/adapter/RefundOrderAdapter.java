/*
 * Shows refund orders as list rows for either party: the overrides give one row layout for every
 * viewType, a RefundHolder per row view, and per-item binding that fills six text fields. The
 * holder finds its views once, so binding only sets text and re-attaches the detail button's
 * listener. Row taps go to the itemClick handed to InitDataAdapter, while detail-button taps go to
 * detailListener, so one refund can be opened two ways.
 */
package com.valnonia.order.returngoods.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.core.bean.returngoods.RefundOrder;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.order.OrderResources;

import symelin.OnRecycleItemClickListener;

/**
 * Refund (return) orders of a buyer or seller: code, status, shop, amount and apply time; the row
 * and its detail button open the refund.
 */
public class RefundOrderAdapter extends InitDataAdapter<RefundOrder> {

    /**
     * Decides which contact the name field shows; any value other than SELL shows the shop.
     */
    private final UserTypeEnum userType;
    /**
     * May be null, in which case detail-button taps do nothing.
     */
    private final ItemSelectListener<RefundOrder> detailListener;

    public RefundOrderAdapter(Context context, UserTypeEnum userType, View.OnClickListener emptyClick,
                              ItemSelectListener<RefundOrder> detailListener, OnRecycleItemClickListener<RefundOrder> itemClick) {
        super(context, 0, itemClick, emptyClick, emptyClick);
        this.userType = userType;
        this.detailListener = detailListener;
    }

    @Override
    public int getAdapterViewId(int viewType) {
        // Every viewType maps to this one layout, so every row's view has the ids RefundHolder
        // looks up.
        return OrderResources.Layout.adapter_refund_order;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        return new RefundHolder(itemView);
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, final RefundOrder item, int position) {
        // The cast holds because createViewHolder always returns a RefundHolder.
        RefundHolder refundHolder = (RefundHolder) holder;
        refundHolder.code.setText(item.getSoRefundCode());
        // Codes statusName does not know leave the status field blank instead of failing.
        refundHolder.status.setText(statusName(item.getStatus()));
        // A buyer sees the shop; a seller sees the buyer's phone.
        refundHolder.name.setText(userType == UserTypeEnum.SELL ? item.getCustomerPhone() : item.getStallsName());
        refundHolder.money.setText(StringUtils2.addComma(item.getTotalMoney()));
        refundHolder.time.setText(item.getApplyTime());
        // A fresh listener is set on every bind because holders are recycled; it captures this
        // call's item, so a reused holder never opens the order it showed before.
        refundHolder.detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailListener != null) {
                    detailListener.itemSelect(item);
                }
            }
        });
    }

    /** Same status codes as the refund success screen. */
    private static String statusName(int status) {
        // Codes 1 to 4 run from awaiting the merchant's confirmation to return completed, 11 is a
        // buyer cancellation and 12 a merchant refusal; any other code, e.g. 5, returns an empty
        // string.
        switch (status) {
            case 1:
                return "待商家确认";
            case 2:
                return "待商家退款";
            case 3:
                return "待买家确认";
            case 4:
                return "退货完成";
            case 11:
                return "买家取消";
            case 12:
                return "商家拒绝退货";
            default:
                return "";
        }
    }

    /**
     * Static, so a holder keeps no reference to the adapter; the six lookups run once per row
     * view.
     */
    private static class RefundHolder extends RecyclerView.ViewHolder {
        TextView code;
        TextView status;
        TextView name;
        TextView money;
        TextView time;
        TextView detail;

        RefundHolder(View itemView) {
            super(itemView);
            code = (TextView) itemView.findViewById(OrderResources.Id.refund_code);
            status = (TextView) itemView.findViewById(OrderResources.Id.refund_status);
            name = (TextView) itemView.findViewById(OrderResources.Id.refund_name);
            money = (TextView) itemView.findViewById(OrderResources.Id.refund_money);
            time = (TextView) itemView.findViewById(OrderResources.Id.refund_time);
            detail = (TextView) itemView.findViewById(OrderResources.Id.refund_detail);
        }
    }
}

/*
 * Lists refund orders in adapter_refund_order rows. The buyer flag, set in the constructor or
 * later by role, decides whether the name column shows the stall or the customer's phone. addAll
 * supports paging by appending to the list the adapter was given.
 */
package com.valnonia.ui.mime.returngoods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.returngoods.RefundOrder;
import com.valnonia.core.utils.StringUtils2;

import java.util.List;

/**
 * Refund orders: code, status, amount and apply time; the buyer (role "0") sees the stall, the
 * seller the buyer's phone. A tap on the row opens the refund (the list's item click).
 */
public class RefundOrderAdapter extends BaseAdapter {
    private List<RefundOrder> orders;
    private Context context;
    private boolean buyer;

    /**
     * buyer picks the name column until setmRole changes it.
     */
    public RefundOrderAdapter(List<RefundOrder> orders, Context context, boolean buyer) {
        this.orders = orders;
        this.context = context;
        this.buyer = buyer;
    }

    /**
     * Role "0" means buyer; any other value, including null, means seller. The rows are not
     * redrawn here, so the caller must refresh them.
     */
    public void setmRole(String role) {
        this.buyer = "0".equals(role);
    }

    /**
     * Appends to the list passed to the constructor, which must be non-null and modifiable.
     */
    public void addAll(List<RefundOrder> more) {
        orders.addAll(more);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return orders == null ? 0 : orders.size();
    }

    @Override
    public RefundOrder getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_refund_order, parent, false);
        }
        RefundOrder item = getItem(position);
        ((TextView) convertView.findViewById(R.id.refund_code)).setText(item.getSoRefundCode());
        ((TextView) convertView.findViewById(R.id.refund_status)).setText(statusName(item.getStatus()));
        ((TextView) convertView.findViewById(R.id.refund_name)).setText(buyer ? item.getStallsName() : item.getCustomerPhone());
        ((TextView) convertView.findViewById(R.id.refund_money)).setText(StringUtils2.addComma(item.getTotalMoney()));
        ((TextView) convertView.findViewById(R.id.refund_time)).setText(item.getApplyTime());
        return convertView;
    }

    /** The refund status codes of the refund screens. */
    private static String statusName(int status) {
        // Example: status 3 gives the buyer-confirm text, while an unknown code such as 5 gives an
        // empty status.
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
}

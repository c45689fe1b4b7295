/*
 * Wraps the shared list adapter so that its button callbacks reach one OrderActionListener, keyed
 * by button type. It starts with an empty list that addAll and removeAll change later.
 */
package com.valnonia.ui.order;

import android.content.Context;

import com.valnonia.core.bean.orderlist.Order;

import java.util.ArrayList;

/**
 * The order list rows of newv's adapter, with their buttons handed to an OrderActionListener.
 */
public class OrderListAdapter extends com.valnonia.newv.orderlist.adapter.OrderListAdapter {

    public OrderListAdapter(Context context, final boolean isBuyerRole, final OrderActionListener listener) {
        // The role string is "0" for a buyer and "1" otherwise.
        super(context, new ArrayList<Order>(), 0, isBuyerRole ? "0" : "1");
        setIClickBtn(new IClickBtn() {
            @Override
            public void clickBtn(int type, String role, Order order) {
                // indexOf finds the tapped order by equals in the current list and gives -1 if it
                // is absent. That index goes on to the listener.
                int position = getList().indexOf(order);
                switch (type) {
                    // Closing from the list passes fromOut false to the cancel handler.
                    case CLOSE:
                        listener.onCancelClick(order, false);
                        break;
                    case SEND:
                        listener.onSendClick(order.getOrderId(), String.valueOf(order.getOrderStatus()),
                                order.getDeliveryType(), position);
                        break;
                    case PAY:
                        listener.onPayClick(order);
                        break;
                    case CHECK_TAKE:
                        listener.onTakeClick(order);
                        break;
                    case GO_TO_STALL_DETAIL:
                        listener.onStoreClick(order.getStallsId());
                        break;
                    // Logistics falls through to the detail case, so both buttons open the order
                    // detail. Button types not listed are ignored.
                    case CHECK_LOGITICS:
                    case SHOW_DETAIL:
                        listener.onOrderDetailClick(order, isBuyerRole, position);
                        break;
                }
            }

            @Override
            public void gotoMerchDetail(String merchId) {
                listener.onMerchClick(merchId);
            }

            @Override
            public void gotoStallDetail(String stallsId) {
                listener.onStoreClick(stallsId);
            }
        });
    }

    public void addAll(ArrayList<Order> orders) {
        addDatas(orders);
    }

    public void removeAll() {
        // Clears the adapter's own list in place and redraws, so the list shows no rows until
        // addAll runs.
        getList().clear();
        notifyDataSetChanged();
    }

    /** The rows show no delay state, so a granted delay only redraws the list. */
    public void updateDelayReceiveStatus(String orderId) {
        notifyDataSetChanged();
    }
}

/*
 * Order-level callbacks are passed as Object, so list rows and the detail screen can hand in their
 * own order beans through one interface. Ids go as strings.
 */
package com.valnonia.ui.order;

/**
 * Actions on an order card of the order lists and the order detail screen.
 */
public interface OrderActionListener {
    /**
     * Receives the merchandise id as a string; ProductAdapter converts a numeric id with
     * String.valueOf.
     */
    void onMerchClick(String productId);

    void onStoreClick(String storeId);

    void onCommentClick(Object order, boolean fromBtn);

    /**
     * position is the row index in the caller's list; OrderListAdapter computes it with indexOf,
     * so it is -1 when the order is not in the list.
     */
    void onSendClick(String orderId, String orderStatus, String sendType, int position);

    void onPayClick(Object order);

    void onTakeClick(Object order);

    /**
     * From OrderListAdapter, isRole carries the buyer-role flag the adapter was built with.
     */
    void onOrderDetailClick(Object order, boolean isRole, int position);

    void onCancelClick(Object order, boolean fromOut);

    void onMoenyBack(Object order);

    void onCallServiceClick(Object order);

    void onReBuyClick(Object order);

    void onMerchBack(Object order);

    void onDelayReceive(Object order);
}

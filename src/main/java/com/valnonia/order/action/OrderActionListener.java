/*
 * Callback contract an order screen implements so that each order control can report a tap to its
 * host. Most handlers receive the whole order as the generic ORDER. Cancel, detail and comment
 * taps also carry the UserTypeEnum role of the viewer, remark editing passes only the order id and
 * new text, and the two store handlers take a store id, one as a String and one as a long.
 */
package com.valnonia.order.action;

import com.valnonia.core.enums.UserTypeEnum;

public interface OrderActionListener<ORDER> {
    void onCallServiceClick(ORDER order);

    void onCancelClick(ORDER order, UserTypeEnum role);

    void onEditRemark(String orderId, String remark);

    void onMerchantClick(String storeId);

    void onOrderDetailClick(ORDER order, UserTypeEnum role);

    void onReBuyClick(ORDER order);

    void onMerchBack(ORDER order);

    void orderPriceEdit(ORDER order);

    void orderPriceEditRecord(ORDER order);

    void onCommentClick(ORDER order, UserTypeEnum role);

    /**
     * Sending takes the order id, its status and its delivery type rather than the whole order.
     */
    void onSendClick(long orderId, String orderStatus, int sendType);
    /**
     * 点击发起退款
     */
    void onMoneyBack(ORDER order);

    void onDelayReceive(ORDER order);

    void onTakeClick(ORDER order);
    /**
     * 点击付款
     */
    void onPayClick(ORDER order);

    void onStoreClick(long storeId);
}

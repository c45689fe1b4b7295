/*
 * View contract for order actions: it supplies the order, refund and total-money values and
 * receives each finished action's result.
 */
package com.valnonia.happybuy.order;

import com.valnonia.core.ui.BaseActivity;
import com.valnonia.happybuylibs.bean.order.CancelInfo;

public interface OrderActionView extends BaseActivity {

    String getOrderId();

    String getRefundId();

    String getTotalMoney();

    void doSomeThingEnd(String orderId, OrderPresenterType type, CancelInfo info);
}

/*
 * Callbacks an order list row fires when one of its action buttons is tapped; each one receives
 * the order shown in that row.
 */
package com.valnonia.happybuy.order;

import com.valnonia.happybuylibs.bean.order.HappyBuyOrderList;

public interface OrderClickListener {
     void onCancelClick(HappyBuyOrderList order);
     void onReBuyClick(HappyBuyOrderList order);
     void onPayClick(HappyBuyOrderList order);
     void onTakeClick(HappyBuyOrderList order);
     void onMoenyBack(HappyBuyOrderList order);
     void onMerchBack(HappyBuyOrderList order);
}

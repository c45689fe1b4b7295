/*
 * Callback that hands a clicked settlement day and the user's type to the code that opens that
 * day's order details.
 */
package com.valnonia.store.settle.callback;

import com.valnonia.core.bean.settle.SettleOrderDay;
import com.valnonia.core.enums.UserTypeEnum;

/**
 * 跳转到订单详情列表的接口
 */

public interface OrderDetailClickListener {
    void onOrderDetailClick(SettleOrderDay orderDay,UserTypeEnum userTypeEnum);
}

/*
 * OrderBuysAdapter calls this with its own order and the BuyBean of the tapped row.
 */
package com.valnonia.ui.order;

import com.valnonia.core.bean.BuyBean;
import com.valnonia.core.bean.OrderBean;

/**
 * Click on the message (remark) field of an order on the settlement screen.
 */
public interface RemarkClickListener {
    void onWordClick(OrderBean orderBean, BuyBean buy);
}

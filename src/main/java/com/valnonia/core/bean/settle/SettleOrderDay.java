/*
 * Holds one settled order's figures as read-only data: identifiers, line items, money totals and
 * settlement state, all exposed through getters only. No setter or constructor assigns the fields,
 * so an instance keeps Java defaults (null, 0, 0.0) until its fields are filled reflectively, for
 * example by a JSON mapper.
 */
package com.valnonia.core.bean.settle;

import com.valnonia.core.bean.orderlist.MerchDetails;
import java.util.ArrayList;

public class SettleOrderDay {
    private String orderId;
    private int orderType;
    private ArrayList<MerchDetails> details;
    private int isQuickOrder;
    private int payType;
    private String code;
    /**
     * The money total and the item count are kept as text, while the delivery fee and the settle
     * amount are doubles, so callers must parse these strings before doing arithmetic with the
     * numeric fields.
     */
    private String sumMoney;
    private String totalCount;
    private double orderDeliveryFee;
    private int settleStatus;
    /** When the order was settled, in milliseconds (the adapter formats it as a date). */
    private long settleTime;
    private double settleAmount;
    private int orderStatus;

    public String getOrderId() {
        return orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public ArrayList<MerchDetails> getDetails() {
        return details;
    }

    public int getIsQuickOrder() {
        return isQuickOrder;
    }

    public int getPayType() {
        return payType;
    }

    public String getCode() {
        return code;
    }

    public String getSumMoney() {
        return sumMoney;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public double getOrderDeliveryFee() {
        return orderDeliveryFee;
    }

    public int getSettleStatus() {
        return settleStatus;
    }

    public long getSettleTime() {
        return settleTime;
    }

    public double getSettleAmount() {
        return settleAmount;
    }

    public int getOrderStatus() {
        return orderStatus;
    }
}

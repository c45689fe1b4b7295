/*
 * Gives each settlement list filter an int code. toString is overridden to return that code as
 * text, so "0", "1" or "2" is what callers see and what initSettleStatus parses, not the constant
 * names.
 */
package com.valnonia.store.settle.enums;

/**
 * 在结算列表中的订单状态
 */

public enum  SettleOrderStatus {
    ALL(0),//所有
    DONE(1),//已结算
    TO_SETTLE(2);//未结算

    private int mValue;
    private SettleOrderStatus(int value) {
        this.mValue = value;
    }

    /**
     * Compares case-insensitively against each constant's numeric text, so "2" gives TO_SETTLE;
     * null or any other string returns default_status unchanged.
     */
    public static SettleOrderStatus initSettleStatus(String str_status,SettleOrderStatus default_status) {
        if(ALL.toString().equalsIgnoreCase(str_status)) {
            default_status = ALL;
        }
        else if(DONE.toString().equalsIgnoreCase(str_status)) {
            default_status = DONE;
        }
        else if(TO_SETTLE.toString().equalsIgnoreCase(str_status)) {
            default_status = TO_SETTLE;
        }

        return default_status;
    }

    public int intValue() {
        return mValue;
    }

    @Override
    public String toString() {
        return String.valueOf(this.mValue);
    }
}

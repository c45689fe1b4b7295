/*
 * Maps the settlement filter to the integer code that is sent as text in launch and request
 * parameters, and turns such a code string back into a status.
 */
package com.valnonia.ui.settle;

/**
 * 结算订单状态
 *
 */
public enum SettleOrderStatus {

    ALL(0),      //全部
    DONE(1),     //已结算
    TO_SETTLE(2); //待结算
    private int mValue = 0;

    private SettleOrderStatus(int mValue) {
        this.mValue = mValue;
    }

    public int intValue() {
        return mValue;
    }

    @Override
    public String toString() {
        return String.valueOf(mValue);
    }

    /**
     * Matches type against "0", "1" and "2" ignoring case; a null or unmatched type returns the
     * given status unchanged, so "3" with ALL yields ALL.
     */
    public static SettleOrderStatus initSettleStatus(String type,SettleOrderStatus status){
        if (ALL.toString().equalsIgnoreCase(type)) {
            status = ALL;
        }else if (DONE.toString().equalsIgnoreCase(type)){
            status = DONE;
        }else if (TO_SETTLE.toString().equalsIgnoreCase(type)){
            status = TO_SETTLE;
        }
        return status;
    }
}

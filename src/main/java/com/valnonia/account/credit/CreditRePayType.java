/*
 * Lists the credit repayment record states with their numeric codes, and maps a code string back
 * to one of them.
 */
package com.valnonia.account.credit;

import android.text.TextUtils;

/**
 * 信用额度使用记录状态值
 * （1：未还款数据，2：已逾期数据）
 */
public enum CreditRePayType {
    /**
     * 1：未还款数据
     */
    UN_REPAY(1),
    /**
     * 1：已还款数据
     */
    HAS_REPAY(1),
    /**
     * 2：已逾期数据
     */
    OVERDUE(2),
    ;



    private int mValue;

    CreditRePayType(int value) {
        this.mValue = value;
    }

    /**
     * Returns the numeric code as text; getRepayType matches incoming strings against this value.
     */
    public String toString() {
        return String.valueOf(mValue);
    }


    /**
     * Checks the constants in declaration order and keeps the first match; a null, empty or
     * unmatched type returns defaultType.
     */
    public static CreditRePayType getRepayType(String type, CreditRePayType defaultType){
        CreditRePayType status=defaultType;
        if(!TextUtils.isEmpty(type)){
            if(type.equalsIgnoreCase(UN_REPAY.toString())){
                status=UN_REPAY;
            }else if(type.equalsIgnoreCase(HAS_REPAY.toString())){
                status=HAS_REPAY;
            }else if(type.equalsIgnoreCase(OVERDUE.toString())){
                status=OVERDUE;
            }
        }
        return  status;
    }
}

/*
 * Lists the credit usage record filters with their numeric codes, and maps a code string back to
 * one of them.
 */
package com.valnonia.account.credit;

import android.text.TextUtils;

/**
 * 信用额度使用记录状态值
 * 1：近7日刚还款数据，2：近30日已还款数据，3：所有数据，4：历史记录数据
 */
public enum CreditListType {
    /**
     * 1：近7日刚还款数据
     */
    SEVEN(1),
    /**
     * 2：近30日已还款数据
     */
    MONTH(2),
    /**
     * 3：所有数据
     */
    ALL(3),
    /**
     * 4：历史记录数据
     */
    HISTORY(4),
    ;



    private int mValue;

    CreditListType(int value) {
        this.mValue = value;
    }

    /**
     * Returns the numeric code as text, for example "3" for ALL; getListType compares against this
     * value.
     */
    public String toString() {
        return String.valueOf(mValue);
    }


    /**
     * Compares type with each constant's code string in declaration order, so "4" gives HISTORY; a
     * null, empty or unmatched type returns defaultType.
     */
    public static CreditListType getListType(String type, CreditListType defaultType){
        CreditListType status=defaultType;
        if(!TextUtils.isEmpty(type)){
            if(type.equalsIgnoreCase(SEVEN.toString())){
                status=SEVEN;
            }else if(type.equalsIgnoreCase(MONTH.toString())){
                status=MONTH;
            }else if(type.equalsIgnoreCase(ALL.toString())){
                status=ALL;
            }else if(type.equalsIgnoreCase(HISTORY.toString())){
                status=HISTORY;
            }
        }
        return  status;
    }
}

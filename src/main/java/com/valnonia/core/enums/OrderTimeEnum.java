/*
 * Order time ranges where ALL holds 2, IN_THREE_MONTH 0 and BEFORE_THREE_MONTH 1, so declaration
 * order does not follow the numbers; toString yields the number as text.
 */
package com.valnonia.core.enums;

import android.text.TextUtils;

public enum OrderTimeEnum {

    /**
     * 全部
     */
    ALL(2),

    /**
     * 三个月内
     */
    IN_THREE_MONTH(0),

    /**
     * 三个月前
     */
    BEFORE_THREE_MONTH(1),

    ;

    private int mValue;

    OrderTimeEnum(int value) {
        mValue = value;
    }

    public int intValue() {
        return mValue;
    }

    @Override
    public String toString() {
        return String.valueOf(mValue);
    }

    /**
     * Matches the number text, e.g. "0" gives IN_THREE_MONTH and "2" gives ALL; null, empty or
     * other text returns defaultExport.
     */
    public static OrderTimeEnum getOrderTime(String timeKey, OrderTimeEnum defaultExport) {
        OrderTimeEnum local = defaultExport;
        if (!TextUtils.isEmpty(timeKey)) {
            if (timeKey.equalsIgnoreCase(ALL.toString())) {
                local =  ALL;
            } else if (timeKey.equalsIgnoreCase(IN_THREE_MONTH.toString())) {
                local =  IN_THREE_MONTH;
            }
            else if (timeKey.equalsIgnoreCase(BEFORE_THREE_MONTH.toString())) {
                local =  BEFORE_THREE_MONTH;
            }
        }
       return local;
    }
}

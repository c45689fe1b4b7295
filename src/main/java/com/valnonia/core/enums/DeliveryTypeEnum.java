/*
 * Delivery modes where NORMAL holds 2 and BUYER_TAKE holds 1, so ordinal() and intValue() differ;
 * toString gives the number as text, which the getType overloads match against.
 */
package com.valnonia.core.enums;

import android.text.TextUtils;

/**
 * Function:配送方式类型
 */

public enum DeliveryTypeEnum {
    /**
     * 物流配送
     */
    NORMAL(2),
    /**
     * 现场自取
     */
    BUYER_TAKE(1);;

    private int mType;

    DeliveryTypeEnum(int type) {
        mType = type;
    }

    public int intValue() {
        return mType;
    }

    @Override
    public String toString() {
        return String.valueOf(mType);
    }

    /**
     * Matches "2" or "1" without regard to case. Null, empty or any other text returns the
     * caller's defaultType.
     */
    public static DeliveryTypeEnum getType(String type, DeliveryTypeEnum defaultType) {
        if (!TextUtils.isEmpty(type)) {
            if (type.equalsIgnoreCase(NORMAL.toString())) {
                defaultType =  NORMAL;
            } else if (type.equalsIgnoreCase(BUYER_TAKE.toString())) {
                defaultType =  BUYER_TAKE;
            }
        }
        return defaultType;
    }

    /**
     * Falls back to NORMAL, so null, "" and "3" all give NORMAL, and only "1" gives BUYER_TAKE.
     */
    public static DeliveryTypeEnum getType(String type) {
        DeliveryTypeEnum defaultType = NORMAL;
        return getType(type, defaultType);
    }
}

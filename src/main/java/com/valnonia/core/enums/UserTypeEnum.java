/*
 * User kinds are stored as integer codes. Parsing a string recognises only the buyer and seller
 * codes and otherwise returns a fallback, which is BUY by default.
 */
package com.valnonia.core.enums;

import android.text.TextUtils;

/**
 * 用户类型
 * 1 卖, 0 买, 2 未建店, 4 身份认证
 */
public enum UserTypeEnum {
    BUY(0),
    SELL(1),
    NOSTORE(2),
    IDENTITY_AUTH(4);

    private int mValue;

    UserTypeEnum(int value) {
        mValue = value;
    }

    public int intValue() {
        return mValue;
    }

    @Override
    public String toString() {
        return String.valueOf(mValue);
    }


    public static UserTypeEnum getUserType(String userType) {
        return getUserType(userType, UserTypeEnum.BUY);
    }

    /**
     * Null or empty input returns defaultType, and so do "2" and "4", so they never give NOSTORE
     * or IDENTITY_AUTH. Input is not trimmed, so " 1" also falls back.
     */
    public static UserTypeEnum getUserType(String userType, UserTypeEnum defaultType) {
        if (!TextUtils.isEmpty(userType)) {
            if (userType.equalsIgnoreCase(UserTypeEnum.SELL.toString())) {
                defaultType = UserTypeEnum.SELL;
            } else if (userType.equalsIgnoreCase(UserTypeEnum.BUY.toString())) {
                defaultType = UserTypeEnum.BUY;
            }
        }

        return defaultType;

    }

}

/*
 * Verification page kinds, each with a display label and a numeric code from 1 to 3, with a lookup
 * from code to kind that falls back to a default chosen by the caller.
 */
package com.valnonia.core.enums;

public enum VerifyPageTypeEnum {
    REGISTER_WITH_MOBILE("注册", 1),
    REGISTER_WITH_WX("绑定示例商城账号", 2),
    RETRIEVE_PWD("密码重置", 3);
    private String name;
    private int type;

    VerifyPageTypeEnum(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    /**
     * For example, 3 gives RETRIEVE_PWD, while 0 or 4 returns defaultType as passed, possibly
     * null.
     */
    public static VerifyPageTypeEnum getType(int type, VerifyPageTypeEnum defaultType) {
        if (type == REGISTER_WITH_MOBILE.getType()) {
            defaultType = REGISTER_WITH_MOBILE;
        } else if (type == REGISTER_WITH_WX.getType()) {
            defaultType = REGISTER_WITH_WX;
        } else if (type == RETRIEVE_PWD.getType()) {
            defaultType = RETRIEVE_PWD;
        }

        return defaultType;
    }
}

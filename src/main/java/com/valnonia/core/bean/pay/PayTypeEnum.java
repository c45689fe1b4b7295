/*
 * Pairs each payment type with a numeric code and a display label. Look a type up by initValue(),
 * not ordinal(), because the declaration order (4, 5, 7, 6, 2, 3) does not follow the codes.
 */
package com.valnonia.core.bean.pay;

public enum PayTypeEnum {
    PAY_ZH(4,"余额支付"),
    PAY_YL_WEB(5,"银联web"),
    PAY_WX(7,"微信"),
    PAY_ZFB(6,"支付宝"),
    PAY_CREDIT(2,"白条"),
    PAY_QUICK(3,"快捷支付");

    private int value;
    private String name;

    PayTypeEnum(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int initValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}

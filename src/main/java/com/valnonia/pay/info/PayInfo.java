/*
 * Carries a string id and an int type; TYPE_PAY_SUCCESS gives the type value 1 a named constant,
 * also returned by the static getTypePaySuccess.
 */
package com.valnonia.pay.info;

public class PayInfo {

    public static final int TYPE_PAY_SUCCESS=1;
    String id;
    int type;

    public PayInfo(String id, int type) {
        this.id = id;
        this.type = type;
    }

    /**
     * Leaves id null and type 0, which does not equal TYPE_PAY_SUCCESS until setType is called.
     */
    public PayInfo() {

    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static int getTypePaySuccess() {
        return TYPE_PAY_SUCCESS;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

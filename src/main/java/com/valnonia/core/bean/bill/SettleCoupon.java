/*
 * A mutable holder for the coupon chosen at settlement: its id, name, description, whether one is
 * in use, and a used count. There is no parceling or validation, and unset fields keep the Java
 * defaults of 0, null or false.
 */
package com.valnonia.core.bean.bill;

public class SettleCoupon {
    private long usedCouId;
    private String usedCouName;
    private String usedCouDesc;
    /**
     * Set independently of usedCouId; nothing here keeps the two consistent.
     */
    private boolean useCou;
    private int usedNum;

    public long getUsedCouId() {
        return usedCouId;
    }

    public void setUsedCouId(long usedCouId) {
        this.usedCouId = usedCouId;
    }

    public String getUsedCouName() {
        return usedCouName;
    }

    public void setUsedCouName(String usedCouName) {
        this.usedCouName = usedCouName;
    }

    public String getUsedCouDesc() {
        return usedCouDesc;
    }

    public void setUsedCouDesc(String usedCouDesc) {
        this.usedCouDesc = usedCouDesc;
    }

    public boolean isUseCou() {
        return useCou;
    }

    public void setUseCou(boolean useCou) {
        this.useCou = useCou;
    }

    public int getUsedNum() {
        return usedNum;
    }

    public void setUsedNum(int usedNum) {
        this.usedNum = usedNum;
    }
}

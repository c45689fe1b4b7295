/*
 * Holds one store spend-and-save tier sent by the server: a store activity id, four money amounts
 * and a display description, each with a plain getter and setter. Equality and hashCode use the id
 * and the four amounts but not fullMinusDesc. Two tiers that differ only in their description
 * therefore compare equal and hash alike, while toString still prints all six fields. MerchDetail
 * keeps a list of these in its fullMinus field.
 */
package com.valnonia.core.bean.merchDetail;

/**
 * 多项满减类【服务器下发】
 */
public class FullDecreaseEntity {


    /**
     * activityStoreId : 98
     * fullMoney : 20000.0
     * minusMoney : 2000.0
     * shippingCarAllowance : 500.0
     * storePayAllowance : 1000.0
     */

    private long activityStoreId;
    /**
     * The amounts are doubles, so values such as 20000.0 are held in binary floating point;
     * nothing in this class rounds them.
     */
    private double fullMoney;
    private double minusMoney;
    private double shippingCarAllowance;
    private double storePayAllowance;
    /**
     * 满减的应用描述
    */
    private String fullMinusDesc;





    public String getFullMinusDesc() {
        return fullMinusDesc;
    }

    public void setFullMinusDesc(String fullMinusDesc) {
        this.fullMinusDesc = fullMinusDesc;
    }

    public long getActivityStoreId() {
        return activityStoreId;
    }

    public void setActivityStoreId(long activityStoreId) {
        this.activityStoreId = activityStoreId;
    }

    public double getFullMoney() {
        return fullMoney;
    }

    public void setFullMoney(double fullMoney) {
        this.fullMoney = fullMoney;
    }

    public double getMinusMoney() {
        return minusMoney;
    }

    public void setMinusMoney(double minusMoney) {
        this.minusMoney = minusMoney;
    }

    public double getShippingCarAllowance() {
        return shippingCarAllowance;
    }

    public void setShippingCarAllowance(double shippingCarAllowance) {
        this.shippingCarAllowance = shippingCarAllowance;
    }

    public double getStorePayAllowance() {
        return storePayAllowance;
    }

    public void setStorePayAllowance(double storePayAllowance) {
        this.storePayAllowance = storePayAllowance;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FullDecreaseEntity that = (FullDecreaseEntity) o;

        // Double.compare is used rather than == so that NaN equals NaN and 0.0 differs from -0.0,
        // which matches the bit patterns hashed in hashCode.
        if (activityStoreId != that.activityStoreId) return false;
        if (Double.compare(that.fullMoney, fullMoney) != 0) return false;
        if (Double.compare(that.minusMoney, minusMoney) != 0) return false;
        if (Double.compare(that.shippingCarAllowance, shippingCarAllowance) != 0) return false;
        return Double.compare(that.storePayAllowance, storePayAllowance) == 0;

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // The 64-bit id is folded into 32 bits by XORing its high and low halves; for id 98 the
        // high half is 0, so result starts at 98. Each amount is then turned into its raw bits,
        // folded the same way and mixed in as 31 * result + bits.
        result = (int) (activityStoreId ^ (activityStoreId >>> 32));
        temp = Double.doubleToLongBits(fullMoney);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(minusMoney);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(shippingCarAllowance);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(storePayAllowance);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // fullMinusDesc is wrapped in single quotes, so a null description prints as 'null'.
        return "FullDecreaseEntity{" +
                "activityStoreId=" + activityStoreId +
                ", fullMoney=" + fullMoney +
                ", minusMoney=" + minusMoney +
                ", shippingCarAllowance=" + shippingCarAllowance +
                ", storePayAllowance=" + storePayAllowance +
                ", fullMinusDesc='" + fullMinusDesc + '\'' +
                '}';
    }
}

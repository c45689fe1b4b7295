/*
 * Holds three coupon counts, one per coupon state, with a toString for logging.
 */
package com.valnonia.core.bean;

public class CouponListCount {
    private int passCount;
    private int unuseCount;
    private int usedCount;

    /**
     * Prints all three counts; for example, counts of 1, 4 and 2 give "CouponListCount
     * [passCount=1, unuseCount=4, usedCount=2]".
     */
    @Override
    public String toString() {
        return "CouponListCount [passCount=" + passCount + ", unuseCount="
                + unuseCount + ", usedCount=" + usedCount + "]";
    }

    public int getPassCount() {
        return passCount;
    }

    public void setPassCount(int passCount) {
        this.passCount = passCount;
    }

    public int getUnuseCount() {
        return unuseCount;
    }

    public void setUnuseCount(int unuseCount) {
        this.unuseCount = unuseCount;
    }

    public int getUsedCount() {
        return usedCount;
    }

    public void setUsedCount(int usedCount) {
        this.usedCount = usedCount;
    }

}

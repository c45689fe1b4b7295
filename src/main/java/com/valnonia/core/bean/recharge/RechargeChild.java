/*
 * One recharge tier: the amount recharged, the amount given, ids and a selection flag.
 */
package com.valnonia.core.bean.recharge;

public class RechargeChild {
    public double rechargeMoney;
    long startTime;
    long createTime;
    public long id;
    public double giveMoney;

    public boolean isSelected;

    public long activityId;


    public RechargeChild() {
    }

    /**
     * The long arguments widen to the double fields.
     */
    public RechargeChild(long rechargeMoney, long giveMoney) {
        this.rechargeMoney = rechargeMoney;
        this.giveMoney = giveMoney;
    }

    /**
     * The cast truncates toward zero, so 99.9 gives 99.
     */
    public int getrechargeMoney() {
        return (int) rechargeMoney;
    }

}

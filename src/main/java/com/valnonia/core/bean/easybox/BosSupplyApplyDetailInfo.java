/*
 * Keeps a Serializable copy of the values of a BoxSupplyApplyDetail. The only constructor reads
 * twelve values through that object's getters: timestamps as longs, status, type and change codes
 * as ints, two double amounts and a name string. After construction the copy no longer depends on
 * the source, and because the fields are private it changes only through its own setters.
 */
package com.valnonia.core.bean.easybox;

import java.io.Serializable;

public class BosSupplyApplyDetailInfo  implements Serializable {
    private long setTime;
    private int changeType;
    private long completeTime;
    private int status;
    private long replenishmentId;
    private double surplusValue;
    private int type;
    private long wantTime;
    private long createTime;
    private double totalValue;

    public String getReplenishmentName() {
        return replenishmentName;
    }

    private String replenishmentName ;

    /**
     * No no-arg constructor exists, so every instance starts from a BoxSupplyApplyDetail. Passing
     * null throws NullPointerException at the first getter call. Values are copied once, so later
     * changes to obj do not reach this copy.
     */
    public BosSupplyApplyDetailInfo(BoxSupplyApplyDetail obj) {
        this.setTime = obj.getSetTime();
        this.changeType = obj.getChangeType();
        this.completeTime = obj.getCompleteTime();
        this.status = obj.getStatus();
        this.replenishmentId = obj.getReplenishmentId();
        this.surplusValue = obj.getSurplusValue();
        this.type = obj.getType();
        this.wantTime = obj.getWantTime();
        this.createTime = obj.getCreateTime();
        this.totalValue = obj.getTotalValue();
        this.replenishmentName = obj.getReplenishmentName();
        this.cancelTime = obj.getCancelTime();
    }

    public long getSetTime() {
        return setTime;
    }

    public void setSetTime(long setTime) {
        this.setTime = setTime;
    }

    public int getChangeType() {
        return changeType;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public long getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(long completeTime) {
        this.completeTime = completeTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getReplenishmentId() {
        return replenishmentId;
    }

    public void setReplenishmentId(long replenishmentId) {
        this.replenishmentId = replenishmentId;
    }

    public double getSurplusValue() {
        return surplusValue;
    }

    public void setSurplusValue(double surplusValue) {
        this.surplusValue = surplusValue;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getWantTime() {
        return wantTime;
    }

    public void setWantTime(long wantTime) {
        this.wantTime = wantTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(double totalValue) {
        this.totalValue = totalValue;
    }

    public long getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(long cancelTime) {
        this.cancelTime = cancelTime;
    }

    /**
     * cancelTime and replenishmentName are declared after the methods that use them. Field order
     * has no effect here, because the constructor assigns both before any getter can run.
     */
    private long cancelTime;


    public void setReplenishmentName(String replenishmentName) {
        this.replenishmentName = replenishmentName;
    }
}

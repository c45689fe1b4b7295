/*
 * Holds the header of a supply application (ids, several long timestamps, status and type codes,
 * total and surplus values and a replenishment name) on top of CommonListMode, which is typed to
 * hold BoxSupplyApplyDetailListItem rows. The only constructor forwards a single item to the
 * superclass, so an instance cannot be made without one. The header fields are filled in
 * afterwards through setters.
 */
package com.valnonia.core.bean.easybox;

import com.valnonia.core.bean.base.CommonListMode;

public class BoxSupplyApplyDetail extends CommonListMode<BoxSupplyApplyDetailListItem>{


    /**
     * All times here are long values kept as received; none is converted or compared with another
     * in this class.
     */
    private long orderId;
    private long payTime;
    private long setTime;
    private long completeTime;
    private long cancelTime;
    private int status;
    private long replenishmentId;

    /**
     * totalValue and surplusValue are independent doubles; nothing here keeps surplusValue at or
     * below totalValue.
     */
    private double totalValue;
    private double surplusValue;
    private int type;
    private int changeType;
    private long wantTime;
    private long createTime;
    private String replenishmentName;

    /**
     * Requires an item argument; a null item is handed unchanged to the CommonListMode
     * constructor, whose handling decides the outcome.
     */
    public BoxSupplyApplyDetail(BoxSupplyApplyDetailListItem addCart) {
        super(addCart);
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(long cancelTime) {
        this.cancelTime = cancelTime;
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

    public String getReplenishmentName() {
        return replenishmentName;
    }

    public void setReplenishmentName(String replenishmentName) {
        this.replenishmentName = replenishmentName;
    }

    /**
     * FEE_TYPE_ADD and FEE_TYPE_SUB are the plain int codes 1 and 2; code comparing against them
     * should use these names rather than the literals.
     */
    public static final int FEE_TYPE_ADD = 1;

    public static final int FEE_TYPE_SUB = 2;

}

/*
 * One activity a product belongs to: its topic id, a current value, the chosen discount type, and
 * an ActivityHeadRule holding the full-cut and full-gift rules to choose from. Only getters,
 * setters and a debug string act on it.
 */
package com.valnonia.core.bean.cart;

public class MerchActivityEntity {
    /**
     * topicId : 2015208
     * current : 0
     */

    private long topicId;
    private int current;
    /**
     * 是否参与上述的优惠活动(每个商品满减类型只能存在一种，如需选择赠送活动，则value为该赠送ID，
     * 如选择满减活动，那么value为满减活动)
     * 一般为固定值（目前仅能支持选取其中一种活动参与，不选则为-1）
     */
    private int fullSubtractType;

    public ActivityHeadRule getActivityHeadRule() {
        return activityHeadRule;
    }

    public void setActivityHeadRule(ActivityHeadRule activityHeadRule) {
        this.activityHeadRule = activityHeadRule;
    }

    /**
     * An entity whose type is never set holds 0 here; the value -1 has to be set explicitly.
     */
    public int getFullSubtractType() {
        return fullSubtractType;
    }

    public void setFullSubtractType(int fullSubtractType) {
        this.fullSubtractType = fullSubtractType;
    }
    //满减 和赠送的集合
    private ActivityHeadRule activityHeadRule;

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    @Override
    public String toString() {
        // Prints only topicId and current; the rule holder and the discount type are not shown.
        return "MerchActivityEntity{" +
                "topicId=" + topicId +
                ", current=" + current +
                ", topicReduceVOList=" +
                '}';
    }
}

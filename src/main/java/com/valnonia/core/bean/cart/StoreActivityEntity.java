/*
 * Groups one store's promotion data for the cart: the available full-reduction rules, the products
 * they apply to, and the rule currently chosen for full reduction and for consumption gifts. It is
 * a plain mutable bean whose status ints and selected-rule references are set independently, so
 * nothing here ties a status of 1 to a non-null selected rule or checks that a selected rule
 * appears in topicReduceVOList; any agreement between them depends on the code that sets them.
 */
package com.valnonia.core.bean.cart;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺限时抢购活动信息
 */
public class StoreActivityEntity {

    private long stallId;   //所在店铺id
    private ActivityHeadRule activityHeadRule; //赠品券规则使用字段
    private int isTopic;     //是否有限时活动
    private int fullCutStatus;    //满减活动状态 1-选中 0-不选中
    private long stallMixedBatchNum; //店铺混批数量
    private long topicId;    //限时活动的id
    private int stallSupportMixed;  //是否支持混批 1-支持 0-不支持
    private boolean isStrideStall;  //是否跨店铺
    private boolean isLast;   //是否为最后一个
    private boolean isStallTopic;    //是否有店铺满减活动
    /**
     * Declared as ArrayList rather than List, so its setter only accepts an ArrayList while merchs
     * below takes any List; both stay null until set.
     */
    private ArrayList<ActivityRuleEntity> topicReduceVOList;  //店铺满减活动列表
    private List<MerchRootEntity> merchs; // 满减商品列表
    /**
     * Null until a rule is set; a fullCutStatus of 0 does not clear it, since the two are separate
     * fields.
     */
    private ActivityRuleEntity selectedFullCutRule;  //选中的满减
    private int giftForConsumptionStatus;    //消费赠送 1-选中 0-不选中
    private ActivityRuleEntity selectedGiftForConsumption;  //选中的消费赠送

    public long getStallId() {
        return stallId;
    }

    public void setStallId(long stallId) {
        this.stallId = stallId;
    }

    public int getGiftForConsumptionStatus() {
        return giftForConsumptionStatus;
    }

    public void setGiftForConsumptionStatus(int giftForConsumptionStatus) {
        this.giftForConsumptionStatus = giftForConsumptionStatus;
    }

    public ActivityHeadRule getActivityHeadRule() {
        return activityHeadRule;
    }

    public void setActivityHeadRule(ActivityHeadRule activityHeadRule) {
        this.activityHeadRule = activityHeadRule;
    }

    public ActivityRuleEntity getSelectedGiftForConsumption() {
        return selectedGiftForConsumption;
    }

    public void setSelectedGiftForConsumption(ActivityRuleEntity selectedGiftForConsumption) {
        this.selectedGiftForConsumption = selectedGiftForConsumption;
    }

    public int getFullCutStatus() {
        return fullCutStatus;
    }

    public void setFullCutStatus(int fullCutStatus) {
        this.fullCutStatus = fullCutStatus;
    }

    public ActivityRuleEntity getSelectedFullCutRule() {
        return selectedFullCutRule;
    }

    public void setSelectedFullCutRule(ActivityRuleEntity selectedFullCutRule) {
        this.selectedFullCutRule = selectedFullCutRule;
    }

    public boolean isStrideStall() {
        return isStrideStall;
    }

    public void setStrideStall(boolean strideStall) {
        isStrideStall = strideStall;
    }

    /**
     * Set and read like every other flag here; no method in this class derives it from the
     * entity's position in any list.
     */
    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public int getStallSupportMixed() {
        return stallSupportMixed;
    }

    public void setStallSupportMixed(int stallSupportMixed) {
        this.stallSupportMixed = stallSupportMixed;
    }

    public long getStallMixedBatchNum() {
        return stallMixedBatchNum;
    }

    public void setStallMixedBatchNum(long stallMixedBatchNum) {
        this.stallMixedBatchNum = stallMixedBatchNum;
    }

    public boolean isStallTopic() {
        return isStallTopic;
    }

    public void setStallTopic(boolean stallTopic) {
        isStallTopic = stallTopic;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public int getIsTopic() {
        return isTopic;
    }

    public void setIsTopic(int isTopic) {
        this.isTopic = isTopic;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result affect this
     * entity.
     */
    public ArrayList<ActivityRuleEntity> getTopicReduceVOList() {
        return topicReduceVOList;
    }

    public void setTopicReduceVOList(ArrayList<ActivityRuleEntity> topicReduceVOList) {
        this.topicReduceVOList = topicReduceVOList;
    }

    public List<MerchRootEntity> getMerchs() {
        return merchs;
    }

    /**
     * Stores the caller's list reference; this is the list that toString prints.
     */
    public void setMerchs(List<MerchRootEntity> merchs) {
        this.merchs = merchs;
    }

    /**
     * Only isTopic and the merchs list appear; printing merchs calls toString on each
     * MerchRootEntity, so the output grows with the number of products.
     */
    @Override
    public String toString() {
        return "StoreActivityEntity{" +
                "isTopic=" + isTopic +
                ", topicReduceVOList=" +
                ", merchs=" + merchs +
                '}';
    }
}

/*
 * Groups one activity of the cart response. It holds the flag for whether it is an operated topic,
 * the rules it offers, the stores under it, its id, its selection state, a full-cut status code
 * and the full-cut rule chosen. It is plain state with getters and setters. The getters return the
 * stored lists and rule object themselves, so a caller editing them edits this entity.
 */
package com.valnonia.core.bean.cart;

import java.util.List;

/**
 * Function :运营的活动实体类和其他活动实体类
 */

public class CartActivityEntity {
    /**
     * 是否为营运活动  如果为0的话则为营运活动
     */
    private int isTopic;

    /**
     * 营运的优惠活动
     */
    private List<ActivityRuleEntity> topicReduceVOList;

    /**
     * 该运营活动之下的店铺
     */
    private List<StoreRootEntity> storeVOList;
    /**
     * 运营活动的id
     */
    private long topicId;
    /**
     * 运营活动是否被选中
     */
    private int isSelected;
    /**
     * 满减状态 （0：满减活动完全没达标； 1：正确达标； 2： 优惠券满减失效 ；3：部分不参与满减； 4：满减正常参与）
     */
    private int fullCutStatus;
    /**
     * 已选中的满减规则
     */
    private ActivityRuleEntity selectedFullCutRule;

    /**
     * Holds one of the status codes listed on the field. Nothing here checks the range, so any int
     * that is set is kept.
     */
    public int getFullCutStatus() {
        return fullCutStatus;
    }

    public void setFullCutStatus(int fullCutStatus) {
        this.fullCutStatus = fullCutStatus;
    }

    public ActivityRuleEntity getSelectedFullCutRule() {
        return selectedFullCutRule;
    }

    /**
     * Stores the given rule reference as it is, without checking that it belongs to
     * topicReduceVOList.
     */
    public void setSelectedFullCutRule(ActivityRuleEntity selectedFullCutRule) {
        this.selectedFullCutRule = selectedFullCutRule;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    /**
     * An unset isTopic stays 0, which by the field note reads as an operated activity, so callers
     * cannot tell a missing value from a real 0.
     */
    public int getIsTopic() {
        return isTopic;
    }

    public void setIsTopic(int isTopic) {
        this.isTopic = isTopic;
    }

    /**
     * Null until set or parsed. Callers iterating it should allow for that.
     */
    public List<ActivityRuleEntity> getTopicReduceVOList() {
        return topicReduceVOList;
    }

    public void setTopicReduceVOList(List<ActivityRuleEntity> topicReduceVOList) {
        this.topicReduceVOList = topicReduceVOList;
    }

    public List<StoreRootEntity> getStoreVOList() {
        return storeVOList;
    }

    public void setStoreVOList(List<StoreRootEntity> storeVOList) {
        this.storeVOList = storeVOList;
    }

    @Override
    public String toString() {
        // The debug text covers only isTopic and the two lists; topicId, isSelected, fullCutStatus
        // and the selected rule are not printed.
        return "CartActivityEntity{" +
                "isTopic=" + isTopic +
                ", topicReduceVOList=" + topicReduceVOList +
                ", storeVOList=" + storeVOList +
                '}';
    }
}

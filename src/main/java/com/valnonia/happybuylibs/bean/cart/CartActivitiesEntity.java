/*
 * Holds one cart activity as loaded. Its full-cut rules, gift rules and products are read-only.
 * The selected rules, gift status and gift goods have setters, so they can change after loading.
 * The selected rules are separate fields, not indexes into the rule lists, so a selection need not
 * be one of the listed objects.
 */
package com.valnonia.happybuylibs.bean.cart;

import com.valnonia.core.bean.GiftGoodsParam;

import java.util.List;

/**
 * One activity (topic) of the cart with its goods, its rules and the rule the goods reach.
 */
public class CartActivitiesEntity {
    private List<CartFullCutRuleEntity> fullCutRule;
    private int fullGiftStatus;
    private GiftGoodsParam giftGoodsParam;
    private List<CartGiftRuleEntity> giftRule;
    private List<CartGoodsEntity> products;
    /**
     * Both selected rules start null unless filled from the data; the setters can replace them
     * with any rule object or with null.
     */
    private CartFullCutRuleEntity selectedFullCutRule;
    private CartGiftRuleEntity selectedGiftRule;
    private long topicId;
    /**
     * topicType and type are plain ints from the data; nothing here names their values.
     */
    private int topicType;
    private int type;

    public List<CartFullCutRuleEntity> getFullCutRule() {
        return fullCutRule;
    }

    public int getFullGiftStatus() {
        return fullGiftStatus;
    }

    public void setFullGiftStatus(int fullGiftStatus) {
        this.fullGiftStatus = fullGiftStatus;
    }

    public GiftGoodsParam getGiftGoodsParam() {
        return giftGoodsParam;
    }

    public void setGiftGoodsParam(GiftGoodsParam giftGoodsParam) {
        this.giftGoodsParam = giftGoodsParam;
    }

    public List<CartGiftRuleEntity> getGiftRule() {
        return giftRule;
    }

    public List<CartGoodsEntity> getProducts() {
        return products;
    }

    public CartFullCutRuleEntity getSelectedFullCutRule() {
        return selectedFullCutRule;
    }

    public void setSelectedFullCutRule(CartFullCutRuleEntity selectedFullCutRule) {
        this.selectedFullCutRule = selectedFullCutRule;
    }

    public CartGiftRuleEntity getSelectedGiftRule() {
        return selectedGiftRule;
    }

    public void setSelectedGiftRule(CartGiftRuleEntity selectedGiftRule) {
        this.selectedGiftRule = selectedGiftRule;
    }

    public long getTopicId() {
        return topicId;
    }

    public int getTopicType() {
        return topicType;
    }

    public int getType() {
        return type;
    }
}

/*
 * Binds a topic id to a list of CartGiftRuleEntity rules; the no-argument constructor leaves the
 * id at 0 and the list null.
 */
package com.valnonia.happybuylibs.model;

import com.valnonia.happybuylibs.bean.cart.CartGiftRuleEntity;

import java.util.ArrayList;

public class GiftTopicGroup {
    long topicId;
    ArrayList<CartGiftRuleEntity> cartGiftRules;

    public GiftTopicGroup(long topicId, ArrayList<CartGiftRuleEntity> cartGiftRules) {
        this.topicId = topicId;
        this.cartGiftRules = cartGiftRules;
    }

    public GiftTopicGroup() {
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    /**
     * Returns the held list itself, so callers that edit it change this group's rules.
     */
    public ArrayList<CartGiftRuleEntity> getCartGiftRuleEntity() {
        return cartGiftRules;
    }

    public void setCartGiftRuleEntity(ArrayList<CartGiftRuleEntity> cartGiftRules) {
        this.cartGiftRules = cartGiftRules;
    }
}

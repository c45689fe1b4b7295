/*
 * Carries an event-bus payload made of an integer kind and a string body;
 * ChoiceOfActiveGiftsActivity treats kind 1 as a JSON list of gift entries.
 */
package com.valnonia.cart;

/**
 * 购物车相关的EventBus的参数
 */
@SuppressWarnings("all")
public class CartEvent {
    //内容 类型 
    int type;

    /**
     * For kind 1 this is the JSON array text that the receiver parses; it can be empty, in which
     * case the receiver ignores the event.
     */
    String content;

    public CartEvent(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

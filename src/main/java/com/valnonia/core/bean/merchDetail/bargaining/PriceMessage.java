/*
 * Describes one price enquiry message with an id, buyer name, content, price and creation time as
 * strings, plus an integer message type and reply status. The price stays a String, so callers
 * must parse it before any arithmetic.
 */
package com.valnonia.core.bean.merchDetail.bargaining;

public class PriceMessage {
    private int msgType;
    private int replyStatus;
    private String id;
    private String buyerName;
    private String content;
    private String price;
    private String createTime;

    public int getMsgType() {
        return msgType;
    }

    public int getReplyStatus() {
        return replyStatus;
    }

    public String getId() {
        return id;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getContent() {
        return content;
    }

    public String getPrice() {
        return price;
    }

    public String getCreateTime() {
        return createTime;
    }
}

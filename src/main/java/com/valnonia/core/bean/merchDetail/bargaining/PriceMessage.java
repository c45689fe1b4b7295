package com.valnonia.core.bean.merchDetail.bargaining;

public class PriceMessage {
    private int msgType;
    private int replyStatus;
    private String id;
    private String buyerName;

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
}

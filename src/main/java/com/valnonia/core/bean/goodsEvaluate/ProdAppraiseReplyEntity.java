package com.valnonia.core.bean.goodsEvaluate;

public class ProdAppraiseReplyEntity {
    private String replyContent;

    public String getReplyContent() {
        return replyContent;
    }
}

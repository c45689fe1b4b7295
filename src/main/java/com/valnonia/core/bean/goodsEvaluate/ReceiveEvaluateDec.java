/*
 * Describes one received evaluation with its picture, image, id and reply state. The reply content
 * and the hasReply flag have setters, so both can be updated in place after a reply is posted.
 * They are set separately, and nothing ties one to the other.
 */
package com.valnonia.core.bean.goodsEvaluate;

public class ReceiveEvaluateDec {
    private String picUrl;
    private int id;
    private String replyContent;
    private int hasReply;
    private String pmInfoId;
    private String imgUrl;
    private int isTop;

    public String getPicUrl() {
        return picUrl;
    }

    public int getId() {
        return id;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setHasReply(int hasReply) {
        this.hasReply = hasReply;
    }

    public String getPmInfoId() {
        return pmInfoId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsTop() {
        return isTop;
    }
}

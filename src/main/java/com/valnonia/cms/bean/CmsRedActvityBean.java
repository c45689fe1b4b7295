/*
 * Mutable state of one red packet block: type holds the packet state, the result fields the
 * outcome text and the share fields what sharing sends, with num, an int, and async, a flag,
 * alongside. Every field but topicId has a setter, so the block can be rewritten in place without
 * replacing the object in the block list.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;

/**
 * Red packet block: the state of the user's packet (type) and what the share offers.
 */
public class CmsRedActvityBean extends CMSBaseMode {
    private int type;
    private String resultTitle;
    private String resultDesc;
    private String shareTitle;
    private String shareDesc;
    private String shareIcon;
    private String shareUrl;
    private int num;
    /**
     * With no setter, topicId keeps the value it was loaded with even when the other fields are
     * rewritten.
     */
    private long topicId;
    private boolean async;

    public int getType() {
        return type;
    }

    public String getResultTitle() {
        return resultTitle;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getNum() {
        return num;
    }

    public long getTopicId() {
        return topicId;
    }

    public boolean isAsync() {
        return async;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setResultTitle(String resultTitle) {
        this.resultTitle = resultTitle;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setAsync(boolean async) {
        this.async = async;
    }
}

/*
 * Holds the sign-in fields of one CMS block as plain get/set pairs with no checks. It keeps the
 * inherited loadData; CmsSignActvityData wraps it and decides whether the block loads.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;

/**
 * 签到信息
 */
public class CmsSignActvityBean extends CMSBaseMode {

    /**
     * continueCount连续签到天数
     * signContent签到内容
     * signDesc签到描述
     * signIcon签到图标
     * signPattern签到样式
     * signToday是否签到
     * topicId签到专题id
     * width宽度
     * hasAward是否领到奖励
     */
    private int continueCount;
    private String signContent;
    private String signDesc;
    private String signIcon;
    /**
     * signPattern is a raw int style code, and nothing here limits it to known styles.
     */
    private int signPattern;
    /**
     * signToday and hasAward are ints rather than booleans, so callers compare the number
     * themselves, and the setters accept any value.
     */
    private int signToday;
    /**
     * topicId and width are plain ints with no range check, so a zero or negative width is kept as
     * given.
     */
    private int topicId;
    private int width;
    private int hasAward;

    public int getContinueCount() {
        return continueCount;
    }

    public void setContinueCount(int continueCount) {
        this.continueCount = continueCount;
    }

    public String getSignContent() {
        return signContent;
    }

    public void setSignContent(String signContent) {
        this.signContent = signContent;
    }

    public String getSignDesc() {
        return signDesc;
    }

    public void setSignDesc(String signDesc) {
        this.signDesc = signDesc;
    }

    public String getSignIcon() {
        return signIcon;
    }

    public void setSignIcon(String signIcon) {
        this.signIcon = signIcon;
    }

    public int getSignPattern() {
        return signPattern;
    }

    public void setSignPattern(int signPattern) {
        this.signPattern = signPattern;
    }

    public int getSignToday() {
        return signToday;
    }

    public void setSignToday(int signToday) {
        this.signToday = signToday;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHasAward() {
        return hasAward;
    }

    public void setHasAward(int hasAward) {
        this.hasAward = hasAward;
    }
}

/*
 * Promotion topic plus a countdown kept in memory: currentTime begins at the loaded value and
 * moves only through onTimeChange, and both the remaining time and the end check compare it with
 * topicEndTime.
 */
package com.valnonia.cms.bean;

import com.valnonia.core.moduleBean.cms.home.Promotion;
import java.util.ArrayList;

/**
 * Topic of the super cheap block with its promotions and timer.
 */
public class HomeSuperCheap {
    private String topicName;
    private ArrayList<Promotion> promotionItems;
    private long currentTime;
    private long topicEndTime;
    private boolean isSend;

    public String getTopicName() {
        return topicName;
    }

    public ArrayList<Promotion> getPromotionItems() {
        return promotionItems;
    }

    /** The clock advances by the ticks passed in. */
    public void onTimeChange(long time) {
        currentTime += time;
    }

    /** True once the topic has ended, reported until setIsSend(true). */
    public boolean onTimeEnd() {
        return !isSend && currentTime >= topicEndTime;
    }

    public void setIsSend(boolean isSend) {
        this.isSend = isSend;
    }

    /**
     * Goes negative once the clock passes the end; for example end 10000 and current 12000 give
     * -2000.
     */
    public long getLeftTime() {
        return topicEndTime - currentTime;
    }
}

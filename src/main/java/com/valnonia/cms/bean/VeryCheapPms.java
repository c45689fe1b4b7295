/*
 * Topic data plus a countdown held in memory: currentTime starts at the loaded value and moves
 * only through onTimeChange, and onTimeEnd and getLeftTime both measure against it. Unlike
 * HomeSuperCheap it also tracks a start time, so the countdown has one phase before the start and
 * another after it.
 */
package com.valnonia.cms.bean;

import com.valnonia.core.moduleBean.cms.service.VeryCheapPmInfo;
import java.util.ArrayList;

/**
 * Topic of the very cheap block with its goods and timer.
 */
public class VeryCheapPms {
    private String name;
    private ArrayList<VeryCheapPmInfo> pmInfos;
    private long currentTime;
    private long topicStartTime;
    private long topicEndTime;
    private int yunPosition;
    private int offset;
    private boolean isSend;

    public String getName() {
        return name;
    }

    public ArrayList<VeryCheapPmInfo> getPmInfos() {
        return pmInfos;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public long getTopicStartTime() {
        return topicStartTime;
    }

    public long getTopicEndTime() {
        return topicEndTime;
    }

    public int getYunPosition() {
        return yunPosition;
    }

    public int getOffset() {
        return offset;
    }

    public void setYunPosition(int yunPosition) {
        this.yunPosition = yunPosition;
    }

    public void setOffset(int offset) {
        this.offset = offset;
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

    /** Time to the start before the topic starts, else time to the end. */
    public long getLeftTime() {
        // For example start 5000 and end 9000: at current 3000 it returns 2000 to the start, at
        // 6000 it returns 3000 to the end, and past 9000 it goes negative.
        return currentTime < topicStartTime ? topicStartTime - currentTime : topicEndTime - currentTime;
    }
}

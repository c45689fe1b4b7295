/*
 * Holds a timed topic with its merchant entries and keeps its own countdown. onTimeChange advances
 * currentTime, and onTimeEnd reports when the topic is over. The isSend flag, set through
 * setIsSend, suppresses further end reports while it is true.
 */
package com.valnonia.cms.bean.happy;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.ITimerCMSMode;
import com.valnonia.core.moduleBean.cms.hb.PmMerchHB;

import java.util.ArrayList;

public class AppHappyGo extends CMSBaseMode implements ITimerCMSMode {
    private ArrayList<PmMerchHB> propCmsPmDetailVOs;
    /**
     * Starts at whatever value was set, then grows by each tick passed to onTimeChange; onTimeEnd
     * compares this value against the topic bounds.
     */
    private long currentTime;
    private long topicStartTime;
    private long topicEndDTime;
    private int status;

    /**
     * 专题名称
     */
    private String name;

    private long subjectId;
    private String subjectName;

    /**
     * While true, onTimeEnd returns false whatever the time; only setIsSend changes it.
     */
    private boolean isSend = false;

    public ArrayList<PmMerchHB> getPropCmsPmDetailVOs() {
        return propCmsPmDetailVOs;
    }

    public void setPropCmsPmDetailVOs(ArrayList<PmMerchHB> propCmsPmDetailVOs) {
        this.propCmsPmDetailVOs = propCmsPmDetailVOs;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public long getTopicStartTime() {
        return topicStartTime;
    }

    public void setTopicStartTime(long topicStartTime) {
        this.topicStartTime = topicStartTime;
    }

    public long getTopicEndDTime() {
        return topicEndDTime;
    }

    public void setTopicEndDTime(long topicEndDTime) {
        this.topicEndDTime = topicEndDTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    @Override
    public void onTimeChange(long time) {
        currentTime += time;
    }

    @Override
    public boolean onTimeEnd() {
        if(isSend){
            return false;
        }
        // Both bounds must be reached. With start 1000, end 5000 and currentTime 4000, a tick of
        // 1000 brings it to 5000 and the result turns true.
        if(currentTime>=topicStartTime&&currentTime>=topicEndDTime){
            return true;
        }
        return false;
    }

    @Override
    public void setIsSend(boolean isSend) {
        this.isSend =isSend;
    }
}

/*
 * Wraps a HomeSuperCheap topic and forwards timer ticks, end checks and the send flag to it. The
 * block loads only when the topic exists and its promotion items pass StringUtils2.ListNotNull.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.ITimerCMSMode;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class SuperCheapBean extends CMSBaseMode implements ITimerCMSMode {

    private HomeSuperCheap topicInfo;


    public HomeSuperCheap getTopicInfo() {
        return topicInfo;
    }

    public void setTopicInfo(HomeSuperCheap topicInfo) {
        this.topicInfo = topicInfo;
    }

    @Override
    public void onTimeChange(long leftTime) {
        if (topicInfo != null) {
            topicInfo.onTimeChange(leftTime);
        }

    }

    @Override
    public boolean onTimeEnd() {
        // A missing topic reports the timer as ended.
        return topicInfo != null ? topicInfo.onTimeEnd() : true;
    }

    @Override
    public void setIsSend(boolean bool) {
        if (topicInfo != null) {
            topicInfo.setIsSend(bool);
        }
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> DataList) {
        // A topic with no promotion items adds no block, although the timer methods above still
        // forward to it.
        if (topicInfo != null && StringUtils2.ListNotNull(topicInfo.getPromotionItems())) {
            super.loadData(DataList);
        }

    }
}

/*
 * Wraps an AppHappyGo as a section module. It lists itself only when the topic has merchants, and
 * it forwards every timer call to the topic.
 */
package com.valnonia.cms.bean.happy;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.ITimerCMSMode;

import java.util.ArrayList;

public class AppHappyGoData extends CMSBaseMode implements ITimerCMSMode{

    private AppHappyGo data;

    public AppHappyGo getData() {
        return data;
    }

    public void setData(AppHappyGo data) {
        this.data = data;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> models) {
        // The module itself is added rather than its merchants, so one entry stands for the whole
        // topic.
        if(data!=null&&data.getPropCmsPmDetailVOs()!=null&&data.getPropCmsPmDetailVOs().size()>0){
            models.add(this);
        }
    }

    @Override
    public void onTimeChange(long time) {
        if(data!=null)
            data.onTimeChange(time);
    }

    @Override
    public boolean onTimeEnd() {
        if(data!=null){
            return data.onTimeEnd();
        }
        // With no topic, the timer treats this module as already finished, and onTimeChange and
        // setIsSend do nothing.
        return true;
    }

    @Override
    public void setIsSend(boolean isSend) {
        if(data!=null){
            data.setIsSend(isSend);
        }
    }
}

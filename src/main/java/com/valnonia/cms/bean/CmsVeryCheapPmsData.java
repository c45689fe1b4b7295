/*
 * Wraps a VeryCheapPms payload and forwards each timer callback to it. When the payload is null,
 * ticks and send flags are dropped and the block does not load.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.ITimerCMSMode;

import java.util.ArrayList;

public class CmsVeryCheapPmsData extends CMSBaseMode implements ITimerCMSMode {
    private VeryCheapPms data;

    public VeryCheapPms getData() {
        return data;
    }

    public void setData(VeryCheapPms data) {
        this.data = data;
    }

    @Override
    public void onTimeChange(long leftTime) {
        if(data!=null){
            data.onTimeChange(leftTime);
        }
    }

    @Override
    public boolean onTimeEnd() {
        // With no payload this returns true, so an empty block counts as already ended.
        return data!=null ? data.onTimeEnd() : true;
    }

    @Override
    public void setIsSend(boolean bool) {
        if(data!=null){
            data.setIsSend(bool);
        }
    }
    @Override
    public void loadData(ArrayList<CMSBaseMode> dataList) {
        if(data!=null){
            super.loadData(dataList);
        }
    }
}

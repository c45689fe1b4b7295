/*
 * Holds a section's merchant list, together with its size and settings, and acts as a timer model
 * whose countdown is that of the first merchant in pmList. Timer calls go to element 0 only, so
 * the other merchants are neither ticked nor checked here.
 */
package com.valnonia.cms.bean.happy;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.ITimerCMSMode;
import com.valnonia.core.moduleBean.cms.hb.MerchSettingHB;
import com.valnonia.core.moduleBean.cms.home.HomeHotShareDec;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class HappyPmInfo extends CMSBaseMode implements ITimerCMSMode{
    private int totalSize;
    private ArrayList<HomeHotShareDec> pmInfoList;
    private MerchSettingHB mechSetting;
    private ArrayList<HappyPmMerchantInfo> pmList;

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public ArrayList<HomeHotShareDec> getPmInfoList() {
        return pmInfoList;
    }

    public void setPmInfoList(ArrayList<HomeHotShareDec> pmInfoList) {
        this.pmInfoList = pmInfoList;
    }

    public MerchSettingHB getMechSetting() {
        return mechSetting;
    }

    public void setMechSetting(MerchSettingHB mechSetting) {
        this.mechSetting = mechSetting;
    }

    public ArrayList<HappyPmMerchantInfo> getPmList() {
        return pmList;
    }

    public void setPmList(ArrayList<HappyPmMerchantInfo> pmList) {
        this.pmList = pmList;
    }

    @Override
    public void onTimeChange(long time) {
        if(StringUtils2.ListNotNull(pmList)){
            // Only element 0 is advanced, so getLeftTime on the other merchants is unaffected by
            // these ticks.
            HappyPmMerchantInfo data = pmList.get(0);
            data.onTimeChange(time);
        }
    }

    @Override
    public boolean onTimeEnd() {
        if(StringUtils2.ListNotNull(pmList)){
            HappyPmMerchantInfo data = pmList.get(0);
            return data.onTimeEnd();
        }
        // With no usable list this returns false, so an empty section never signals an end. The
        // wrapper classes, by contrast, return true when empty.
        return false;
    }

    @Override
    public void setIsSend(boolean isSend) {
        if(StringUtils2.ListNotNull(pmList)){
            HappyPmMerchantInfo data = pmList.get(0);
            data.setIsSend(isSend);
        }
    }
}

/*
 * Groups a total size, a list of HomeHotShareDec entries, one MerchSettingHB and a list of
 * PmMerchHB entries into one object, with no logic beyond plain getters and setters.
 */
package com.valnonia.core.moduleBean.cms.common;

import com.valnonia.core.moduleBean.cms.hb.MerchSettingHB;
import com.valnonia.core.moduleBean.cms.hb.PmMerchHB;
import com.valnonia.core.moduleBean.cms.home.HomeHotShareDec;

import java.util.ArrayList;

public class PmInfo {
    /**
     * Stored as given. It is not derived from, or checked against, the length of pmInfoList or
     * pmList, so the two can disagree.
     */
    private int totalSize;

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    private ArrayList<HomeHotShareDec> pmInfoList;

    public ArrayList<HomeHotShareDec> getPmInfoList() {
        return pmInfoList;
    }

    public void setPmInfoList(ArrayList<HomeHotShareDec> pmInfoList) {
        this.pmInfoList = pmInfoList;
    }

    private MerchSettingHB mechSetting;

    public MerchSettingHB getMechSetting() {
        return mechSetting;
    }

    public void setMechSetting(MerchSettingHB mechSetting) {
        this.mechSetting = mechSetting;
    }

    /**
     * Returned as the same reference that was set, so changes made through getPmList show up in
     * this object.
     */
    private ArrayList<PmMerchHB> pmList;

    public ArrayList<PmMerchHB> getPmList() {
        return pmList;
    }

    public void setPmList(ArrayList<PmMerchHB> pmList) {
        this.pmList = pmList;
    }
}

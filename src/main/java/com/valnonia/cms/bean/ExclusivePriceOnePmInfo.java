/*
 * Plain holder for one exclusive-price section: a declared total, two item lists and a merchant
 * setting. It is not a CMS block itself and is reached through ExclusivePriceOne.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.bean.happy.HappyPmMerchantInfo;
import com.valnonia.core.moduleBean.cms.hb.MerchSettingHB;
import com.valnonia.core.moduleBean.cms.home.HomeHotShareDec;

import java.util.ArrayList;

public class ExclusivePriceOnePmInfo {

    /**
     * totalSize is stored as given and is not checked against the size of either list.
     */
    private int totalSize;

    private ArrayList<HomeHotShareDec> pmInfoList;

    private MerchSettingHB mechSetting;

    /**
     * pmList and pmInfoList are independent, and nothing here keeps them the same length.
     */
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
}

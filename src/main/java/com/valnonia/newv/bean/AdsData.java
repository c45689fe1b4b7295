/*
 * Carries the list of AdItem entries in ads. The field stays null until setAds is called.
 */
package com.valnonia.newv.bean;

import com.valnonia.core.bean.AdItem;
import java.util.ArrayList;

/**
 * 广告请求数据
 */
public class AdsData {
    private ArrayList<AdItem> ads;

    public ArrayList<AdItem> getAds() {
        return ads;
    }

    public void setAds(ArrayList<AdItem> ads) {
        this.ads = ads;
    }
}

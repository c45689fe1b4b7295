/*
 * Describes one region of the market block as plain get/set pairs: its ids, names, title, color,
 * market count and market items. It keeps the inherited loadData; YunMarketRootBean sets its id
 * and key before calling it, and it does not filter on an empty marketList.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.bean.market.MarketItem;

import java.util.ArrayList;

/**
 * 云市场 区域
 */
public class RegionalList extends CMSBaseMode {

    /**
     * The region, province and city ids are long values with no range or zero check.
     */
    private long regionalId;

    /**
     * The market items are not split or loaded separately; they travel with this bean.
     */
    private ArrayList<MarketItem> marketList;

    private String regionalName;
    private String provinceCname;
    private String cityCname;

    private long provinceId;

    private String title;

    /**
     * marketColor is kept as a string, and nothing here parses or validates it.
     */
    private String marketColor;

    /**
     * marketNum is stored as given and is not derived from the size of marketList.
     */
    private long marketNum;

    private long cityId;

    public String getCityCname() {
        return cityCname;
    }

    public void setCityCname(String cityCname) {
        this.cityCname = cityCname;
    }

    public String getProvinceCname() {
        return provinceCname;
    }

    public void setProvinceCname(String provinceCname) {
        this.provinceCname = provinceCname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMarketColor() {
        return marketColor;
    }

    public void setMarketColor(String marketColor) {
        this.marketColor = marketColor;
    }

    public long getMarketNum() {
        return marketNum;
    }

    public void setMarketNum(long marketNum) {
        this.marketNum = marketNum;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    public long getRegionalId() {
        return regionalId;
    }

    public void setRegionalId(long regionalId) {
        this.regionalId = regionalId;
    }

    public String getRegionalName() {
        return regionalName;
    }

    public void setRegionalName(String regionalName) {
        this.regionalName = regionalName;
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public ArrayList<MarketItem> getMarketList() {
        return marketList;
    }

    public void setMarketList(ArrayList<MarketItem> marketList) {
        this.marketList = marketList;
    }

}

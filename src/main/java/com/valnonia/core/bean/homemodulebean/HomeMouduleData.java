/*
 * Carries the data for one home page module, with a slot for each kind of module content: banners,
 * grid adverts, spacing, hot adverts, a special-price topic, a product block, titles and contents,
 * and recommended merchandise with its floor and key. Nothing here chooses which slot applies; the
 * object only stores what its setters receive, and unused slots stay null or 0. Every getter
 * returns the stored reference itself. The list and map setters keep the caller's collection, so
 * later changes to that collection show through here.
 */
package com.valnonia.core.bean.homemodulebean;

import com.valnonia.core.bean.AdItem;
import com.valnonia.core.bean.AdaptiveAdvertise;
import com.valnonia.core.bean.ContentAdVerts;
import com.valnonia.core.bean.IndexMerchs;
import com.valnonia.core.bean.NewContent;
import com.valnonia.core.bean.NewTitle;
import com.valnonia.core.moduleBean.cms.common.PmInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 模块的数据
 */

public class HomeMouduleData {
    /**
     * Starts at 0 when never set, as does floor, so an unset height cannot be told apart from an
     * explicit 0.
     */
    private int BannerHeight;
    private String bannerName;//Banner名称
    private String titleBarName;//TitleBar名称
    private String FieldId;//TitleBar对应的id-
    private ArrayList<ContentAdVerts> advert;//格子广告
    private ArrayList<AdItem> ads;//banner广告
    /**
     * gap is a MarginData object and stays null for modules that never set it.
     */
    private MarginData gap;
    private ArrayList<AdaptiveAdvertise> hotAdvert;//热卖推广
    private HomeSuperCheap topicInfo;//限时特价
    private PmInfo pmInfo;//普通商品模块
    private ArrayList<NewTitle> title;
    private ArrayList<NewContent> content;

    /**
     * merchandises, floor and key are set separately, and nothing here keeps the list in step with
     * its floor number or key.
     */
    private ArrayList<IndexMerchs> merchandises;//精品推荐

    private int floor;//精品推荐
    private String key;//精品推荐

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getBannerHeight() {
        return BannerHeight;
    }

    public void setBannerHeight(int bannerHeight) {
        BannerHeight = bannerHeight;
    }

    public String getBannerName() {
        return bannerName;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public String getTitleBarName() {
        return titleBarName;
    }

    public void setTitleBarName(String titleBarName) {
        this.titleBarName = titleBarName;
    }

    public String getFieldId() {
        return FieldId;
    }

    public void setFieldId(String fieldId) {
        FieldId = fieldId;
    }

    public ArrayList<ContentAdVerts> getAdvert() {
        return advert;
    }

    public void setAdvert(ArrayList<ContentAdVerts> advert) {
        this.advert = advert;
    }

    public ArrayList<AdItem> getAds() {
        return ads;
    }

    public void setAds(ArrayList<AdItem> ads) {
        this.ads = ads;
    }

    public HomeSuperCheap getTopicInfo() {
        return topicInfo;
    }

    public void setTopicInfo(HomeSuperCheap topicInfo) {
        this.topicInfo = topicInfo;
    }

    public MarginData getGap() {
        return gap;
    }

    public void setGap(MarginData gap) {
        this.gap = gap;
    }

    public PmInfo getPmInfo() {
        return pmInfo;
    }

    public void setPmInfo(PmInfo pmInfo) {
        this.pmInfo = pmInfo;
    }

    public ArrayList<NewTitle> getTitle() {
        return title;
    }

    public void setTitle(ArrayList<NewTitle> title) {
        this.title = title;
    }

    public ArrayList<NewContent> getContent() {
        return content;
    }

    public void setContent(ArrayList<NewContent> content) {
        this.content = content;
    }

    public ArrayList<IndexMerchs> getMerchandises() {
        return merchandises;
    }

    public void setMerchandises(ArrayList<IndexMerchs> merchandises) {
        this.merchandises = merchandises;
    }

    /**
     * Declared after the accessors, which has no effect on access. It maps String keys to String
     * values and stays null until setModuleFieldId is called. getModuleFieldId hands out this same
     * map, so a caller that edits it changes this object's state.
     */
    private HashMap<String, String> ModuleFieldId;

    public HashMap<String, String> getModuleFieldId() {
        return ModuleFieldId;
    }

    public void setModuleFieldId(HashMap<String, String> moduleFieldId) {
        ModuleFieldId = moduleFieldId;
    }

    public ArrayList<AdaptiveAdvertise> getHotAdvert() {
        return hotAdvert;
    }

    public void setHotAdvert(ArrayList<AdaptiveAdvertise> hotAdvert) {
        this.hotAdvert = hotAdvert;
    }
}

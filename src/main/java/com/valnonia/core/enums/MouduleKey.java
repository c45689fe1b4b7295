/*
 * Names the home-page module keys, each bound to a fixed string that toString returns instead of
 * the constant name, so HOME_GAP prints "AppHomeGap".
 */
package com.valnonia.core.enums;

public enum  MouduleKey {
    HOME_CAROUSEL("AppHomeCarousel"),               //轮播
    HOME_FUNBUTTON("AppHomeFunButton"),                //功能按钮
    HOME_TITLEBAR("AppHomeTitleBar"),               //标题栏
    HOME_BANNER_FLOORONE("AppHomeBannerFloorOne"),            //一楼广告位（一大四小）
    HOME_BANNER_FLOORTWO("AppHomeBannerFloorTwo"),            //二楼广告位（一大四小）
    HOME_STRENGTH_STORE("AppHomeStrengthStore"),            //实力门店
    HOME_CLOUD_MARKET("AppHomeCloudMarket"),            //云市
    HOME_MERCHANDISE_DATA("AppHomeMerchandiseData"),         //商品数据
    HOME_SUPER_CHEAP("AppHomeSuperCheap"),             //超级低价
    HOME_SHARE("AppHomeShare"),                    //分享
    HOME_CHOICE("AppHomeChoice"),                 //优选
    HOME_DZ_MARKET("AppHomeDzMarket"),               //DZ市场
    HOME_TOPNEWS("AppHomeTopNews"),                   //头条
    HOME_MERCHANDISE_ROW("AppHomeMerchandiseRow"),        //商品一行
    HOME_GAP("AppHomeGap"),                 //间隔（没数据也没高度的间隔）
    HOME_ADAPTIVE_ADVERTISE("AppHomeAdaptiveAdvertise"), //自适应广告位

    /**
     * The lone semicolon ends the constant list before the field and constructor, so new keys go
     * above it.
     */
    ;
    private String mouduleKey;
    private MouduleKey(String moudle){
        this.mouduleKey=moudle;
    }
    /**
     * name() still gives the constant name, such as HOME_GAP, so code that compares a key with its
     * string must use toString rather than name.
     */
    @Override
    public String toString() {
        return this.mouduleKey;
    }
}

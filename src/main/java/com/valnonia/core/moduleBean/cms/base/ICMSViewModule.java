/*
 * Declares the string keys that identify each home-page CMS module, and one method that reports
 * how many item views a module yields. Fields in an interface are implicitly public static final,
 * so the explicit modifiers change nothing, and implementers such as BaseCMSViewModule can use
 * these keys unqualified.
 */
package com.valnonia.core.moduleBean.cms.base;

/**
 * CMS module keys used on the home page.
 */
public interface ICMSViewModule {

    /**
     * Match on the string value rather than the constant name; here TRADE_INFO holds
     * AppHomeMerchandiseData.
     */
    public final static String CMS_KEY_HOME_TRADE_INFO = "AppHomeMerchandiseData";

    public final static String CMS_KEY_HOME_GAP = "AppHomeGap";

    public final static String CMS_KEY_HOME_CAROUSEL = "AppHomeCarousel";

    public final static String CMS_KEY_HOME_RECOMMEND = "AppHomeChoice";

    public final static String CMS_KEY_HOME_FLOOR_ONE = "AppHomeBannerFloorOne";

    public final static String CMS_KEY_HOME_FLOOR_TWO = "AppHomeBannerFloorTwo";

    public final static String CMS_KEY_HOME_MARKET = "AppHomeDzMarket";

    public final static String CMS_KEY_HOME_TOP_NEWS = "AppHomeTopNews";

    public final static String CMS_KEY_HOME_FUN_BUTTON = "AppHomeFunButton";

    public final static String CMS_KEY_HOME_MERCHANDISE_ROW = "AppHomeMerchandiseRow";

    public final static String CMS_KEY_HOME_ADVERTISE = "AppHomeAdaptiveAdvertise";

    public final static String CMS_KEY_HOME_SUPER_CHEAP = "AppHomeSuperCheap";

    public final static String CMS_KEY_HOME_CLOUD_MARKET = "AppHomeCloudMarket";

    public final static String CMS_KEY_HOME_STRENGTH_STORE = "AppHomeStrengthStore";

    //主页标题头
    public final static String CMS_KEY_TITLE_BAR = "AppHomeTitleBar";

    public int getItemViewSize();
}

/*
 * Holds the string keys for CMS modules, grouped under comments into sections. Each key is a
 * compile-time constant, so its value is copied into every class that uses it, and changing a
 * value means recompiling those classes. The string value, not the field name, is what any
 * comparison sees. Several names differ from their values, so search the code by value when
 * tracing a module. Values in the custom section mostly start with lowercase local, written with
 * or without an underscore, which keeps them distinct from the keys beside them.
 */
package com.valnonia.cms.base;

/**
 * The class has only static fields and no instance state, so it is used only through its
 * constants.
 */
public class CmsKeyConstant {
    //轮播图(存储在轮播模块里面)
    public final static String AppCarousel = "AppCarousel";
    public final static String AppHomeCarousel = "AppHomeCarousel";
    public final static String Carousel4HJH = "Carousel4HJH";
    /**
     * The name and value differ: the value to match is "ZbCarousel".
     */
    public final static String LIVECAROUSEL =  "ZbCarousel";


    //分割模块(存储再分割模块里面)
    public final static String AppAdaptive = "AppAdaptive";
    public final static String AppHomeAdaptiveAdvertise = "AppHomeAdaptiveAdvertise";
    public final static String AppGap = "AppGap";
    public final static String AppHomeGap = "AppHomeGap";
    public final static String ServiceGap = "ServiceGap";
    public final static String EcosphereAdaptive = "EcosphereAdaptive";

    //列表模块有分割模块的内容(存储再列表模块里面)
    public final static String AppNavigation = "AppNavigation";
    public final static String Navigation = "Navigation";
    public final static String AppFeatured = "AppFeatured";
    public final static String AppCmsFeatured = "AppCmsFeatured";
    public final static String PmInfoOneCol = "PmInfoOneCol";
    public final static String CategoryLevel2 = "CategoryLevel2";       //第三方分类
    public final static String CmsAllCategoryLevel1 = "CmsAllCategoryLevel1";
    /**
     * This prefix uses an underscore ("local_"), unlike the localCMSTitle style keys further down,
     * so both spellings must be matched exactly.
     */
    public final static String LocalAppNewsTitel = "local_AppNewsTitel";
    public final static String LocalAppNewsContent = "local_AppNewsContent";
    public final static String AppNews = "AppNews";
    public final static String AppHomeDzMarket = "AppHomeDzMarket";
    /**
     * The field name says AppHomeCloudMarket, but the value is "NewYunMarketWidget".
     */
    public final static String AppHomeCloudMarket = "NewYunMarketWidget";
    public final static String AppHomeChoice = "AppHomeChoice";
    public final static String CloudMarketHomeChoice = "CloudMarketHomeChoice";
    public final static String AppHomeFunButton = "AppHomeFunButton";
    public final static String CloudMarketHomeFuntion = "CloudMarketHomeFuntion";
    public final static String AppHomeStrengthStore = "AppHomeStrengthStore";
    public final static String CloudMarketHomeStrengthStore = "CloudMarketHomeStrengthStore";
    public final static String AppHomeBannerFloorOne = "AppHomeBannerFloorOne";//楼层活动(一楼)
    public final static String AppHomeBannerFloorTwo = "AppHomeBannerFloorTwo";//楼层活动(二楼)
    public final static String AppHomeMerchandiseData = "AppHomeMerchandiseData";//热卖区(头部数据)
    /**
     * The value differs from AppHomeMerchandiseData by its 4HJH suffix, so the two keys never
     * compare equal.
     */
    public final static String AppHomeMerchandiseData4HJH = "AppHomeMerchandiseData4HJH";//热卖区(头部数据)
    public final static String AppHomeMerchandiseRow = "AppHomeMerchandiseRow";//热卖区(fixedData)
    public final static String AppHomeTopNews = "AppHomeTopNews";//top news
    public final static String AppHomeTitleBar = "AppHomeTitleBar";
    public final static String EcosphereServiceInfo = "EcosphereServiceInfo";//生态服务中心
    public final static String EcospherePlatform = "EcospherePlatform";//生态---驿讯系统全攻略
    public final static String EcospherePlatformInvestDynamics = "EcospherePlatformInvestDynamics";//生态---投资动作
    public final static String EcospherInfoList = "EcospherInfoList";//生态---资讯列表
    public final static String EcospherAdvertiseMulti = "EcospherAdvertiseMulti";//生态---多图广告
    public final static String EcospherAdvertise = "EcospherAdvertise";//生态---广告
    /**
     * The value is "MerchandiseRow4HJH", which shares nothing with the field name.
     */
    public final static String EcospherMerchandiseRow = "MerchandiseRow4HJH";//生态---含有高级模版的横滑



    public final static String EcosphereForm = "EcosphereForm";
    public final static String EcospherHorizontalScrolling = "EcospherHorizontalScrolling";

    //横滑模块(横滑模块公用)(尽量不要存储在横滑模块里面)
    public final static String AppHomeTitle = "AppHomeTitle";
    public final static String AppHomeSuperCheap = "AppHomeSuperCheap";
    public final static String AppHappyGo = "AppHappyGo";
    public final static String Member = "Member";
    public final static String ServiceTopBanner = "ServiceTopBanner";//仅限一张banner
    public final static String EcosphereTopBanner = "EcosphereTopBanner";//仅限一张banner
    public final static String ServiceSupplier4HJH = "ServiceSupplier4HJH";

    //services的上面得顶部banner
    public final static String ServiceActivitys = "ServiceActivitys";
    public final static String ServiceMASignIn = "ServiceMASignIn";
    public final static String ServiceMAActivity = "ServiceMAActivity";
    public final static String ServiceHotspot = "ServiceHotspot";
    public final static String ServiceProdOneColMultipleCols = "ServiceProdOneColMultipleCols";
    public final static String ServiceProdMultipleColsTwoCol = "ServiceProdMultipleColsTwoCol";
    public final static String ServicePicOneColMultipleCols = "ServicePicOneColMultipleCols";
    public final static String TradeDisplayNew = "TradeDisplayNew";

    //生态交易展示
    public final static String EcosphereTradeDisplay = "EcosphereTradeDisplay";
    public final static String EcosphereTradeAmount = "EcosphereTradeAmount";
    public final static String EcosphereTradeDynamics = "EcosphereTradeDynamics";
    public final static String EcosphereTradeData = "EcosphereTradeData";
    public final static String EcosphereRecentTradeTrend = "EcosphereRecentTradeTrend";


    //----------------自定义----------------------
    //自定义的AppPromoMessage(分割读+图)
    public final static String LocalExclusivePriceOneTitle = "localExclusivePriceOneTitle";
    public final static String LocalExclusivePriceOneBody = "localExclusivePriceOneBody";

    //自定义的AppHomeTitle(标题)
    public final static String LocalCMSTitle = "localCMSTitle";
    //自定义的PlatformDisplay(标题)
    public final static String AppHomePlatformDisplay = "AppHomePlatformDisplay";

    //自定义ExclusivePriceTwo(专享价二)
    public final static String ExclusivePriceTwo = "ExclusivePriceTwo";
    //自定义ExclusivePriceOne(专享价一)
    public final static String ExclusivePriceOne = "ExclusivePriceOne";

    //自定义的第三方分类
    public final static String LocalCMSThirdCategory = "localCMSThirdCategory";
    public final static String LocalAppFeaturedMerchant = "localAppFeaturedMerchant";
    public final static String LocalAppCmsFeaturedMerchant = "localAppCmsFeaturedMerchant";
    public final static String LocalPmInfoOneColMerchant = "localPmInfoOneColMerchant";
    public final static String LocalExclusivePriceTwoMerchant = "localExclusivePriceTwoMerchant";
    public final static String LocalExclusivePriceTwoTime = "localExclusivePriceTwoTime";
    public final static String LocalMerchandiseRowTopBanner = "localMerchandiseRowTopBanner";//热卖区的顶部banner
    public final static String LocalMerchandiseRowMerchs = "localMerchandiseRowMerchs";//热卖区的fixedData

    //自定义的home的新闻列表
    public final static String AppNews4HJH = "AppNews4HJH";
    /**
     * Same text as ZbMiniChannelLive but with the "local_" prefix, so the two keys stay distinct.
     */
    public final static String LocalZbMiniChannelLive = "local_ZbMiniChannelLive";
    public final static String ZbMiniChannelLive = "ZbMiniChannelLive";
    public final static String LOCALYUNMARKETITEMBEAN = "localYunMarketitemBean";
    public final static String LocalYunMarketChildContentHorizontal = "localYunMarketChildContentHorizontal";
    public final static String ZbAdaptive = "ZbAdaptive";

    //购物车详情建议模块
    public final static String CartOrder = "CartOrder";



    //----------------平台管理员相关----------------------
    public final static String SaleOrder = "SaleOrder";

    //----------------专享价----------------------
    public final static String AppCategory = "AppCategory";
}

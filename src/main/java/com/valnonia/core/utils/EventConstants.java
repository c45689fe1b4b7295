/*
 * Holds the string event ids and attribute keys that analytics calls report, plus a few int codes.
 * AnalyticsHelper reads the attribute keys (page, area, type, result, orderType, target and the
 * channel, activity and goods id keys) and the userClick and keyEvent ids directly. The other
 * names are passed in by callers as event ids. Each value is the name under which data is
 * recorded, so changing a value changes where new events are counted.
 */
package com.valnonia.core.utils;

public class EventConstants {

    /*购物*/
    public static final String submitOrderEvent = "submitOrder";//调用提交订单API
    public static final String submitOrderSuccessEvent = "submitOrder_Success";//成功调用提交订单API
    public static final String confirmOrderEvent = "confirmOrder";//调用支付API
    public static final String confirmOrderSuccessEvent = "confirmOrder_Success";//成功调用支付API
    public static final String paymentEvent = "payment";//点击支付按钮，跳转支付页面
    public static final String payEvent = "pay";//支付宝/微信/银联支付

    /**
     * These are event ids for online and offline orders; the matching attribute values are the
     * separate strings onlineType and offlineType.
     */
    public static final String onlineOrderEvent = "onlineOrder";
    public static final String offlineOrderEvent = "offlineOrder";

    public static final String onlineType = "online";
    public static final String offlineType = "offline";

    public static final String byMyselfDelivery = "byMyself";//自取
    public static final String byLogisticsDelivery = "byLogistics";//物流

    public static final String weChatPayment = "weChat";//微信
    public static final String unionPayPayment = "unionPay";//银联

    /*草树*/
    public static final String clickOnNewIndexEvent = "clickOnNewIndex";
    public static final String entranceEvent = "entrance";
    public static final String collectEvent = "collect";
    /**
     * This is an attribute key, not an event id, even though it sits among event names.
     */
    public static final String stallKey = "stall";

    public static final String gaintCheapEvent = "gaintCheap";
    public static final String floorBanner1Event = "floorBanner1";
    public static final String floorBanner2Event = "floorBanner2";
    public static final String cloudMarketEvent = "cloudMarket";//云市场
    public static final String selectRecEvent = "selectRec";//精品推荐
    public static final String proMarketEvent = "proMarket";//产品集市

    public static final String rechargeEvent = "recharge";//充值
    public static final String hotpointsEvent = "hotpoints";//爆点捕捉

    /**
     * Key for the page attribute in the user-click and search-click maps built by AnalyticsHelper.
     */
    public static final String pageKey = "page";

    /**
     * These are int codes rather than strings; noImage is the value that makes
     * ToastUtils.orderSucessToast hide its image view instead of loading a resource.
     */
    public static final int zeroCode = 0;
    public static final int noImage = -1;
    public static final int oneCode = 1;

    public static final String cmsShareEvent = "cmsshare";
    public static final String viewGroupPurchaseEvent = "viewGroupPurchase";
    /**
     * These four keys hold the attributes built by the six-argument
     * AnalyticsHelper.onEventKeyClick, each present only when its id is non-empty.
     */
    public static final String channelIdKey = "channelID";
    public static final String activityIdKey = "activityID";
    public static final String goodsIdKey = "goodsID";
    public static final String activityGoodsIdKey = "activityGoodsID";


    /////////////////////////////////////////////////////LEGO 流式埋点 start///////////////////////////////////////////////////
    public static final String zallLegoEvent = "ZallLego";

    /**
     * These two ids carry a platform suffix inside the value itself, unlike most ids in this
     * class.
     */
    public static final String shopAnnouncementAddEvent = "shop_announcement_add_android";//点击我 ->商家公告->添加
    public static final String shopAnnouncementEditEvent = "shop_announcement_edit_android";//点击我 ->商家公告->编辑

    public static final String checkBusinessAssistantEvent = "checkBusinessAssistant";//查看商家小助手
    public static final String switchSellerEvent = "switchSeller";//切换卖家

    public static final String loginSuccessEvent = "loginSuccess";//登录成功

    public static final String clickPopProductAddEvent = "click_pop_product_add";//点击活动产品选择弹出界面的立即添加
    public static final String clickPopProductCloseEvent = "click_pop_product_close";//点击活动产品选择弹出界面的关闭

    public static final String curtainEvent = "curtain";//点击窗帘按钮
    public static final String curtainHomeEvent = "curtainHome";//点击首页的窗帘
    public static final String applyMachiningVcPage="ApplyMachiningVC";//申请加工

    /////////////////////////////////////////////////////LEGO 流式埋点 end///////////////////////////////////////////////////

    /*发现*/
    public static final String areaKey = "area";
    /**
     * typeKey holds the search type in onEventSearchClick and the pay type in onEventBuyClick.
     */
    public static final String typeKey = "type";
    public static final String resultKey = "result";

    public static final String orderTypeKey = "orderType";
    public static final String targetKey = "target";

    /**
     * Fixed event id sent by AnalyticsHelper.onEventUserClick, whatever attributes are present.
     */
    public static final String userClickEvent = "userClick";
    public static final String indexKey = "index";
    public static final String topBannerEvent = "topBanner";
    public static final String currencyJpy = "JPY";
    public static final String categoryKey = "category";
    public static final String storeKey = "store";
    public static final String allKey = "all";
    public static final String saleKey = "sale";
    public static final String recGoodsEvent = "recGoods";

    public static final String goodsKey = "goods";
    public static final String buyEvent = "buy";

    public static final String goodDetailEvent = "goodDetail";
    public static final String paySuccessEvent = "paySuccess";

    /*搜索*/
    public static final String keyEventName = "keyEvent";
    public static final String clickSearchBoxEvent = "click_searchBox";
    public static final String searchByCateEvent = "searchByCate";
    public static final String searchByKeywordEvent = "searchByKeyword";
    public static final String searchInSiteEvent = "searchInSite";
    public static final String searchInStalEvent = "searchInStal";
    public static final String pay2StallEvent = "pay2Stall";

}

/*
 * Shared string keys and values for analytics events: event ids such as userClick or keyEvent,
 * parameter names such as page, area, target, type, result and orderType, and the values placed
 * under them. UMStatisticalAgent reads PAGE, AREA, TARGET, TYPE, RESULT, ORDERTYPE, USER_CLICK and
 * KEY_EVENT directly, while the other values are passed in by callers. Several names share one
 * string, so events recorded under either name cannot be told apart.
 */
package com.valnonia.newv.utils;

/**
 * 描述：统计
 */
public class StatisticalEvent {


    /**
     * keyEvent
     * page
     * 点选主页面左边栏功能列表
     */
    public static final String KEY_EVENT = "keyEvent";

    /**
     * page
     * 点选主要页面导引列
     */
    public static final String PAGE = "page";

    /**
     * Values for the page parameter; the string is what the analytics service records, so renaming
     * the constant is harmless but changing its text splits the data.
     */
    public static final String NEW = "new";
    public static final String STORE = "store";
    public static final String CATE_STORE = "cateStore";
    public static final String BRAND_STORE = "brandStore";
    public static final String MARKET = "market";


    /**
     * 用户点击  area
     */
    public static final String USER_CLICK = "userClick";
    //     area   btn  何处点击
    public static final String AREA = "area";
    /**
     * Values for the area parameter, naming where on screen a click happened.
     */
    public static final String SEARCH_BOX = "searchBox";
    public static final String FLOOR_BANNER = "floorBanner";
    /**
     * Holds "entrance", the same text as ENTRANCE further down.
     */
    public static final String BIGLOGO = "entrance";
    public static final String TOPBANNER = "topBanner";
    /**
     * Holds the same "topBanner" text as TOPBANNER, so either name records the same area.
     */
    public static final String TOP_BANNER = "topBanner";
    public static final String NAV = "nav";
    public static final String REC_GOODS = "recGoods";
    public static final String SALE_XY = "saleXY";
    public static final String SALE_YX = "saleYX";
    public static final String REC_LABEL = "recLabel";
    public static final String GOOD_DETAIL = "goodDetail";
    public static final String CATEGORY = "category";
    public static final String GOODS = "goods";
    public static final String SALE = "sale";
    public static final String DHH = "DHH";
    public static final String FOOT = "foot";
    public static final String INDEX = "index";
    public static final String INTRO = "intro";
    public static final String STALL = "stall";
    public static final String JPY = "JPY";
    public static final String SYZL = "SYZL";
    public static final String CLICK_SEARCHBOX = "click_searchBox";


    /**
     * Parameter name for the clicked target; onEventUserClick, onEventKeyClick and onEventKeyEvent
     * add it only when the target is non-empty.
     */
    public static final String TARGET = "target";
    //    target inedx、nav、new brand_store cate_store market amount_gte desc asc
    public static final String MORE = "more";
    /**
     * Parameter name used by onEventSearchClick and onEventBuyClick; the type comment further down
     * lists the order-status numbers it can carry.
     */
    public static final String TYPE = "type";

    /**
     * Short codes kept exactly as written; the recorded value is the letters themselves.
     */
    public static final String QP = "QP";
    public static final String ZJF = "ZJF";
    public static final String JYH = "JYH";
    public static final String XJCG = "XJCG";
    public static final String ZFH = "ZFH";


    public static final String ALL = "all";
    public static final String ADD = "add";


    /**
     * 用户点击搜索后的结果
     * result : 0搜索结果为空 1 有搜索结果   -1搜索失败
     */
    public static final String RESULT = "result";
    /**
     * Numeric search outcomes; onEventSearchClick takes result as a String, so callers must
     * convert these, e.g. String.valueOf(-1) gives "-1".
     */
    public static final int SEARCH_RESULT_EMPTY = 0;
    public static final int SEARCH_RESULT_SUCCESS = 1;
    public static final int SEARCH_RESULT_FAILED = -1;
    public static final String COLLECT = "collect";
    public static final String ADD_SUCCESS = "addSuccess";
    public static final String SEARCHBYKEYWORD = "searchByKeyword";
    public static final String SEARCHBYCATE = "searchByCate";
    public static final String SEARCHINSITE = "searchInSite";
    public static final String SEARCHINSTAL = "searchInStal";
    public static final String CLICKONINDEX = "clickOnIndex";
    public static final String CLICKONSTALL = "clickOnStall";
    /**
     * The event text uses "2" in place of "To", so reports show add2Cart and add2CartSuccess.
     */
    public static final String ADDTOCART="add2Cart";
    public static final String ADDTOCARTSUCCESS="add2CartSuccess";

    /**
     * type: //全部->0 買家待付款 ->1 已付款待發貨;買家已提交，賣家未處理->2，已付款待取货;买家已提交，卖家已备货->3 退货/退款审核中->4 销售成功->5 交易关闭->6
     * orderType 線上訂單onlineOrder 線下訂單offlineOrder
     */
    public static final String  BUYNOW="buyInstant";
    //    买家确认立即购买 buyInstant_Success
    public static final String BUYNOWSUCCESS="buyInstant_Success";
    //    买家确认提交订单confirmOrder
    public static final String  CONFIRMORDER="confirmOrder";
    //    买家提交订单成功confirmOrder_Success
    public static final String  CONFIRMORDERSUCCESS="confirmOrder_Success";
    // 支付按钮点击submitOrder
    public static final String  SUBMITORDER="submitOrder";
    //    支付按钮点击成功submitOrder_Success
    public static final String  SUBMITORDERSUCCESS="submitOrder_Success";


    /**
     * 支付案件点击
     */
    public static final String PAY = "pay";
    /**
     * 微信货币支付成功
     */
    public static final String WXZF = "weChat";
    /**
     * 支付宝货币支付
     */
    public static final String ZFBZF = "alipay";
    /**
     * 银联货币支付
     */
    public static final String YLZF = "unionPay";
    /**
     * 线上订单
     */
    public static final String ONLINEORDER = "onlineOrder";
    /**
     * 线下订单
     */
    public static final String OFFLINEORDER = "offlineOrder";
    /**
     * Same text as BIGLOGO above.
     */
    public static final String ENTRANCE = "entrance";
    /**
     * 自营谷
     */
    public static final String ONLINE = "online";
    /**
     * 自贸谷
     */
    public static final String OFFLINE = "offline";

    /**
     * Parameter name under which onEventBuyClick stores orderType, which per the type comment
     * above takes ONLINEORDER or OFFLINEORDER.
     */
    public static final String ORDERTYPE = "orderType";

    public static final String BUY="buy";
    /**
     * 支付成功paySuccess
     */
    public static final String  PAYSUCCESS="paySuccess";
    /**
     * Same "paySuccess" text as PAYSUCCESS.
     */
    public static final String  PAY_SUCCESS="paySuccess";
    /**
     * Recorded with the exact text "orderSSuccess", so queries must match it letter for letter.
     */
    public static final String  ORDER_SUCCESS="orderSSuccess";
    public static final String  PAYMENT="payment";
    public static final String  SUBMIT_SUCCESS="submitSuccess";


    /**
 * 结果被点击的作业者
 * 第一步 orderType 才有值
 * 线上订单byMyself => 到自提点自提 /byLogistics=>物流为送货上门
 * 线下订单 买单pay2Stall =>  /买单iWant2Pay=>小时钱包支付
 */
    public static final String CLICKPAY="iWant2Pay";
    /**
     * Values for the payment choice; per the comment above, online orders use byMyself or
     * byLogistics and offline orders pay2Stall or iWant2Pay.
     */
    public static final String PAYTOSTALL="pay2Stall";
    public static final String BYLOGISTICS="byLogistics";
    public static final String BYMYSELF="byMyself";

}

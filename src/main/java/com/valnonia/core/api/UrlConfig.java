/*
 * Holds fixed web addresses as string constants; the class has no methods or state. Some constants
 * are complete pages. Others end in an open query key such as "?me_mi=" or "?topicId=", and the
 * caller appends a value to them. Several are built by joining a shared base constant with a path.
 * Two are prefixed with WEBVIEW_URL_PREFIX to form an in-app scheme link whose url parameter is
 * the page address. Every value is a literal or a join of constants, so each is a compile-time
 * constant and declaration order does not change any result.
 */
package com.valnonia.core.api;

/**
 * Function:待定网址管理
 */

public class UrlConfig {
    /**
     * 商品详情页面(使用 x5 预加载)
     */
    public static final String PRODUCT_DETAIL_X5_URL = "https://static.shop.example/h5/shop/201705/prodDetailX5/html/index.html";
    /**暂时用来做固定网址*/

    /**  新首页-学校直采列表-限购上限 H5 地址*/
    public static final String SCHOOL_PAY_LIMIT_PAGE_URL = "https://static.shop.example/h5/shop/201705/paylimit/html/school.html";

    /**
     * 银联支付结束回跳页面(http / https)
     */
    public static final String HOME_UNION_PAY_END_URL = "http://www.shop.example/home?unionPayEnd";
    /**
     * Differs from HOME_UNION_PAY_END_URL only in scheme, so recognising the return page needs
     * both: a plain string comparison against one will not match the other.
     */
    public static final String HOME_UNION_PAY_END_SECURE_URL = "https://www.shop.example/home?unionPayEnd";

    /**
     * Uses plain http and a host unlike the shop hosts used elsewhere in this class, and nothing
     * is appended to it.
     */
    public static final String DOWNLOAD_PAGE_URL = "http://www.delivery.example/download.html";


    /**
     * 话费充值页面
     */
    public static final String TELEPHONE_RECHARGE_URL = "http://www.recharge.example/h5/invite-and-recharge/index.html#!/telephoneRechargingH5/recharge?";

    /**
     * Shares its folder with SCHOOL_PAY_LIMIT_PAGE_URL; only the file name differs.
     */
    public static final String SCRATCH_CARD_URL = "https://static.shop.example/h5/shop/201705/paylimit/html/scratchCard.html";

    /**
     * CMS资讯
     */
    public static final String CMS_NEWS_URL = "https://cms-h5.shop.example/#/shopNews?ne_ni=";

    /**
     * 在应用内 WebView 中打开链接的前缀
     */
    public static final String WEBVIEW_URL_PREFIX = "valnonia://webview?url=";
    /**
     * h5 页面
     */
    public static final String H5_BASE_URL = "https://h5.shop.example/";
    /**
     * cms 主页面（资讯页面）
     */
    public static final String CMS_BASE_URL = "https://cms.shop.example/";
    /**
     * 静态页面
     */
    public static final String STATIC_BASE_URL = "https://static.shop.example/";
    /**
     * 积分上限H5页面
     */
    public static final String RECHARGE_LIMIT_PAGE_URL = "https://app.shop.example/statics/rechargeLimit/index.html";

    /**
     * 理财佣金说明页面
     */
    public static final String COMMISSION_PAGE_URL = "https://app.shop.example/commission/html/index.html?uc_to=";

    /**
     * 积分协议(临时)页面
     */
    public static final String RECHARGE_LIMIT_PROTOCOL_URL = "https://app.shop.example/statics/rechargeLimit/protocol.html";
    /**
     * 通用协议页面
     */
    public static final String PROTOCOL_PAGE_URL = "https://app.shop.example/statics/protocol/protocol.html";
    /**
     * 免责声明
     */
    public static final String PROTOCOL_STATEMENT_PAGE_URL = "https://app.shop.example/statics/protocol/statement/html/index.html";
    /**
     * 获取优惠券的H5页面相对路径
     */
    public static final String COUPON_PAGE_PATH = "statics/coupon/getCoupon.html";
    /**
     * 征信说明页面
     */
    public static final String BI_INST_PAGE_URL = WEBVIEW_URL_PREFIX + "https://app.shop.example/statics/biInst/index.html";
    /**
     * CMS 智能分销-协议
     */
    public static final String CMS_PAGE_1587_URL = CMS_BASE_URL + "cms/p/1587.action";
    /**
     * CMS 友商协议-协议
     */
    public static final String CMS_PAGE_1378_URL = CMS_BASE_URL + "cms/p/1378.action";
    /**
     * CMS 分销协议-协议
     */
    public static final String CMS_PAGE_1433_URL = CMS_BASE_URL + "cms/p/1433.action";
    /**
     * CMS 分销协议-协议
     */
    public static final String CMS_PAGE_1498_URL = CMS_BASE_URL + "cms/p/1498.action";
    /**
     *  h5金额使用说明
     */
    public static final String COUPON_INSTRUCTIONS_URL = H5_BASE_URL + "#!/coupons/instructions?debug=true";
    /**
     * 学校直采-说明
     */
    public static final String SCHOOL_SELL_ORDER_RULES_URL = H5_BASE_URL + "#!/schoolSell/orderRules?topicId=";
    /**
     * 商品详情h5页面（商品id需拼接）
     */
    public static final String PRODUCT_DETAIL_WITH_ID_URL = H5_BASE_URL + "#!/prod/detail?me_mi=";
    /**
     * 商品详情h5页面
     */
    public static final String PRODUCT_DETAIL_URL = H5_BASE_URL + "#!/prod/detail";
    /**
     * 店铺分享页
     */
    public static final String STALL_SHARE_URL = H5_BASE_URL + "#!/stall/share?st_si=";
    /**
     * 学校直采首页
     */
    public static final String SCHOOL_SELL_HOME_URL = H5_BASE_URL + "#!/schoolSell/home?m_d=";

    /**
     *   在 WebView 中打开话费充值页面
     */
    public static final String WEBVIEW_TELEPHONE_RECHARGE_URL = WEBVIEW_URL_PREFIX + TELEPHONE_RECHARGE_URL;
    /**
     *  学校直采额度页面
     */
    public static final String PAY_LIMIT_INDEX_URL = STATIC_BASE_URL + "h5/shop/201705/paylimit/html/index.html?hideNavTitle=1";
    /**
     * 额度协议页面
     */
    public static final String PAY_LIMIT_AGREEMENT_URL = STATIC_BASE_URL + "h5/shop/201705/paylimit/html/agreement.html?hideNavTitle=1";
}

/*
 * Holds nothing but public static final fields, with no methods and no state that changes. String
 * fields give key names and small string codes, while int fields give type and status codes,
 * paging values and the TOKEN_ tags. Every field is a String or int set from a literal, so Java
 * treats each one as a compile-time constant and copies its value into the classes that read it. A
 * changed value therefore reaches those classes only when they are recompiled. Several names share
 * one value, so an equal value does not show which constant a caller used.
 */
package com.valnonia.http.help;

/**
 * 网络连接参数
 *
 */
public class Constants {

    //连接参数
    public static final String MY_STALLS_ID = "stallsId";
    public static final String MY_STALLS_NAME = "stallsName";
    public static final String MY_SHOP_MAIN = "shopMain";
    public static final String MY_USER_NAME = "userName";
    /**
     * MY_MOBILE, MY_TELEPHONE and MY_ADDRESS hold the same text as MOBILE, TELEPHONE and ADDRESS
     * further down, so either name of each pair produces the identical key.
     */
    public static final String MY_MOBILE = "mobile";
    public static final String MY_TELEPHONE = "telephone";
    public static final String MY_ADDRESS = "address";
    public static final String MY_SHOP_MAIN_ID = "shopMainId";
    public static final String MY_COUPON_TYPE = "couponType";
    public static final String MY_COUPON_NAME = "couponName";


    /**
     * This is the only int among the keys from MY_STALLS_ID to BUSINESS_ID. Its value 101001
     * matches no TOKEN_ value in this class, so it can stand beside them as a distinct case label
     * in one int switch.
     */
    public static final int EVENT_REFESH_MERCH_DETAIL = 101001;
    public static final String CONPON_JSON = "conpon";
    public static final String MY_CARD_ID = "cardId";
    public static final String ADDRESS_ID = "addressId";
    public static final String INQUIRY_ID = "inquiryId";
    public static final String MARKET_ID = "marketId";
    /**
     * PRODUCTIDS ("productids"), PRODUCTS ("productIds") and PRODUCT_IDS ("product_ids") differ
     * only in case or an underscore. Java string equality is case-sensitive, so these are three
     * distinct keys and none can stand in for another.
     */
    public static final String PRODUCTIDS = "productids";
    public static final String PRODUCTS = "productIds";
    public static final String BARCODE = "barCode";
    /**
     * Holds the same text as MY_STALLS_ID. It differs from STALLID ("stallId") by one letter, and
     * because string keys match only exactly, the two are never interchangeable.
     */
    public static final String STALLSID = "stallsId";
    public static final String NUMS = "nums";
    public static final String PRODUCT_ID = "productId";
    /**
     * PARENTID holds "id", the same text as ID, and PARENTIDNEW holds "ca_ci", the same text as
     * CA_CI. Choosing one name over the other does not change the key that is produced.
     */
    public static final String PARENTID = "id";
    public static final String PARENTIDNEW = "ca_ci";
    public static final String GROUPID = "groupId";
    public static final String BUSINESS_ID = "businessId";
    /**
     * STALLID and NEWSTALLID both send "stallId".
     */
    public static final String STALLID = "stallId";
    /**
     * Holds the same text as ACCOUNT_ID. USERID's "userId" is not the same as U_ID's "u_id", so
     * choose these constants by the exact text that must appear, not by how alike the names look.
     */
    public static final String ACCOUNTID = "accountId";
    public static final String USERID = "userId";
    public static final String NEWSTALLID = "stallId";
    public static final String CELLPHONE = "cellphone";
    public static final String PASSWORD = "password";
    public static final String TOKEN = "token";
    public static final String CLIENTINFO = "clientInfo";
    public static final String CURRENTPAGE = "currentPage";
    public static final String PAGESIZE = "pageSize";
    public static final String KEYWORD = "keyWord";
    public static final String CODE = "code";
    public static final String REMARK = "remark";
    /**
     * REMARK and REMARKS are separate keys, because the trailing s makes the two strings unequal.
     */
    public static final String REMARKS = "remarks";
    public static final String RESON = "reson";
    public static final String STATUS = "status";
    public static final String ID = "id";
    public static final String ORDERID = "orderId";
    public static final String MOBILE = "mobile";
    public static final String NAME = "name";
    public static final String PAYMENT = "payment";
    public static final String PRICE = "price";
    public static final String MONEY = "money";
    public static final String TELEPHONE = "telephone";
    public static final String COLLECTSTATUS = "collectStatus";
    public static final String CURRENT = "current";
    public static final String COMMENTINTENTIONUSER = "commentIntention";
    public static final String COUPONID = "couponId";
    public static final String BODY = "body";
    public static final String STREETADDRESS = "streetAddress";
    public static final String PROVINCEID = "provinceId";
    public static final String CITYID = "cityId";
    public static final String AREAID = "areaId";
    public static final String PROVINCENAME = "provinceName";
    public static final String CITY = "city";
    public static final String AREA = "area";
    public static final String IMAGETYPE = "imageType";
    public static final String TOPIC_ID = "topicId";
    /**
     * TOPICIDS gives "topicIds" and TOPIC_IDS gives "topic_ids". The underscore makes them
     * different keys even though the names look alike.
     */
    public static final String TOPICIDS = "topicIds";
    public static final String TOPIC_IDS = "topic_ids";
    public static final String NUMBER = "number";
    public static final String ORDER_STATUS = "orderStatus";
    public static final String PAY_TYPE = "payType";
    public static final String SEND_TYPE = "sendType";
    public static final String INVOICECONTENT = "invoiceContent";
    public static final String INVTITLECONTENT = "invTitleContent";
    public static final String UPDATA_ORDERADDRESS = "updataAddress";
    public static final String LOGINNAME = "loginName";
    public static final String PRODUCTCOUNT = "productCount";
    public static final String SAVE_CURRENTTIME = "currenttime";
    public static final String UPDATE_TIME = "updateTime";
    /**
     * The value is all lower case ("newpassword"), unlike PASSWORD's neighbour style, and
     * SAVE_CURRENTTIME above is likewise "currenttime". An equality test on either key fails if
     * the case is changed.
     */
    public static final String NEW_PASSWORD = "newpassword";
    public static final String COMMODITY_IDS = "commodityIds";
    public static final String PAYSTALL = "5";
    public static final String CONSIGNEENAME = "consigneeName";
    public static final String NEWS_ID = "newsId";
    public static final String TUI_JIAN = "tuiJian";
    public static final String USETYPE = "useType";
    public static final String FROMSTATUS = "fromStatus";
    public static final String BUY_NUM = "buyNum";
    public static final String PRODUCTLIST = "productList";
    public static final String ZFBMOBILEWAP = "zfb-mobilewap";
    /**
     * These two values, and TRADE_TYPE further down, are lower-case words joined by underscores
     * rather than camel case. A key matches only in exactly that form.
     */
    public static final String OUT_TRADE_NO = "out_trade_no";
    public static final String TOTAL_FEE = "total_fee";
    /**
     * ORDER_KEY holds just "key", while ORDERKEY further down holds "orderkey". They are different
     * keys despite the similar names.
     */
    public static final String ORDER_KEY = "key";
    /**
     * These coupon codes are strings, while COUPON_TYPE_PLATFORM further down is the int 1. A
     * String never equals an Integer, so comparing "1" with 1 needs Integer.parseInt or
     * String.valueOf first.
     */
    public static final String STALL_COUPON = "0";     //店铺优惠券
    public static final String PLATFORM_COUPON = "1";   //平台优惠券
    /**
     * Holds the same text as TO_CATEGORY_ITEM, so both names give the one key "categoryId".
     */
    public static final String CATEGORY_ID = "categoryId";
    public static final String MERCH_ID = "merchId";
    public static final String VALUE = "value";
    /**
     * The text "type" is also held by COUPON_TYPE, REQ_TYPE and TYPE_ADDRESS_OPERATION. All four
     * produce the same key, so the key text alone cannot tell which of the four names a caller
     * used.
     */
    public static final String TYPE = "type";
    public static final int FAIL = 0;
    public static final int SUCCESS = 1;
    /**
     * HOMEPAGE, PLATFORM_COUPON and PAY_FOR_STALL all hold "1", and CATEGORYPAGE shares "2" with
     * SEND_TYPE_EXPRESS. A bare value such as "1" therefore matches several constants, and which
     * one applies depends on where the value is read, not on the value itself.
     */
    public static final String HOMEPAGE = "1";
    public static final String CATEGORYPAGE = "2";
    public static final String SEARCH = "search";
    public static final String TO_CATEGORY_ITEM = "categoryId";

    public static final String FROMJPY = "fromjpy";
    public static final String CALLBACK = "callback";

    public static final String ACCOUNT_NAME = "account_name";
    public static final String ADDRESS = "address";
    public static final String ADDRESSID = "addressId";
    public static final String CATE_ID = "cate_id";
    public static final String CHANNEL = "channel";
    /**
     * A field named CLASS is legal because Java identifiers are case-sensitive and only the
     * lower-case word is reserved. Its value is the plain text "class".
     */
    public static final String CLASS = "class";
    public static final String CONTACTUSERID = "contactUserId";
    public static final String CONTENT = "content";
    public static final String DETAIL = "detail";
    public static final String DEVICEID = "deviceId";
    public static final String FILE = "file";
    public static final String FILES = "files";
    public static final String FILT = "filt";
    public static final String FROMWHERE = "fromwhere";
    public static final String INQUIRYID = "inquiryId";
    /**
     * The value is spelled "lableId", not as the constant name reads. Any matching key elsewhere
     * has to use this exact spelling.
     */
    public static final String LABELID = "lableId";
    public static final String LOGO = "logo";
    public static final String MOBILES = "mobiles";
    public static final String ORDERKEY = "orderkey";
    public static final String PRODUCTDESC = "productDesc";
    public static final String PRODUCTDETAIL = "productDetail";
    public static final String PRODUCTIMAGEURL = "productImageUrl";
    public static final String PRODUCT_IDS = "product_ids";
    public static final String QUESTION_MARK = "?";
    public static final String SHICHANG_ID = "shichangId";
    public static final String SORT = "sort";
    public static final String TAG = "tag";
    public static final String TRADE_TYPE = "trade_type";

    //大B-微商参数
    public static final String A_G_C = "a_g_c";
    /**
     * In this block each value is the constant's name in lower case, with P_IMGURL keeping a
     * capital U ("p_imgUrl"). DESC1, DESC2, ASC1 and ASC2 are the only ones that break this
     * pattern, because they put a digit first. CA_CI shares its value with PARENTIDNEW.
     */
    public static final String A_ID = "a_id";
    public static final String A_N = "a_n";
    public static final String AD_GC = "ad_gc";
    public static final String AD_PO = "ad_po";
    public static final String AD_TS = "ad_ts";
    public static final String AD_UT = "ad_ut";
    public static final String AR_ARE = "ar_are";
    public static final String AR_ARI = "ar_ari";
    public static final String B_LS = "b_ls";
    public static final String CA_CI = "ca_ci";
    public static final String CI_CII = "ci_cii";
    public static final String CI_CIY = "ci_ciy";
    public static final String CO_CI = "co_ci";
    public static final String CO_ST = "co_st";
    public static final String CO_UT = "co_ut";
    public static final String C_ID = "c_id";
    public static final String C_N = "c_n";
    public static final String C_P = "c_p";
    public static final String C_S = "c_s";

    public static final String DA_AI = "da_ai";
    public static final String DA_CN = "da_cn";
    public static final String DA_CP = "da_cp";
    public static final String DA_CU = "da_cu";
    public static final String DA_MMU = "da_mmu";
    public static final String DA_SA = "da_sa";
    public static final String DA_TP = "da_tp";
    /**
     * These four values are each a leading digit followed by "_desc" or "_asc". DESC1 differs from
     * DESC2, and ASC1 from ASC2, only in that digit, so swapping 1 and 2 changes the value while
     * keeping the same suffix.
     */
    public static final String DESC1 = "1_desc";
    public static final String DESC2 = "2_desc";
    public static final String ASC1 = "1_asc";
    public static final String ASC2 = "2_asc";
    public static final String E_NO = "e_no";
    public static final String E_T = "e_t";
    public static final String I_P = "i_p";
    public static final String I_T = "i_t";
    public static final String IM_FI = "im_fi";
    public static final String INQ_ID = "inq_id";
    public static final String INQ_S = "inq_s";
    public static final String K_W = "k_w";
    public static final String L_T = "l_t";
    public static final String MA_BI = "ma_bi";
    public static final String MA_MI = "ma_mi";
    public static final String ME_MI = "me_mi";
    public static final String ME_PI = "me_pi";
    public static final String ME_PIS = "me_pis";
    public static final String NE_NI = "ne_ni";
    public static final String OR_AI = "or_ai";
    public static final String OR_BD = "or_bd";
    public static final String OR_CC = "or_cc";
    public static final String OR_CM = "or_cm";
    public static final String OR_CN = "or_cn";
    public static final String OR_CR = "or_cr";
    public static final String OR_CT = "or_ct";
    public static final String OR_MO = "or_mo";
    public static final String OR_NU = "or_nu";
    public static final String OR_NUS = "or_nus";
    public static final String OR_OC = "or_oc";
    public static final String OR_OI = "or_oi";
    public static final String OR_OK = "or_ok";
    public static final String OR_OS = "or_os";
    public static final String OR_PT = "or_pt";
    public static final String OR_RES = "or_res";
    public static final String OR_ST = "or_st";
    public static final String P_C = "p_c";
    public static final String P_D = "p_d";
    public static final String P_ET = "p_et";
    public static final String P_I = "p_i";
    public static final String P_ID = "p_id";
    public static final String P_IMGURL = "p_imgUrl";
    public static final String P_M = "p_m";
    public static final String P_N = "p_n";
    public static final String P_NA = "p_na";


    public static final String P_P = "p_p";
    public static final String P_S = "p_s";
    public static final String P_ST = "p_st";
    public static final String P_U = "p_u";
    public static final String PR_BI = "pr_bi";
    public static final String PR_ES = "pr_es";
    public static final String PR_PI = "pr_pi";
    public static final String PR_PN = "pr_pn";
    public static final String Q_S = "q_s";
    public static final String R_D = "r_d";
    public static final String S_ID = "s_id";
    public static final String S_F = "s_f";
    public static final String S_T = "s_t";
    public static final String SE_KW = "se_kw";
    public static final String SE_SO = "se_so";
    public static final String ST_I = "st_i";
    public static final String ST_SI = "st_si";
    public static final String SY_IV = "sy_iv";
    public static final String ST_TY = "st_ty";
    public static final String SY_SY = "sy_sy";
    public static final String SY_CI = "sy_ci";
    public static final String SY_SI = "sy_si";
    public static final String SY_DI = "sy_di";
    public static final String SY_PA = "sy_pa";
    public static final String SY_CV = "sy_cv";
    public static final String SY_NU = "sy_nu";
    public static final String SY_FI = "sy_fi";
    public static final String SY_CH = "sy_ch";
    public static final String T_I = "t_i";
    public static final String T_M = "t_m";
    public static final String T_P = "t_p";
    public static final String TO_TI = "to_ti";
    public static final String TO_TIS = "to_tis";
    public static final String U_ID = "u_id";
    public static final String UC_AD = "uc_ad";
    public static final String UC_NA = "uc_na";
    public static final String UC_NP = "uc_np";
    public static final String UC_PA = "uc_pa";
    public static final String UC_RN = "uc_rn";
    public static final String UC_RT = "uc_rt";
    public static final String UC_TO = "uc_to";
    public static final String UC_UA = "uc_ua";
    public static final String UC_VC = "uc_vc";


    //常量参数
    public static final int TYPE_OTHER = 0;//某些涉及用户名的修改类型为0，其他为1

    public static final int TYPE_ACCOUNT = 1;//判断是否是微账户还是个人卡，微账户为1

    public static final int TYPE_USER_CARD = 2;//判断是否是微账户还是个人卡，个人卡为2

    /**
     * The int codes reuse 0 and 1 across separate groups: TYPE_OTHER and
     * TYPE_ADDRESS_OPERATION_DEL are both 0, and TYPE_ACCOUNT and TYPE_ADDRESS_OPERATION_MODIFY
     * are both 1. An int that matches one group's constant therefore also matches the other
     * group's.
     */
    public static final int TYPE_ADDRESS_OPERATION_DEL = 0;//地址管理，0为删除

    public static final int TYPE_ADDRESS_OPERATION_MODIFY = 1;//地址管理，1为修改


    public static final String TYPE_ID = "typeid";
    /**
     * CONTANTUSERID ("contantUserId") and CONTACTUSERID ("contactUserId") differ by one letter, so
     * they are two distinct keys.
     */
    public static final String CONTANTUSERID = "contantUserId";
    public static final String ACCOUNT_ADDR = "account_addr";
    public static final String USER_CARD = "user_card";


    /**
     * Payment constants come in a string form and an int form, with nothing in this class linking
     * the two. The pairs are KJZF "kjzf" with KJZFNUM 5, ZFBAPP with ZFBAPPNUM 6, WXAPP with
     * WXAPPNUM 7, and ZFBMOBILEWAP "zfb-mobilewap" with ZFBMOBILEWAPNUM 8. Converting from one
     * form to the other needs code outside this class.
     */
    public static final String ZFBAPP = "zfbapp";
    public static final String WXAPP = "wxapp";
    public static final int KJZFNUM = 5;
    public static final int ZFBAPPNUM = 6;
    public static final int WXAPPNUM = 7;
    public static final int ZFBMOBILEWAPNUM = 8;
    public static final String LATEST_PAY_TYPE = "latest_pay_type";      //最新支付方式
    public static final String FA_CS = "fa_cs";
    public static final String CLIENTVERSION = "clientVersion";
    public static final String SYSTEM = "system";
    public static final String INTERFACEVERSION = "interfaceVersion";
    public static final String INVOICE = "invoice";
    public static final String INVTITLE = "invTitle";
    /**
     * UI holds "u_i", which is not the same text as U_ID's "u_id".
     */
    public static final String UI = "u_i";
    public static final String PAY_FOR_STALL = "1";     //付款到店铺
    /**
     * These address tags are strings, "0" for add and "1" for modify, while the int
     * TYPE_ADDRESS_OPERATION_DEL is 0 for delete. The digit 0 therefore means add here and delete
     * in the int group, even though 1 means modify in both.
     */
    public static final String TAG_ADD_ADDRESS = "0";
    public static final String TAG_MDF_ADDRESS = "1";
    /**
     * ORDERNUMS holds "numbers", which differs from NUMS ("nums") and NUMBER ("number"). The three
     * names give three separate keys.
     */
    public static final String ORDERNUMS = "numbers";
    public static final String COUPON_TYPE = "type";
    public static final String CONTACTCARDID = "contactCardId";
    public static final String ACCOUNT_ID = "accountId";
    public static final String MAILMAKEUP = "mailmakeup";
    public static final String ADDDEFAULT = "addDefault";
    public static final String REQ_TYPE = "type";
    public static final String URL = "url";
    public static final String ENTITY = "entity";
    public static final String IDS = "ids";
    public static final String INQUIRY_CHOSE_CATEGORY = "chose_category";
    /**
     * The string "-1" parses to an int outside the "0" and "1" coupon codes above, so it cannot be
     * mistaken for either of them.
     */
    public static final String NO_SELECT_COUPON = "-1";
    public static final int HANDLED_STATUS = 2;//已处理，重新询价
    public static final int HANDING_STATUS = 3;//处理中，供货成功
    public static final String LOGISTICS_STATUS_HAS_THE_GOODS = "5";//已签收
    public static final String BACKTOBUSSINESS = "backToBusiness";
    public static final String PAYSTATUS = "payStatus";
    public static final String SA_CI = "sa_ci";

    //优惠券类型
    public static final int COUPON_TYPE_FULL = 1;
    /**
     * COUPON_TYPE_FULL and COUPON_TYPE_PLATFORM are both 1, and COUPON_TYPE_DISCOUNTS and
     * COUPON_TYPE_ACCOUNT are both 2. Because of this they cannot be case labels in the same
     * switch, and an int alone does not say which pair it belongs to.
     */
    public static final int COUPON_TYPE_DISCOUNTS = 2;
    public static final int COUPON_TYPE_PLATFORM = 1;
    public static final int COUPON_TYPE_ACCOUNT = 2;

    //请求类型
    public static final String REQ_TYPE_INQUIRY = "0";//询价
    public static final String REQ_TYPE_QUOTE = "1";//报价

    //菜单类型
    public static final String TOPIC_ON_DOING = "0";
    public static final String TOPIC_ON_COMING = "1";
    public static final String BLANK = "blank";

    //支付类型
    public static final int PAY_ONLINE = 1;
    public static final int PAY_OFFLINE = 3;
    public static final int PAY_DELAY_TIME = 3000;

    //主营类别Id
    public static final String MAIN_SHOP = "main_shop";

    public static final String WEB_VIEW_TITLE = "title";
    //更改地址操作
    public static final String TYPE_ADDRESS_OPERATION = "type";

    //常量状态
    public static final int STATUS_NORMAL = 0;
    /**
     * STATUS_NORMAL, STATUS_SELTED and STATUS_ADDED take the values 0, 1 and 2 with no gap.
     */
    public static final int STATUS_SELTED = 1;
    public static final int STATUS_ADDED = 2;

    //名片分组
    public static final int CARDS_GROUP_DEFAULT = 0;
    /**
     * The group codes run from 0 to 3 with no gap, so a loop from CARDS_GROUP_DEFAULT to
     * CARDS_GROUP_NEW_FRIEND inclusive visits four groups. Adding a group past 3 means moving any
     * such loop bound.
     */
    public static final int CARDS_GROUP_BUYER = 1;
    public static final int CARDS_GROUP_SELLER = 2;
    public static final int CARDS_GROUP_NEW_FRIEND = 3;

    //用户角色
    public static final String ROLE_BUYER = "0";//买家
    /**
     * Roles are strings here ("0" buyer, "1" seller), while IDENTITY_BUYER and IDENTITY_SELLER
     * below are the ints 0 and 1. The digits line up, but the types differ, so a string must be
     * parsed before it is compared with the ints.
     */
    public static final String ROLE_SELLER = "1";//卖家

    //询价单状态
    public static final String INQUIRY0 = "草稿";
    /**
     * The digit in each INQUIRYn name matches an int status in this class: INQUIRY0 with
     * DRAFT_STATUS 0, INQUIRY4 with COMPLETE_TATUS 4, and INQUIRY6 with CLOSE_STATUS 6. No
     * INQUIRY1 or INQUIRY2 exists, so statuses 1 and 2 have no text of their own.
     */
    public static final String INQUIRY3 = "询价中";
    public static final String INQUIRY4 = "询价完成";
    public static final String INQUIRY5 = "流单";
    public static final String INQUIRY6 = "关闭";

    //报价结果
    public static final String INQUIRYRESULT1 = "进行中";
    /**
     * INQUIRYRESULT1 to INQUIRYRESULT3 line up by digit with QUOTE_STATUS_INT 1,
     * QUOTE_STATUS_ACCEPT 2 and QUOTE_STATUS_REFUSE 3.
     */
    public static final String INQUIRYRESULT2 = "采纳";
    public static final String INQUIRYRESULT3 = "拒绝";

    /**
     * For any status or result without a numbered text above, such as status 7 or result 4, these
     * two strings are the only texts this class offers.
     */
    public static final String INQUIRYERROR = "未知状态";
    public static final String INQUIRYRESULTERROR = "未知结果";

    //消息状态
    public static final int NEWS_STATUS = 1;

    //发送方式
    public static final String SEND_TYPE_TAKE_SELF = "1";
    /**
     * Send types are the strings "1" to "3", with no "0". SEND_TYPE is the separate key "sendType"
     * and holds none of these values.
     */
    public static final String SEND_TYPE_EXPRESS = "2";
    public static final String SEND_TYPE_FREIGHT = "3";

    //身份
    public static final int IDENTITY_BUYER = 0;
    public static final int IDENTITY_SELLER = 1;

    public static final String PRODUCT = "product";
    public static final String KJZF = "kjzf";
    public static final String NORMAL = "0";

    /**
     * SYSTEM_ANDROID is the value "android", whereas SYSTEM holds the key text "system". The two
     * are not interchangeable.
     */
    public static final String SYSTEM_ANDROID = "android";


    /**
     * 常量
     */
    public static final int QUOTE_STATUS_INT = 1;//进行中
    public static final int QUOTE_STATUS_ACCEPT = 2;//采纳报价
    public static final int QUOTE_STATUS_REFUSE = 3;//拒绝

    /**
     * CLOSE_KJZF and BACK_TO_BILL continue the run from 3100 to 3105 used by TOKEN_GET_ORDER_SEND
     * through TOKEN_QUERY_ORDER_STATE. No other constant here uses either value.
     */
    public static final int CLOSE_KJZF = 3106;           //关闭快捷支付
    public static final int BACK_TO_BILL = 3107;
    /**
     * START_PAGE_OLD is 0, while START_PAGE and START_PAGE_NEW are both 1. As a result, the first
     * page is numbered 0 under one base and 1 under the other.
     */
    public static final int START_PAGE_OLD = 0;         //页码从0开始
    public static final int START_PAGE = 1;
    public static final int START_PAGE_NEW = 1;         //页码从1开始
    /**
     * With pages counted from 1 and PAGE_NOR_SIZE 10, page 3 covers items 21 to 30.
     * PAGE_NOR_SIZE20 puts page 3 at items 41 to 60.
     */
    public static final int PAGE_NOR_SIZE = 10;         //分页大小
    public static final int PAGE_NOR_SIZE20 = 20;         //分页大小20
    public static final int LIMIT_COUNT = 5;

    public static final int STALL_MAIN_GOODS_NUM = 10;  //店铺主打商品个数
    public static final int DRAFT_STATUS = 0;           //草稿状态
    public static final int COMPLETE_TATUS = 4;
    public static final int CLOSE_STATUS = 6;

    /**
     * Card check statuses run from 1 to 6 with no gap, and none of them is 0.
     */
    public static final int CHECK_CARD_STATUS_WAITTING_BE_AUDITED = 1;  //待发送但被审核
    public static final int CHECK_CARD_STATUS_WAITTING_AUDIT = 2;  //待发送待审核
    public static final int CHECK_CARD_STATUS_RECEIVE = 3;  //已接收
    public static final int CHECK_CARD_STATUS_BE_RECEIVED = 4;  //待发送被接收
    public static final int CHECK_CARD_STATUS_BE_UNRECEIVED = 5;  //待发送被拒绝
    public static final int CHECK_CARD_STATUS_UNRECEIVE = 6;  //已拒绝

    //商品秒杀活动、打折活动
    public static final int TOPIC_H = 1;//一期秒杀g
    public static final int TOPIC_V = 2;//一期秒杀g

    public static final int SING_LEFLOWSTATUS = 5;//商品跟进询价订单状态

    /**
     * LOGISTICSSTATUS is the key text, while LOGISTICS_STATUS_HAS_THE_GOODS above is the value
     * "5". One names the field and the other is a value for it.
     */
    public static final String LOGISTICSSTATUS = "logisticsStatus";//订单跟进物流状态

    public static final int GET_PRODUCTLIST = 3;

    //询报价tag
    public static final int TOKEN_INQUIRY_INFO = 1003;
    /**
     * Every TOKEN_ value in this class is distinct except two: 3001, held by TOKEN_GET_STORE_INFO
     * and TOKEN_GET_BILLLIST, and 1099, held by TOKEN_TOTAL_ORDER_COUNT and
     * TOKEN_GET_AD_LIST_BY_CAROUSEL.
     */
    public static final int TOKEN_INQUIRY_DETAIL_QUOTE = 1001007;//询价完成时候的我的报价详情
    public static final int TOKEN_INQUIRY_DETAILCAO = 1001010;
    public static final int TOKEN_INQUIRY_DETAIL = 1001001;
    public static final int TOKEN_INQUIRY_DETAILBUSINESS = 1001011;     //到店铺的报价
    public static final int TOKEN_CREATE_INQUIRY = 1002;
    public static final int TOKEN_INQUIRY_DETAIL_BY_QUOTE = 1001006;    //存草稿
    public static final int TOKEN_GET_INQUIRY_LIST = 1001;

    public static final int TOKEN_QUOTE_ACCEPT = 1001004;
    public static final int TOKEN_QUOTE_REFUSED = 1001003;
    public static final int TOKEN_QUOTE_LIST_BY_INQUIRY = 1001002;
    public static final int TOKEN_QUOTE_LIST_BY_QUOTE = 1001005;    //草稿界面查看报给我的价列表

    public static final int TOKEN_COMMENT_INQUIRYR = 1005;

    public static final int TOKEN_INQUIRY_LOGGER = 1006;

    public static final int TOKEN_INQUIRY_COUNT = 1081;//询价单数量

    public static final int TOKEN_MERCH_DETAIL = 1002001;//商品详情
    public static final int TOKEN_COLLECT_MERCH = 1002002;//商品收藏
    public static final int TOKEN_ADD_PRODUCT = 1002003;//添加到询价单
    public static final int TOKEN_BUY_NOW = 1002004;//立即购买
    //用户模块
    public static final int TOKEN_GET_INQUIRY_REPORT_LIST = 1004;
    public static final int TOKEN_GET_ACCOUNT_DETAIL = 1065;//查看账户详情
    public static final int TOKEN_EDIT_ACCOUNT_DETAIL = 1066;//编辑账户
    public static final int TOKEN_UPDATA_ACCOUNT_LOGO = 1067;//编辑账户

    public static final int TOKEN_GET_USER_INFO = 1024;//获取用户信息

    public static final int TOKEN_SAVE_USER_INFO = 1025;//修改用户信息

    public static final int TOKEN_GET_MY_STATISTICS = 1026;//用户中心请求参数

    public static final int TOKEN_GET_ORDER_TOTAL = 1027;//获取全部订单数

    public static final int TOKEN_GET_GOODS_MANAGER = 1028;//商品管理列表

    public static final int TOKEN_GET_GOODS_MANAGER_DELETE = 1029;//商品管理删除

    public static final int TOKEN_SEN_ORDER_TONET = 1030;//不付款界面

    public static final int TOKEN_CREAT_ORDER_INFO = 1031;//创建订单

    public static final int TOKEN_GET_NEW_FRIENDS = 1032;//获取新的朋友列表

    /**
     * 1117 sits among the 1030s, because these tags are not laid out in numeric order. A new tag
     * must be checked against the whole class, not just its neighbours.
     */
    public static final int TOKEN_CHECK_USER_REGISTER = 1117;//通过手机号查询用户是否注册过APP

    public static final int TOKEN_ADD_CONTANT_WITH_MOBILES = 1033;//请求批量添加朋友名片

    public static final int TOKEN_GET_USER_CARDS = 1007;    //获取用户名片

    public static final int TOKEN_MODIFY_USER_CARDS = 1009; //修改用户名片

    public static final int TOKEN_GET_CONTANT_CARDS = 1008; //获取用户好友名片

    public static final int TOKEN_MODIFY_CONTANT_CARDS = 1010; //修改用户好友名片

    public static final int TOKEN_DELETE_CONTACT_CARD = 1034; //将名片放入回收站

    public static final int TOKEN_CHECK_CONTANT_CARD = 1035; //新建卡片审核

    public static final int TOKEN_UPDATA_ORDER_ADDRESS = 1036;//修改订单地址

    public static final int TOKEN_UPDATA_ORDER_COUPON = 1038;//修改订单优惠券
    public static final int TOKEN_UPDATA_ORDER_PAYTYPE = 1037;//修改订单支付类型
    public static final int TOKEN_UPDATA_ORDER_INVINFO = 1040;//修改订单发票
    public static final int TOKEN_UPDATA_ORDER_SENDGOODS = 1039;//修改订单发货方式

    //购物车tag
    public static final int TOKEN_GET_STALL_INFO = 1014;   //明细

    public static final int TOKEN_UPDATE_ORDER_STATUS = 1069;   //修改订单状态

    public static final int TOKEN_GET_STALL_GOODS_LIST = 1015; //查看用户该商家的购物车商品

    public static final int TOKEN_GET_BUSINESS_ACCOUNT = 1012; //查看商家账户信息

    public static final int TOKEN_GET_ACCOUNT_LIST = 1013; //查看所有存在且有效的商家账户

    public static final int TOKEN_MDF_PSD = 1021; //修改密码

    public static final int TOKEN_GET_COUPONS = 1022; //获取优惠券

    public static final int TOKEN_GET_SINGLEPRODUCT = 1019; //查询某一个商品的是否可购买详情

    public static final int TOKEN_FIND_COUPONS = 1023; //查询优惠券是否可用

    public static final int TOKEN_GET_ADDRESS = 1016; //获取地址

    public static final int TOKEN_ADD_ADDRESS = 1018; //添加修改地址

    public static final int TOKEN_DEL_ADDRESS = 1017; //删除地址

    public static final int TOKEN_GET_CARTS = 1064;    //获取购物车

    public static final int TOKEN_UPDATA_CART = 1063; //修改购物车


    public static final int TOKEN_DELETE_CART = 1062; //删除购物车

    public static final int TOKEN_SHOWACCOUNT_COUPON = 1061; //显示宝贝优惠券

    public static final int TOKEN_DELETE_ADDRESS = 1060; //删除地址


    public static final int TOKEN_CHOOSE_ADDRESS = 1059; //选择地址

    public static final int TOKEN_MODIFY_PAY_TYPE = 1058; //修改订单支付类型

    public static final int TOKEN_UPDATA_COUPON = 1057; //修改订单优惠券

    public static final int TOKEN_TAKE_COUPON = 1056; //领取优惠券


    public static final int TOKEN_GET_COUPON_INFO = 1055; //查询支付和发货请求

    public static final int TOKEN_SEND_PAYALL = 1054; //结算页面订单合并支付

    public static final int TOKEN_MODIFY_ACCOUNT_MONEY = 1053; //充值

    public static final int TOKEN_CREATE_ACCOUNT_ORDER = 1052; //创建订单


    public static final int TOKEN_UPDATE_VERSION = 1051; //更新版本


    public static final int TOKEN_CREATE_ORDER_KEY = 1050; //创建订单自动产生key

    /**
     * changeSendType is an int tag like the TOKEN_ fields around it, despite lacking the prefix.
     * Its value 1049 falls between 1050 and 1048 in this descending run.
     */
    public static final int changeSendType = 1049; //快递帮用户选择快递公司

    public static final int TOKEN_MODIFY_SEND_TYPE = 1048; //修改发货类型

    public static final int TOKEN_UPDATELOGISTICSSTATUS_ORDER = 1047; //修改物流状态

    public static final int TOKEN_SEARCH_ACCOUNT = 1046;        //搜索店铺
    public static final int TOKEN_SEARCH = 1045;


    public static final int TOKEN_GET_BAR_CODE = 1044; //获取二维码

    public static final int TOKEN_CANCEL_ORDER = 1043; //取消订单


    public static final int TOKEN_GET_ORDER_DETAILS = 1042; //获取订单明细

    public static final int TOKEN_GET_ORDER_LIST = 1041; //获取订单列表

    public static final int TOKEN_ORDER_DETAIL_TO_ACCOUNT = 1005001;

    public static final int TOKEN_GET_TEMPORDER = 6001;

    public static final int TOKEN_GETSTALL_INFO = 6002;


    /**
     * 我的tag
     */

    public static final int TOKEN_MODIFY_PRODUCT_NUM = 4003; //修改订单列表的商品数量

    public static final int TOKEN_GET_HADBILL_LIST = 4001; //获取以生效订单列表

    public static final int TOKEN_DEL_PRO_NUM = 4005; //删除存在的商品数量

    /**
     * 1020 sits among the 4000-range tags. As elsewhere, its position in the file says nothing
     * about its value.
     */
    public static final int TOKEN_ADD_GOODLIST= 1020;

    public static final int TOKEN_GET_BADBILL_LIST = 4002; //不可用订单列表

    public static final int TOKEN_MODIFY_PRO_NUM = 4004; //添加为删除状态

    public static final int TOKEN_CANCEL_THE_ORDER= 1003003; //取消订单

    public static final int TOKEN_CLEAN_ALLHADUSER= 5004; //清空全部信息

    public static final int TOKEN_MOVE_TOCOLECTION= 5003; //存入收藏夹

    public static final int TOKEN_GET_MARKET_INFO= 5001; //获取市场信息

    public static final int TOKEN_GET_MARKET_LIST= 5002; //获取筛选市场信息


    /**
     * 商品分类tag
     */
    public static final int TOKEN_GET_FRISTCATEGORY = 2001; //获取一级分类

    public static final int TOKEN_GET_SECENDCATEGORY = 2002; //获取二级分类

    public static final int TOKEN_GET_CATEGORYADS = 2003; //获取商品分类热卖数据

    public static final int TOKEN_GET_CATEGORYITEM = 2004; //查看该分类下的产品数据

    public static final int TOKEN_CHOOSE_THREE_LEVEL = 1004001;

    public static final int TOKEN_GET_ENQUIRYTEXT = 1086;

    public static final int TOKEN_GET_ENQUIRYIMAGES = 1085;

    public static final int TOKEN_CANCEL_QUOTE = 1084;

    public static final int TOKEN_GET_QUOTE_LIST = 1082;

    public static final int TOKEN_BUSINESS_QUOTE = 10083;
    /**
     * 店铺(好要货商家相关)
     */
    public static final int TOKEN_GET_STORE_INFO = 3001;
    /**
     * The store tags run from 3001 to 3009 without gaps. TOKEN_GET_BILLLIST below reuses the first
     * value, 3001.
     */
    public static final int TOKEN_GET_STORE_CLASS = 3002;
    public static final int TOKEN_GET_STORE_COLLECT = 3003;
    public static final int TOKEN_GET_STORE_SEARCH = 3004;
    public static final int TOKEN_GET_STORE_TOTAL = 3005;
    public static final int TOKEN_GET_STORE_TAGS = 3006;
    public static final int TOKEN_GET_STORE_COUPON = 3007;
    public static final int TOKEN_GET_STORE_ALL = 3008;
    public static final int TOKEN_GET_STORE_ALLIFEMPTY = 3009;


    public static final int TOKEN_BILL_LIST = 1096;

    /**
     * Equals TOKEN_GET_STORE_INFO (3001), so the two cannot be separate case labels in one switch,
     * and a received 3001 does not say which was meant.
     */
    public static final int TOKEN_GET_BILLLIST = 3001;


    public static final int TOKEN_BIND_ESTATE = 1095;

    public static final int TOKEN_PAY_PROPERTY = 1097;

    public static final int TOKEN_GET_CHEAP_ACTIVITY = 1090;   //当前物业优惠活动




    public static final int TOKEN_TOTAL_ORDER_COUNT= 1099;

    public static final int TOKEN_ADD_CONTANT_CARD= 1011;

    public static final int TOKEN_REGIST= 1071;

    public static final int TOKEN_LOGIN= 1070;

    public static final int TOKEN_GET_ORDER_STATUS= 1068;

    public static final int TOKEN_PAYTYPE= 1098;

    public static final int TOKEN_GET_ORDER_SEND= 3100;

    public static final int TOKEN_GET_PAY_TYPE= 3101;

    public static final int TOKEN_GET_ORDER_LIST_DETAIL= 3102;

    public static final int TOKEN_SEND_GOODS= 3103;

    public static final int TOKEN_CLOSE_DEAL= 3104;

    public static final int TOKEN_QUERY_ORDER_STATE= 3105;

    public static final int TOKEN_GET_COMING_CHEAP_ACTIVITY= 1091;   //推广最新的优惠活动

    public static final int TOKEN_CHANGE_PRICE= 1003001;

    public static final int TOKEN_CHANGE_ORDER_STATUS= 1003002;    //改变订单状态

    public static final int TOKEN_CHECK_TAKE= 1003004;

    public static final int TOKEN_GET_CHEAP_IMAGE= 1092;

    public static final int TOKEN_GET_CATEGORIES= 1077;

    public static final int TOKEN_UPDATA_TEMP_ADDRESS= 1076;

    public static final int TOKEN_GET_COUPON_LIST_COUNT= 1075;

    public static final int TOKEN_QUERY_ORDER_INFO= 1074;

    public static final int TOKEN_CREATE_INQUIRYTEXT= 1078;

    public static final int TOKEN_CREATE_INQUIRYCATEGORY= 1079;

    public static final int TOKEN_GET_ENQUIRYTYPE= 1087;

    public static final int TOKEN_GET_ENQUIRYLIST= 1088;

    public static final int TOKEN_DEL_INQUIRY= 1080;


    public static final int TOKEN_GET_SMS= 1072;


    public static final int TOKEN_GET_ENQUIRYENABLE= 1089;

    public static final int TOKEN_FIND_PSD= 1073;


    //根据条形码获取商品
    public static final int TOKEN_FIND_PRODUCT_BY_BARCODE = 1114;        //条形码获取商品






    /**
     * 首页接口
     */

    //获取资讯item
    public static final int TOKEN_GET_NEWS_ITEMS = 1118;

    public static final int TOKEN_GET_PROPERTY_HISTORYLIST = 1093;        //账单接口

    /**
     * Equals TOKEN_TOTAL_ORDER_COUNT (1099), so both cannot appear as case labels in one switch.
     */
    public static final int TOKEN_GET_AD_LIST_BY_CAROUSEL = 1099;        //获取广告列表首页轮播条广告列表

    public static final int TOKEN_GET_AD_LIST_BY_MODULES = 1100;        //获取广告列表首页模块

    public static final int TOKEN_GET_AD_LIST_BY_TOPSALES = 1101;       //首页头部最热销售header

    public static final int TOKEN_GET_AD_LIST_BY_TOPNEWS = 1102;        //首页头部最新活动header

    public static final int TOKEN_GET_AD_LIST_BY_LEADINGMARKETHEADER = 1103;        //获取广告一级分类首页头部标题广告列表

    public static final int TOKEN_GET_AD_LIST_BY_LEADINGMARKET = 1104;        //获取广告一级分类首页头部广告列表

    public static final int TOKEN_GET_AD_LIST_BY_STRENGTHSTALLHEADER = 1105;        //获取广告一级分类首页实力店铺头部标题广告列表

    public static final int TOKEN_GET_AD_LIST_BY_STRENGTHSTALL = 1106;        //获取广告一级分类首页实力店铺广告列表

    public static final int TOKEN_GET_AD_LIST_BY_BRANDMERCHANTSHEADER = 1107;        //获取广告一级分类首页品牌商家头部标题广告列表

    public static final int TOKEN_GET_AD_LIST_BY_BRANDMERCHANTS = 1108;        //获取广告一级分类首页品牌商家广告列表

    public static final int TOKEN_GET_AD_LIST_BY_PROMOTIONSHEADER = 1109;        //获取广告一级分类首页地推标题美团广告列表

    public static final int TOKEN_GET_AD_LIST_BY_PROMOTIONS = 1110;        //获取广告一级分类首页地推美团广告列表

    public static final int TOKEN_GET_AD_LIST_BY_GREATCHEAP = 1111;        //获取广告一级分类首页地推实惠广告列表

    public static final int TOKEN_GET_AD_LIST_BY_GREATCHEAP_HORIZONTAL = 1112;        //获取广告一级分类首页地推实惠广告列表--横向

    public static final int TOKEN_GET_AD_LIST_BY_GREATCHEAP_VERTICAL = 1113;        //获取广告一级分类首页地推实惠广告列表--纵向

    public static final int TOKEN_GET_AD_LIST_BY_GREATCHEAP1= 1115;        //地推更多商品

    /**
     * From 1100 to 1118 each value is used exactly once in this class: 1114 for the barcode
     * lookup, 1117 for the registration check, and 1118 for news items. No constant here uses
     * 1119.
     */
    public static final int TOKEN_MODIFY_PAY_MONEY= 1116;        //充值和提现
}

/*
 * Gathers the string keys, string values and numeric codes that the rest of the app shares, as
 * static fields with no methods and no state. Every field but LO_OI is final and initialised with
 * a literal. So the compiler copies each such value into the classes that read it, and the int
 * ones can serve as switch case labels. Many names hold the same value, so those names differ only
 * in source: at run time the duplicates cannot be told apart.
 */
package com.valnonia.core.api;

/**
 * No constructor is declared, so Java supplies a public no-argument one; because every field is
 * static, an instance adds nothing.
 */
public class Constants {
    /**
     * Many short keys follow one pattern: the field name in lower case, a short prefix, an
     * underscore and a suffix. Keys that share a prefix are often listed near each other. Before
     * adding a key, search the whole class, because the same value already exists under another
     * name in several places.
     */
    public static final String CI_ICF = "ci_icf";
    public static final String CI_ICB = "ci_icb";
    public static final String CI_LP = "ci_lp";
    public static final String ST_SP = "st_sp";
    public static final String ST_SN = "st_sn";
    public static final String ST_BI = "st_bi";
    public static final String ST_MB = "st_mb";
    public static final String ST_BT = "st_bt";
    public static final String ST_MO = "st_mo";
    public static final String ST_CI = "st_ci";
    public static final String ST_PI = "st_pi";
    public static final String ST_SS = "st_ss";
    public static final String SY_DI = "sy_di";
    public static final String ANDROID = "android";
    /**
     * Holds the same string as SY_DI; putting both into one map stores a single entry, and the
     * later put replaces the earlier one.
     */
    public static final String SY_DI_2 = "sy_di";
    public static final String SY_SY = "sy_sy";
    public static final String SY_CH = "sy_ch";
    public static final String SY_CI = "sy_ci";
    public static final String SY_CV = "sy_cv";
    public static final String SY_IV = "sy_iv";
    public static final String SY_PR = "sy_pr";
    public static final String ME_MI = "me_mi";
    public static final String ME_MIS = "me_mis";
    public static final String ME_OS = "me_os";
    public static final String UC_AP = "uc_ap";
    public static final String UC_AC = "uc_ac";
    /**
     * From here many keys are camelCase words instead of prefixed codes. Key lookups are
     * case-sensitive, so a receiver must read exactly the spelling stored here.
     */
    public static final String FROM_STORE = "fromStore";
    public static final String GIFT_GUID = "giftGuid";
    public static final String IS_COUPON = "isCoupon";
    public static final String COUPON_ID = "couponID";
    public static final String COUPON_DETAIL = "couponDetail";
    public static final String ORDER_BEAN = "orderBean";
    /**
     * VALUE_1, VALUE_1_B and VALUE_1_C all hold 1; the letter suffix only keeps the names unique.
     * Code that branches on one also matches the others, and only one of them can label a case in
     * a single switch, because duplicate case labels do not compile.
     */
    public static final int VALUE_1 = 1;
    public static final int VALUE_1_B = 1;
    public static final int VALUE_10 = 10;
    public static final int VALUE_50 = 50;
    public static final int VALUE_11 = 11;
    /**
     * As a static final int with a literal initialiser, this is a constant expression: it can
     * label a switch case and is folded into callers at compile time, so callers pick up a new
     * value only when recompiled.
     */
    public static final int VALUE_3106 = 3106;
    public static final int VALUE_1_C = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 = 4;
    public static final int VALUE_5 = 5;
    public static final int VALUE_6 = 6;
    /**
     * Several of these small ints reappear under suffixed names further down, for example
     * VALUE_5_B equals VALUE_5, and VALUE_6_GE and VALUE_6_GF equal VALUE_6.
     */
    public static final int VALUE_0 = 0;
    public static final String BUSINESS_ID = "businessId";
    /**
     * TYPE, TYPE_2 and TYPE_DS all hold "type", so any of them addresses the same entry in a
     * key-value container.
     */
    public static final String TYPE = "type";
    public static final String ACTIVITY_TYPE = "activityType";
    public static final String ACTIVITY_FULL = "activityFull";
    public static final String ACTIVITY_GIFT = "activityGift";
    public static final String ACTIVITY_ID = "activityId";
    public static final String ACTIVITY_LIMIT = "activityLimit";
    public static final String CATEGORY_TYPE = "categorytype";
    public static final String USER_ID = "userId";
    public static final String STATUS = "status";
    public static final String ID = "id";
    public static final String TYPE_ID = "typeid";
    public static final String UC_CO = "uc_co";
    public static final String FROM_STATUS = "fromStatus";
    public static final String URL = "url";
    public static final String ORDER_PAGE = "order_page";
    public static final String PAGE_TYPE = "page_type";
    public static final String MONEY = "money";
    public static final String TIME = "time";
    public static final String UC_MO = "uc_mo";
    public static final String UC_CH = "uc_ch";
    /**
     * ORDER_ID ("orderId") and KEY_ORDER_ID ("or_oi") differ, so a value stored under one is not
     * found under the other; KEY_ORDER_ID equals OR_OI instead.
     */
    public static final String ORDER_ID = "orderId";
    /** Request key of the order id. */
    public static final String KEY_ORDER_ID = "or_oi";
    /** Buyer certification result page: its state, the result text and the certification name. */
    public static final String KEY_AUTH_STATUS = "authStatus";
    public static final String KEY_AUTH_RESULT = "authResult";
    public static final String KEY_AUTH_CATEGORY = "authCategory";
    public static final String ORDER_CODE = "orderCode";
    public static final String ACCOUNT_ID = "accountId";
    /**
     * STALL_ID and STALLS_ID differ by one letter and hold different strings, while STALL_ID_2 and
     * STALL_ID_3 repeat STALL_ID's value exactly.
     */
    public static final String STALL_ID = "stallId";
    public static final String STALLS_ID = "stallsId";
    public static final String ST_SI = "st_si";
    public static final String SE_KW = "se_kw";
    public static final String OR_ST = "or_st";
    public static final String CO_CI = "co_ci";
    public static final String KEY_WORD = "keyWord";
    public static final String NEW_PROD_DAYS = "newProdDays";
    public static final String NUMBER = "number";
    public static final String CATEGORY_ID = "categoryId";
    /**
     * VALUE_3201 and the later VALUE_3203 are distinct ints, and this class defines no constant
     * for 3202.
     */
    public static final int VALUE_3201 = 3201;
    public static final String SY_FI = "sy_fi";
    public static final String ST_TY = "st_ty";
    public static final String CA_CI = "ca_ci";
    public static final String BECA_CI = "beca_ci";
    public static final String P_S = "p_s";
    public static final String P_W = "p_w";
    public static final String E_T = "e_t";
    public static final String A_ID = "a_id";
    public static final String S_ID = "s_id";
    public static final String S_T = "s_t";
    public static final String PAGE = "page";
    public static final String SIZE = "size";
    public static final String SR_ID = "sr_id";
    public static final String RE_RM = "re_rm";
    public static final String RE_ST = "re_st";
    public static final String P_I = "p_i";
    public static final String UC_UA = "uc_ua";
    /**
     * Same string as UC_MO. Likewise UC_NA_2, UC_TY_2 and CA_CI_2 repeat UC_NA, UC_TY and CA_CI.
     */
    public static final String UC_MO_2 = "uc_mo";
    public static final String UC_PA = "uc_pa";
    public static final String UC_NA = "uc_na";
    public static final String SE_FI = "se_fi";
    public static final String SE_TY = "se_ty";
    public static final String UC_VC = "uc_vc";
    public static final String UC_TO = "uc_to";
    public static final String GU_ID = "gu_id";
    public static final String P_N = "p_n";
    public static final String FROM_PAGE = "from_page";
    /**
     * Equal to VALUE_5, so a single switch may label only one of the two.
     */
    public static final int VALUE_5_B = 5;
    public static final String TAG = "tag";
    public static final String LABLE_ID = "lableId";
    public static final String ENTITY = "entity";
    /**
     * These digit strings do not compare equal to the int constants: "0".equals(0) boxes 0 to an
     * Integer and returns false, while String.valueOf(VALUE_0).equals(STR_0_BF) is true.
     */
    public static final String STR_0_BF = "0";
    public static final String STR_1_BG = "1";
    public static final String TELEPHONE = "telephone";
    public static final String PASSWORD = "password";
    public static final String CODE = "code";
    public static final String CARD_ID = "card_id";
    public static final String NEWS_ID = "newsId";
    public static final String TOTAL_MONEY = "totalMoney";
    public static final String ORDER_TYPE = "orderType";
    public static final String CURTAIN_ORDER = "curtainOrder";
    /**
     * Compare these with equals. The JVM interns string literals and string constants, so ==
     * matches them, but it does not match equal strings built at run time, such as text parsed
     * from input.
     */
    public static final String STR_100 = "100";
    public static final String STR_101 = "101";
    /**
     * Same "activityId" value as ACTIVITY_ID, so both names reach one entry.
     */
    public static final String BR_ACTIVITY_ID = "activityId";
    public static final String TOPIC_ID = "topicId";
    public static final String TOPIC_NAME = "topicName";
    public static final String CHANNEL_ID = "channelId";
    public static final String SEND_TYPE = "sendType";
    public static final String CA_ID = "ca_id";
    public static final String SY_PA = "sy_pa";
    public static final String SY_SI = "sy_si";
    public static final String SY_DF = "sy_df";
    public static final int VALUE_3203 = 3203;
    public static final String DA_CN = "da_cn";
    public static final String DA_SA = "da_sa";
    public static final String DA_MMU = "da_mmu";
    public static final String DA_CP = "da_cp";
    public static final String DA_TP = "da_tp";
    public static final String DA_CU = "da_cu";
    public static final String PR_PI = "pr_pi";
    public static final String PR_PN = "pr_pn";
    public static final String CI_CII = "ci_cii";
    public static final String CI_CIY = "ci_ciy";
    public static final String AR_ARI = "ar_ari";
    public static final String AR_ARE = "ar_are";
    public static final String CU_ID = "cu_id";
    public static final String ME_PI = "me_pi";
    public static final String OR_NU = "or_nu";
    public static final String TO_TI = "to_ti";
    public static final String ME_PIS = "me_pis";
    public static final String OR_NUS = "or_nus";
    public static final String OR_OK = "or_ok";
    public static final String OR_RES = "or_res";
    public static final String OR_AI = "or_ai";
    public static final String OR_PT = "or_pt";
    public static final String OR_MO = "or_mo";
    public static final String ST_ID = "st_id";
    public static final String NUC_UA = "nuc_ua";
    public static final String OUC_UA = "ouc_ua";
    public static final String UC_TP = "uc_tp";
    public static final String P_T = "p_t";
    public static final String IM_FI = "im_fi";
    public static final String TOKEN = "token";
    public static final String FILE = "file";
    public static final String OR_OC = "or_oc";
    public static final String OR_TY = "or_ty";
    public static final String FA_CS = "fa_cs";
    public static final String OR_ODF = "or_odf";
    public static final String OR_SIL = "or_sil";
    public static final String UC_NP = "uc_np";
    public static final String UC_RN = "uc_rn";
    public static final String OR_BD = "or_bd";
    public static final String OR_OS = "or_os";
    public static final String OR_CT = "or_ct";
    /**
     * Equal to KEY_ORDER_ID, so either name reaches the same entry.
     */
    public static final String OR_OI = "or_oi";
    public static final String OR_SID = "or_sid";
    public static final String OR_TP = "or_tp";
    public static final String ZZ_OR = "zz_or";
    public static final String OR_CR = "or_cr";
    public static final String OR_CM = "or_cm";
    public static final String UC_RT = "uc_rt";
    public static final String OR_CN = "or_cn";
    public static final String SI_CD = "si_cd";
    public static final String OR_CC = "or_cc";
    public static final String DA_AI = "da_ai";
    public static final String US_AN = "us_an";
    public static final String ORDER_STATUS = "orderStatus";
    public static final String TYPE_2 = "type";
    /**
     * STR_2_DC, STR_1_DD and STR_0_DE repeat digits already held by other STR_ fields (STR_0_BF
     * and STR_1_BG before, STR_0_DI, STR_1_DT and STR_2_DU after); equals treats each same-digit
     * group as one value.
     */
    public static final String STR_2_DC = "2";
    public static final String STR_1_DD = "1";
    public static final String STR_0_DE = "0";
    public static final String KEY = "key";
    public static final String SE_BRID = "se_brid";
    public static final String UG_IDS = "ug_ids";
    public static final String STR_0_DI = "0";
    public static final String STR_5_DJ = "5";
    public static final String COUPON_TYPE = "couponType";
    public static final String AD_TS = "ad_ts";
    public static final String TITLE = "title";
    public static final String INPUT_ACTIVITY_HOST = "input_activity_host";
    /**
     * Same "title" value as TITLE.
     */
    public static final String TITLE_2 = "title";
    /**
     * The run from VALUE_4000 to VALUE_4008 skips 4004, 4006 and 4007. EventKeys.CODE_4001 and
     * CODE_4002 hold the same numbers as VALUE_4001 and VALUE_4002, so one switch cannot name both
     * for a case.
     */
    public static final int VALUE_4000 = 4000;
    public static final int VALUE_4001 = 4001;
    public static final int VALUE_4002 = 4002;
    public static final int VALUE_4003 = 4003;
    public static final int VALUE_4005 = 4005;
    public static final int VALUE_4008 = 4008;
    public static final String UC_TY = "uc_ty";
    public static final String MA_KW = "ma_kw";
    public static final int VALUE_310006 = 310006;
    public static final String SC_SO = "sc_so";
    public static final String SC_SM = "sc_sm";
    public static final String A_D = "a_d";
    public static final String AD_GC = "ad_gc";
    public static final String MA_MI = "ma_mi";
    public static final String MA_BI = "ma_bi";
    public static final String Q_T = "q_t";
    public static final String S_S = "s_s";
    public static final String C_TS = "c_ts";
    public static final String SORT = "sort";
    public static final String STALL_ID_2 = "stallId";
    public static final String CALLBACK = "callback";
    public static final String PRODUCT = "product";
    public static final String SEARCH = "search";
    public static final String MERCH_TYPE = "merchType";
    public static final String MERCH_ID = "merchId";
    public static final String JUMP_FROM = "jump_from";
    public static final String MARKET_ID = "marketId";
    public static final String FROM_JPY = "fromjpy";
    public static final String FROM_WHERE = "fromwhere";
    /**
     * A third name for "type", identical to TYPE and TYPE_2.
     */
    public static final String TYPE_DS = "type";
    public static final String STR_1_DT = "1";
    public static final String STR_2_DU = "2";
    public static final String STR_3_DV = "3";
    public static final String CA_CI_2 = "ca_ci";
    /**
     * VALUE_1_DX, VALUE_3_DY and VALUE_4_DZ equal VALUE_1, VALUE_3 and VALUE_4; the suffixes carry
     * no value of their own.
     */
    public static final int VALUE_1_DX = 1;
    public static final int VALUE_3_DY = 3;
    public static final int VALUE_4_DZ = 4;
    public static final String US_AC = "us_ac";
    public static final String UC_SO = "uc_so";
    public static final String ME_ST = "me_st";
    public static final String US_TY = "us_ty";
    public static final String MSG_BT = "msg_bt";
    public static final String M_I = "m_i";
    public static final String PS_SI = "ps_si";
    public static final String SEARCH_TPYE = "searchTpye";
    public static final String IS_GOODS = "isGoods";
    public static final String IS_STALL = "isStall";
    public static final String MREMARCK = "mremarck";
    /**
     * The third field holding "stallId", after STALL_ID and STALL_ID_2.
     */
    public static final String STALL_ID_3 = "stallId";
    public static final String OPENID = "openid";
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String UC_CD = "uc_cd";
    public static final String UC_TOKEN = "uc_token";
    public static final String UUID = "uuid";
    public static final String UC_CODE = "uc_code";
    public static final String I_C = "i_c";
    public static final String UC_OP = "uc_op";
    public static final String UNION_ID = "union_id";
    public static final String UC_ST = "uc_st";
    public static final String UC_NA_2 = "uc_na";
    public static final String AP_ID = "ap_id";
    public static final String SY_ST = "sy_st";
    public static final String LIVE_DETAILS = "live_details";
    public static final String SC_SI = "sc_si";
    public static final String SC_SS = "sc_ss";
    public static final String IT_ID = "it_id";
    public static final String TY_PT = "ty_pt";
    public static final String STORE_NAME = "storeName";
    public static final String EVALUATE_INFO = "evaluate_info";
    public static final String IMAGE_ID = "image_id";
    public static final String INDEX_ID = "index_id";
    public static final int VALUE_9002 = 9002;
    public static final String EVALUATE_ID = "evaluateId";
    public static final String EVALUATE_CONTENT = "evaluatecontent";
    public static final String EVALUATE_TYPE = "evaluate_type";
    public static final String IMAGE_POS = "image_pos";
    public static final String LOOK_IAMGES = "look_iamges";
    public static final String GC_CM = "gc_cm";
    public static final String GC_GI = "gc_gi";
    public static final String GC_PI = "gc_pi";
    public static final String GC_PP = "gc_pp";
    public static final String UC_PD = "uc_pd";
    public static final String MTAB_TYPE = "mtab_type";
    public static final int VALUE_2536 = 2536;
    public static final String SO_CD = "so_cd";
    public static final String ME_ID = "me_id";
    public static final int VALUE_6674 = 6674;
    public static final String M_MERCHID = "m_merchid";
    public static final String UC_TY_2 = "uc_ty";
    public static final String US_IC = "us_ic";
    public static final String CURRENT_TAB = "currentTab";
    public static final int VALUE_1_FB = 1;
    public static final int VALUE_2_FC = 2;
    public static final int VALUE_3_FD = 3;
    public static final int VALUE_4_FE = 4;
    /**
     * VALUE_12563, VALUE_12564 and VALUE_12565 are consecutive, so a check such as code >=
     * VALUE_12563 && code <= VALUE_12565 covers exactly these three.
     */
    public static final int VALUE_12563 = 12563;
    public static final int VALUE_12564 = 12564;
    public static final int VALUE_12565 = 12565;
    public static final String IS_BACK = "isBack";
    /**
     * Unlike its neighbours, the value is in upper case; because key comparison is case-sensitive,
     * "easy_box_white" would not match it.
     */
    public static final String EASY_BOX_WHITE = "EASY_BOX_WHITE";
    public static final String BOX_CODE = "box_code";
    public static final String BOX_RECORD_SALE = "box_record_sale";
    public static final String BOX_RECORD_REPLENISHMENT = "box_record_replenishment";
    public static final String BOX_RECORD_ALL = "box_record_all";
    public static final String BOX_RECORD_DISPATCH = "box_record_dispatch";
    public static final String BOX_RECORD_TYPE = "box_record_type";
    public static final String CLERK_ID = "clerk_id";
    public static final String IS_NEED_DZ = "is_need_dz";
    public static final int VALUE_256 = 256;
    public static final String BOX_APPLY_STATUS = "box_apply_status";
    public static final String EARLY_WARN_SALES = "early_warn_sales";
    public static final String SELECT_CLERK_ID = "select_clerk_id";
    public static final String BOX_ID = "box_id";
    public static final String SET_SALES = "set_sales";
    public static final String HZ = "hz";
    public static final String SP = "sp";
    public static final String BUSINESS_TYPE = "business_type";
    public static final String CART_TATAL_MONEY = "cart_tatal_money";
    public static final String CART_FULL_GIFT_IDS = "cart_full_gift_ids";
    public static final String CART_SALE_GIFT_GOODS_IDS = "cart_sale_gift_goods_ids";
    public static final String US_EM = "us_em";
    public static final String ISCMS = "iscms";
    public static final String ISCMS_TAB = "iscms_tab";
    public static final String WORK_ORDER_ID = "work_orderId";
    public static final String APPEAL_TYPE = "appealType";
    public static final String NAV1 = "nav1";
    public static final String BAND_CARD_STR = "bandCardStr";
    public static final String BANK_INFO = "bankInfo";
    public static final String BD_MOBILE = "bdMobile";
    public static final String CUSTOMER_NAME = "customerName";
    public static final String CUSTOMER_ID = "customerid";
    public static final String FROM_STORE_SEARCH_NEW = "from_store_search_new";
    public static final String EMPOLEE_ID = "empolee_id";
    public static final String PASS = "pass";
    public static final String REFUSE = "refuse";
    /**
     * VALUE_1_FU, VALUE_2_FV and VALUE_3_FW repeat 1, 2 and 3 yet again; in one switch only one
     * name per number can be used.
     */
    public static final int VALUE_1_FU = 1;
    public static final int VALUE_2_FV = 2;
    public static final int VALUE_3_FW = 3;
    public static final String FROM_HOME = "fromHome";
    public static final String FROM_HOMETAB = "fromHometab";
    public static final String IS_HOME = "isHome";
    public static final String US_BK = "us_bk";
    public static final String TO_ID = "to_id";
    public static final String UC_NU = "uc_nu";
    public static final String CLOUMN_ID = "cloumnId";
    public static final String AREA_ID = "areaId";
    public static final String PROVINCE_ID = "provinceId";
    public static final String CITY_ID = "cityId";
    public static final String AREA_NAME = "areaName";
    public static final String PROVINCE_NAME = "provinceName";
    public static final String CITY_NAME = "cityName";
    public static final String IS_UPDATE = "isUpdate";
    public static final String GUIDE_LINKURLS = "guide_linkurls";
    public static final String GUIDE_URLS = "guide_urls";
    /**
     * Declared long, so an int parameter needs an explicit cast, while long parameters take it
     * directly.
     */
    public static final long VALUE_3600000 = 3600000L;
    public static final String IS_CANCEL_BACK = "isCancelBack";
    public static final String VERIFY_PAGE_TYPE = "verify_page_type";
    public static final String RISK_TYPE = "risk_type";
    public static final int VALUE_4_GD = 4;
    /**
     * VALUE_6_GE and VALUE_6_GF both equal VALUE_6.
     */
    public static final int VALUE_6_GE = 6;
    public static final int VALUE_6_GF = 6;
    public static final String FROM_MY_FRAGMENT = "from_my_fragment";
    public static final String FROM_CORFIRM_NEW_ACTIVITY = "from_corfirm_new_activity";
    public static final int VALUE_1_GI = 1;
    public static final int VALUE_2_GJ = 2;
    public static final String COMPANY_ID = "companyId";
    public static final String SERVICE_MENU_LIST = "service_menu_list";
    public static final String MY_FRAGMENT_AUTH_STATE = "MyFragmentAuthState";
    public static final String MY_FRAGMENT_SELLER_NEW = "MyFragmentSellerNew";
    public static final String MY_FRAGMENT_BUYER_NEW = "MyFragmentBuyerNew";
    public static final String APK_URL = "apk_url";
    public static final String SERVICE_ID = "serviceId";
    public static final String GIFT_SUBTRACT_ENTITY = "gift_subtract_entity";
    public static final String SCHOOL_SALE_INDEX_BANNER = "SCHOOL_SALE_INDEX_BANNER";
    public static final String HB_HOME_NAVIGATION_PATH = "hb_home_navigation_path";
    public static final String CMS_HOME_NAVIGATION_PATH = "valnonia_cms_home_navigation_path";
    public static final String UC_PW = "uc_pw";
    /**
     * These are longs. VALUE_1L == VALUE_1 is true because the int widens, but
     * Long.valueOf(VALUE_1L).equals(Integer.valueOf(VALUE_1)) is false because the boxed types
     * differ.
     */
    public static final long VALUE_1L = 1L;
    public static final long VALUE_0L = 0L;
    public static final long VALUE_3L = 3L;
    public static final String GI_TY = "gi_ty";
    public static final String US_SB = "us_sb";
    public static final String US_PN = "us_pn";
    public static final String US_CN = "us_cn";
    public static final String US_AP = "us_ap";
    public static final String US_IS = "us_is";
    public static final String US_BC = "us_bc";
    public static final String EDIT_REMARK = "edit_remark";
    public static final String AUTH_STATE = "auth_state";
    public static final String EDIT_FLAG = "edit_flag";
    public static final String PERSON_FLAG = "person_flag";
    public static final String I_SHOW_DOT = "iShowDot";

    /**
     * UI_IP and UI_IP2 hold different strings, "ui_ip" and "ui_ip2", so they name separate entries
     * despite the shared stem.
     */
    public static final String UI_UN = "ui_un";
    public static final String UI_IN = "ui_in";
    public static final String UI_IP = "ui_ip";
    public static final String UI_IP2 = "ui_ip2";
    public static final String UI_UP = "ui_up";
    public static final String CI_CN = "ci_cn";
    public static final String CI_LPN = "ci_lpn";
    public static final String CI_LID = "ci_lid";
    /**
     * Not final, unlike every other field here. It is therefore not a constant expression: it is
     * read at run time rather than copied into callers, any code can reassign it, and it cannot
     * label a switch case.
     */
    public static String LO_OI = "lo_oi";
}

/*
 * Names the string keys under which values are stored and read back, one enum constant per key.
 * Each constant keeps its key text in mKey and toString returns that text, so a value is written
 * and read through the same constant's toString() rather than a typed literal. The key text often
 * differs from the constant name in spelling and case: ORDER_TIME_TYPE gives "time_type" and
 * IS_SCHOOL_PROXY gives "getIsSupplyProxy", so a key cannot be guessed from the name. Keys are not
 * all distinct, since STATUS and SERVICE_APPLY_SERIVCE_STATUS both give "status".
 */
package com.valnonia.core.enums;

/**
 * The compiler checks only that constant names are unique, not key text, so a new constant needs a
 * key string no other constant already uses if its value must stay separate.
 */
public enum ActivityExtraKey {


    /**
     * The key text "scan_result" resembles the ActivityResultCode constant SCAN_RESULT, but that
     * enum's toString gives "10", so the two cannot stand in for each other.
     */
    SCAN_RESULT("scan_result"),
    ORDER("order"),
    ORDER_TYPE("orderType"),
    REMOVE_IDS("removeIds"),
    /**
     * 加盟商界面需要传数据的提交申请单列表，如申请换班申请换店
     */
    BOX_SUPPLY_APPLY_LIST_TYPE("boxSupplyApplyListType"),
    /**
     * 订单号
     */
    ORDER_ID("orderid"),
    /**
     * 编辑模式
     */
    EDIT_MODE("editMode"),
    /**
     * 加载状态Key
     */
    NOTICE_TEXT("noticeText"),
    /**
     * 是否可以分享
     */
    CAN_SHARE("canShare"),
    /**
     * 是否需要隐藏Activity右上角的关闭按钮
     */
    HIDE_CLOSE("hideClose"),
    CODE("code"),
    /**
     * 编辑框的内容, 用于编辑资料
     */
     INPUT_CONTENT("input_content"),
    /**
     * 店铺名称
     */
    NAME("name"),
    /**
     * 店铺ID
     */
    STORE_ID("store_id"),
    /**
     * Generic key "type"; more specific keys such as ADAPTER_TYPE, DELIVERY_TYPE and LIST_TYPE use
     * different text, so they address different entries.
     */
    TYPE("type"),
    /**
     * 当前月份
     */
    CURRENT_MONTH("current_month"),
    /**
     * For this key and for COUNT and USER_TYPE below, the key is the constant name in lower case,
     * but that pattern holds only for some constants.
     */
    BARGAIN_ID("bargain_id"),
    COUNT("count"),
    USER_TYPE("user_type"),
    /**
     * 角色（更好分类）
     */
    ROLE("role"),
    /**
     * 订单时间分类（三个月/之前）
     */
    ORDER_TIME_TYPE("time_type"),
    /**
     *权限列表
     */
    RIGHT_LIST("right_list"),
    /**
     * 单个列表条目
     */
    LIST_ITEM("list_item"),
    /**
     * 查询ID
     */
    ID("id"),
    /**
     * 充值ID
     */
    RECHARGE_ID("rechargedId"),
    /**
     * 申请换班时间
     */
    APPLY_TIME_SET_LIST("applyTimeSetList"),
    /**
     * 标题文字
     */
    TITLE_TEXT("title_text"),
    /**
     * 标题图标
     */
    TITLE_ICON("title_icon"),
    /**
     * 标题左侧文字
     */
    TITLE_LEFT_TEXT("title_left_text"),
    /**
     * 标题右侧文字
     */
    TITLE_RIGHT_TEXT("title_right_text"),
    /**
     * 标题左侧图标
     */
    TITLE_LEFT_ICON("title_left_icon"),
    /**
     * 标题右侧图标
     */
    TITLE_RIGHT_ICON("title_right_icon"),
    /**
     * 标题右侧第二个文字
     */
    TITLE_RIGHT_TEXT_2("title_right_text_2"),
    /**
     * 标题右侧第二个图标
     */
    TITLE_RIGHT_ICON_2("title_right_icon_2"),
    /**
     * 提示文字
     */
    TITLE_HIT_TEXT("hit_text"),
    /**
     * 类别搜索关键字
     */
    SEARCH_KEY("searchKey"),
    /**
     * viewPager选中项
     */
    SELECT_ITEM("select_item"),
    /**
     * 在千人千面添加事务选择的机构列表（多选）
     */
    BRANCH_LIST("branchList"),
    BUNDLE("bundle"),
    IS_SEARCH("isSearch"),
    /**
     * 错误页面代码
     */
    ERROR_PAGE("error_page"),
    /**
     * 图片URL
     */
    IMAGE_URL("image_url"),
    /**
     * 大图URL
     */
    FOOD_IMAGES("food_images"),
    /**
     * 适配器类型
     */
    ADAPTER_TYPE("adapter_type"),
    /**
     * 配送方式类型
     */
    DELIVERY_TYPE("delivery_type"),
    /**
     * 云卖归属开厨请求参数
     */
    BUSINESS_REQUEST("business_request"),
    INDEX("index"),
    /**
     * 隐私列表页面类型(提现记录，余额明细等)
     */
    LIST_TYPE("listType"),
    /**
     * TAB 名字 之间页面间传递
     */
    TAB_NAMES("tab_names"),
    /**
     * 选择Tab index
     */
    TAB_SELECT_INDEX("tab_select_index"),
    /**
     * 加盟商款项提现排序类型
     */
    SORT_TYPE("sortType"),
    /**
     * 商家加盟类型
     */
    MERCHANT_TYPE("merchantType"),
    /**
     * The key "status" is also produced by SERVICE_APPLY_SERIVCE_STATUS, so both constants address
     * the same entry in any container they are used with.
     */
    STATUS("status"),
    /**
     * WEB_VIEW_URL and WEB_VIEW_HTML_PAGE are separate keys ("web_view_url" and "html_page"), so a
     * reader must check the same key the writer used.
     */
    WEB_VIEW_URL("web_view_url"),
    WEB_VIEW_HTML_PAGE("html_page"),
    /**
     * 信用额度详情页面页面访问类型（申请、修改之类）
     */
    CREDIT_APPLY_TYPE("credit_apply_type"),
    AUTH_STATUS("auth_status"),
    BUY_AUTH_STATUS("buy_auth_status"),
    USER_INFO("user_info"),
    /**
     * 用户ID
     */
    USER_ID("user_id"),
    /**
     * 店铺ID
     */
    STALL_ID("stallsId"),
    /**
     * 店铺ID
     */
    SCAN_STALL_ID("stallID"),
    /**
     * 店铺所属商户ID
     */
    MERCHANT_ID("merchId"),
    /**
     * 空状态图标
     */
    EMPTY_ICON("empty_icon"),
    /**
     * 空状态文字
     */
    EMPTY_TEXT("empty_text"),
    /**
     * START_DATE and END_DATE use snake_case text, while ERRORMSG and ERRORCODE use camelCase;
     * take the key from the constant rather than retyping it.
     */
    START_DATE("start_date"),
    END_DATE("end_date"),
    ERRORMSG("errorMsg"),

    /**
     * 错误图标
     */
    ERROR_ICON("error_icon"),
    /**
     * 失败码
     */
    ERRORCODE("errorCode"),
    /**
     * 价格阀值
     */
    RANGE_PRICE_LIST("range_price_list"),
    /**
     * 拼团商品单项
     */
    MERCHANT_ITEM("merchant_item"),
    /**
     * 商品限购数量
     */
    LIMIT_COUNT("limit_count"),
    /**
     * 拼团活动的拼团价格
     */
    TOPIC_PRICE("top_price"),
    /**
     * 商品SKU（单规格、多规格）价格
     */
    PRICE_TYPE("price_type"),
    /**
     * 拼团商品SKU
     */
    SKU_LIST("sku_list"),

    /**
     * 拼团商品名称
     */
    MERCHANT_NAME("merchant_name"),
    /**
     * 拼团商品价格
     */
    MERCHANT_PRICE("merchant_price"),
    /**
     * 拼团商品图标
     */
    MERCHANT_IMAGE("merchant_image"),

    /**
     * 选中的ViewPager位置
     */
    VIEW_SELECT_INDEX("view_pager_select_index"),
    /**
     * 可序列化数据
     */
    PARCELABLE("parcelable"),
    /**
     * 可序列化列表数据
     */
    PARCELABLE_LIST("parcelable_list"),
    /**
     * 赠品列表数据
     */
    GIFT_LIST("gift_list"),
    /**
     * 日期
     */
    DATE_NOW("dateNow"),
    /**
     * 员工选择列表
     */
    EMPLOYEE_IDS("employeeIds"),
    /**
     * 选中工装盒列表
     */
    BOX_IDS("boxIds"),
    /**
     * 补货计划详情
     */
    SUPPLY_PLAN_DETAIL("supplyPlanDetail"),
    /**
     * 是否来自通知界面
     */
    HAS_NOTICE("hasNotice"),
    /**
     * 是否可以设置申请补货时间
     */
    CAN_SET_APPLY_TIME("canSetApplyTime"),
    /**
     * 手机号码
     */
    PHONE("phone"),
    /**
     * 当前选中的列表
     */
    SELECT_LIST("select_list"),
    /**
     * 页码
     */
    PAGE_INDEX("page_index"),
    /**
     * 页面容量大小
     */
    PAGE_SIZE("page_size"),
    /**
     * 一屏显示的列个数
     */
    COL_SIZE("col_size"),
    /**
     * 一屏显示的行个数
     */
    ROW_SIZE("row_size"),
    /**
     * 是否允许下拉刷新
     */
    LIST_PULL_REFRESH_ENABLE("listPullRefreshEnable"),
    /**
     * LIST_MORE_LOADING gives "listMoreLoading", while LIST_END on the next line gives "list_end";
     * key style varies even between neighbours.
     */
    LIST_MORE_LOADING("listMoreLoading"),
    LIST_END("list_end"),
    /**
     * The key text "getIsSupplyProxy" has a different form from the constant name, so code that
     * reads this value by a literal must use that exact text.
     */
    IS_SCHOOL_PROXY("getIsSupplyProxy"),
    IS_CREDIT_REPAY("is_credit_repay"),
    /**
     *  总额
     */
    TOTAL_MONEY("totalMoney"),
    /**
     * 支付状态
     */
    PAY_STATUS("pay_status"),
    /**
     * 店铺通知标题
     */
    STORE_NOTIC_TITLE("store_notice_title"),
    /**
     * 店铺通知内容
     */
    STORE_NOTICE_CONTEXT("store_notice_context"),
    /**
     * 店铺通知内容类型
     * 1.文字 2.单图
     */
    STORE_NOTICE_CONTEXT_TYPE("store_notice_context_type"),
    /**
     * 通告操作类型
     * 新增|修改
     */
    STORE_NOTICE_TYPE("store_notice_type"),
    /**
     * 店铺通告ID
     */
    STORE_NOTICE_ID("store_notice_id"),
    /**
     * 优惠券类型
     */
    COUPON_TAB_TYPE("coupon_tab_type"),

    /**
     * 实名认证信息模型
     */
    AUTHENTICATION_INFO("authentication_info"),

    /**
     * 服务申请信息
     */
    SERVICE_APPLY_INFO("server_apply_info"),
    /**
     * 服务申请信息的详情
     */
    SERVICE_APPLY_DETAIL("server_apply_detao"),
    /**
     * 是否有服务申请
     */
    HAS_SERVICE_APPLY("has_service_apply"),
    /**
     * 实名认证信息模型头部
     */
    AUTHENTICATION_INFO_HEAD("authentication_info_head"),
    /**
     * 佣,成本价列表类型(对应 ListPriceAdaper 的常量中的id)
     */
    STORE_GOODS_LIST_TYPE("store_goods_list_type"),
    /**
     * 输入信息
     */
    INPUT_INFO("input_info"),
    /**
     * 校园合伙人结算状态
     */
    CAMPUS_AGENT_SETTLE_STATUS("campus_agent_settle_status"),
    /**
     * 货款结算认证类信息
     */
    SETTLEMENT_CERTIFICATION_INFO("settlement_certification_info"),
    /**
     * 认证申请类型，（个人商户，商业单位等）
     */
    CERTIFICATON_APPLY_TYPE("certificaton_type") ,
    /**
     *  服务申请 服务的名字
     */
    SERVICE_APPLY_SERVICE_NAME ("serviceName"),
    /**
     *  服务申请 service id
     */
    SERVICE_APPLY_SERVICE_ID ("serviceTypeId"),
    /**
     * 服务申请 状态
     */
    SERVICE_APPLY_SERIVCE_STATUS ("status"),
    /**
     * 服务申请类型  持续  不持续
     */
    SERVICE_APPLY_SERVICE_TYPE ("applyType"),
    /**
     * 服务申请  是否被拒绝
     */
    SERVICE_APPLY_IS_PASS ("isPass") ,
    /**
     * 是否支持体验 服务
     */
    SERVICE_APPLY_ALLOW_EXPERIENCE ("allowExperience"),
    /**
     * 拓展 商务号码
     */
    SERVICE_APPLY_BD_MOBILE ("bdMobile"),
    /**
     * 拓展 版本号
     */
    SERVICE_APPLY_VERSION ("version"),
    /**
     *员工
     */
    IS_EMPLOYEE("is_employee"),
    /**
     * VIP
     */
    IS_VIP_USER("is_vip_user"),
    /**
     * 周期
     */
    SERVICE_TYPE("serviceType"),
    /**
     * cms 首页 Tab配置参数
     */
    HOME_CMS_TAB("home_cms_tab"),
    /**
     *  cms 首页 底部Tab配置参数
     */
    HOME_CMS_TAB_NV("home_cms_tab_nv"),
    /**
     * 零售系统选择类别
     */
    SELECT_CATEGORY("selectCategory"),
    /**
     * 零售类别classType
     */
    CLASS_TYPE("classType"),
    /**
     * 是否是开厨商品
     */
    IS_FAST_NEW_GOODS("is_fast_new_goods"),
    /**
     * 可序列化对象
     */
    SERIALIZABLE("Serializable"),
    /**
     * 校园分享消息体
     */
    CAMPUS_SHARE_URL("campus_share_url"),

    /**
     * 校园 84 活动 ID
     */
    INVITATION_ACTID("invitation_actid"),


    /**
     * 首页是否开通本地cms模式，用于展示tab in tab
     */
    IS_HOME_PAGE_VALNONIA_CMS("is_home_page_valnonia_cms"),
    /**
     * 首页是否开通HB本地模式，用于展示tab in tab
     */
    IS_HOME_PAGE_HB("is_home_page_hb");

    /**
     * The constructor sets this once and nothing in this enum reassigns it; it is the only state a
     * constant holds.
     */
    private String mKey;

    /**
     * Enum constructors run once per constant when the class loads, so each key string stays fixed
     * for the life of the process.
     */
    ActivityExtraKey(String key) {
        mKey = key;
    }

    /**
     * Returns the key, not the constant name. ORDER_ID.toString() gives "orderid" while
     * ORDER_ID.name() gives "ORDER_ID", so valueOf cannot turn a key back into a constant.
     */
    @Override
    public String toString() {
        return mKey;
    }
}

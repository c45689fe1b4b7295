/*
 * Collects the endpoint addresses the app's network code requests, each built by joining one of
 * two base hosts with a relative path. Both hosts end in a slash, so most paths are written
 * without a leading one. Static final entries are shared by every caller without an instance. The
 * non-static entries, plus a few paging and text values, exist separately on each object created
 * from this class. No method builds or changes a URL at run time: the only override is empty, and
 * every value is fixed when its field is initialised.
 */
package com.valnonia.newv.net.utils;

/**
 * Extends CommonUrlUtils but adds no behaviour of its own. Its members are string and int fields,
 * plus an empty override of the one hook the superclass asks for.
 */
public class CommonHelperOld extends CommonUrlUtils {

    public CommonHelperOld() {
        // Java assigns the instance field initialisers below only after this super() call returns.
        // If the superclass constructor were to read those fields, for example by calling
        // initUrlMap, it would see null or 0 rather than the values written here.
        super();
    }


    /**
     * Left empty, so calling it registers nothing and leaves every field exactly as initialised.
     * Any lookup table the superclass expects from this hook stays unfilled for instances of this
     * class.
     */
    @Override
    public void initUrlMap() {

    }

    // 网络访问使用的主机地址
    public static final String Host = "http://www.shop.example/";
    /**
     * Second base host, used by the property, cart, inquiry, quote, contacts and order-settlement
     * endpoints. Concatenation is plain string joining. For example, Host1 +
     * "interface/cart/carts.json" yields the host, its trailing slash, then the path, with exactly
     * one separator between them.
     */
    public static final String Host1 = "http://api.shop.example/";
    /**
     * Property-fee group: binding a residence, history, supported cashier pay models, paying, and
     * the bill list. All are compile-time constants, so code that uses them gets the joined text
     * inlined when it is compiled.
     */
    public static final String BIND_ESTATE = Host1 + "interface/property/bindEstate.json";//绑定住宅信息
    public static final String PROPERTY_HISTORYLIST = Host1 + "interface/property/historyList.json";//历史缴费记录
    public static final String GET_PAYYTPE = Host1 + "interface/property/getPayModel.json";//收银台支持的支付方式
    public static final String PAY_PROPERTY = Host1 + "interface/property/payProperty.json";//缴纳物业费
    /**
     * The bill-list entry follows the same Host1 pattern as its neighbours but has no trailing
     * description.
     */
    public static final String GET_BILL_LIST = Host1 + "interface/property/billList.json";
    /**
     * Unlike its neighbours, this value has no host in front. It is a bare text value rather than
     * an address, and callers get exactly the characters shown.
     */
    public static final String ORDER_INFOS = "order_infos";
    /**
     * Flash-sale group: carousel images, activities in progress, and upcoming activities, all on
     * Host1.
     */
    public static final String CHEAP_CAROUSEL_IMAGE = Host1 + "interface/cheap/carouselImage.json"; // 轮播图
    public static final String CHEAP_ACTIVITY_ING = Host1 + "interface/cheap/startCheapActivityList.json"; // 正在进行的秒杀活动
    public static final String	COMING_CHEAP_ACTIVITY_ING= Host1 + "interface/cheap/upcomingCheapActivityList.json"; // 即将开始的活动
    /**
     * Written as a full literal instead of being built from Host or Host1. Changing either base
     * host therefore leaves this address unchanged.
     */
    public static final String LUCK_DRAW_URL = "http://lottery.shop.example/lottery/lotteryList";// 抽奖入口

    /**
     * Province, city and area choices for address picking are fetched from this Host1 path.
     */
    public static final String ADDRESS_CHOOSE = Host1 + "interface/areaAddress/getPca.json";
    /**
     * Submits a new quote, on the same quote controller path as the list, cancel and feedback
     * entries further down.
     */
    public static final String BUSINESS_QUOTE_COMMINT = Host1 + "interface/quote/create.json";
    // 购物车：添加、列表、删除、修改
    public static final String ADD_CARD = Host1 + "interface/cart/addCart.json";
    /**
     * The cart list path here is the same string as the instance field CARTS, since both are built
     * on Host1. CARTSJSON uses the same path under Host instead, so the three do not all point at
     * one server.
     */
    public static final String CARD_LIST = Host1 + "interface/cart/carts.json";
    /**
     * Produces the same text as the instance field CART_DELETE. Editing one does not update the
     * other.
     */
    public static final String DEL_CARD = Host1 + "interface/cart/deleteCart.json";
    /**
     * Produces the same text as the instance field CART_UPDATENUMBER, and the two are kept as
     * separate fields.
     */
    public static final String MODIFY_CARD = Host1 + "interface/cart/updateCart.json";
    //用户相关
    public int pagesize = 10;
    /**
     * Paging defaults of 10 and 0. These are public, non-final instance fields, so a holder may
     * change them on its own object, while a new instance starts again at 10 and 0.
     */
    public int pageform = 0;

    /**
     * A mutable instance string set to a fixed literal. No code in this class reads or changes it.
     */
    public String hkbId = "YOUR_HKB_ID";
    /**
     * A path string beginning with a slash. It is not joined to either host here, so it is used as
     * written.
     */
    public String filename = "/shopapp/uploadfile.jpg";
    /**
     * Fixed Chinese text meaning "loading...", stored per instance and not final.
     */
    public String loadingstr = "加载中...";
    // 保存修改个人资料
    public String SAVE_USERINFO = Host + "interface/user.json";
    // 获取个人信息
    public String GET_USERINFO = Host + "interface/user.json";
    // 获取首页轮播广告
    public String HOME_PAGE_IMG = Host + "interface/home/homePage.json";
    // 登陆请求接口
    public String LOGIN_JSON = Host + "interface/login.json";
    // 获取地址列表
    public String ADDRESS = Host1 + "interface/userAddress/list.json";
    // 查看是否有开店记录
    public String START_ACCOUNT = Host + "interface/home/starAccount.json";
    // 注册
    public String REGISTER = Host + "interface/register.json";
    // 添加或者修改地址
    public String ADDRESS_ADD = Host + "interface/address/save.json";
    // 删除地址
    public String ADDRESS_DEL = Host + "interface/address/delete.json";
    // 购物车地址
    public String CARTS = Host1 + "interface/cart/carts.json";
    // 获取订单列表
    public String ORDER = Host + "interface/order/sellerList.json";
    // 获取订单统计
    public String ORDER_TOTAL = Host + "interface/order/getCount.json";
    // 修改个人资料
    public String USER_EDIT = Host + "interface/user.json";
    // 客户列表接口
    public String CLIENT = Host + "interface/client/list.json";
    // 添加客户接口地址
    public String CLIENT_SAVE = Host + "interface/client/save.json";
    // 卖家订单详情
    public String ORDERDETAIL = Host + "interface/order/sellerOrderdetail.json";
    // 购物车列表
    public String CARTSJSON = Host + "interface/cart/carts.json";
    // 删除购物车商品
    public String CART_DELETE = Host1 + "interface/cart/deleteCart.json";
    // 账户
    public String ACCOUNT_DETAIL = Host + "interface/account.json";
    // 修改订单状态
    public String UPDATE_ORDER_STATUS = Host + "interface/order/sellerPayment.json";
    // 批量删除客户
    public String USER_BATCHDELETE = Host + "interface/client/batchDelete.json";
    // 销售的分类
    public String PRODUCTTYPE = Host + "interface/home/productType.json";
    // 删除商品
    public String PRODUCT_DEL = Host + "interface/product/delete/";
    // 修改商品
    public String PRODUCT_EDIT = Host + "interface/product/update.json";
    // 卖家收入统计
    public String SELLERORDERSTATISTICS = Host + "interface/order/sellerOrderStatistics.json?accountId=";
    // 采购支出统计
    public String PROCUREMENTSTATISTICS = Host + "interface/order/procurementStatistics.json?userId=";
    // 快速下单
    public String QUICK_ORDER_CREATE = Host + "interface/quick/order/create.json";
    // 流水
    public String CREATEPIPELINE = Host + "interface/quick/order/createPipeline.json";
    // 获取订单详情
    public String ORDER_DETAIL = Host + "interface/order/orderDetail.json";
    // 切换市场一级菜单接口
    public String AREA_LEVEL1 = Host + "interface/market/handover.json";
    // 上传图片接口地址
    public String UPLOAD_IMAGE = Host + "interface/product/image.json";
    // 通过收藏商品id获取收藏列表，多图
    public String FAVORITES_LIST = Host + "interface/address/productList.json";
    // 通过收藏的商家id，单图
    public String FAVORITES_LIST2 = Host + "interface/address/accountList.json";
    // 活动列表
    public String ACTIVITY_LIST = Host + "interface/activity/list.json";
    // 搜索页，某市场的商铺一级联动
    public String MARKET_GROUPS = Host + "interface/market/districtLinkage.json";
    // 为你推荐接口地址
    public String RECOMMENDACCOUNT = Host + "interface/recommendAccount.json";
    // 上传我的头像 地址
    public String USERIMAGE = Host + "interface/userImage.json";
    // 上传商铺Icon 图标
    public String ACCOUTN_LOGO = Host + "interface/accountImage.json";
    // 最新头条
    public String HEADLINE = Host + "interface/home/headline.json";
    // 快捷服务
    public String QUICKSERVICE = Host + "interface/home/quickService.json";
    // 根据id获取热卖市场
    public String HOTMARKET = Host + "interface/type/manager.json";
    // 获取商品详情
    public String PRODUCTDETAIL = Host + "interface/product/productDetail.json";
    // 快速下单form
    public String QUICK_CHOOSE_GOODS = Host + "interface/product/productClassSaveList.json";
    // 添加到购物车
    public String CART_SAVE = Host1 + "/interface/cart/addCart.json";
    // 购物车商品生成订单
    public String CART_SHOPLISTTOORDER = Host + "interface/cart/shoplistToOrder.json";

    // 修改购物车内的商品数量
    public String CART_UPDATENUMBER = Host1 + "interface/cart/updateCart.json";

    // 收藏商品
    public String ADDPRODUCT = Host + "interface/address/addProduct.json";
    // 商铺主页-批量删除商品
    public String DELETEPRODUCT = Host + "interface/address/batchProduct.json";
    // 商铺主页-批量取消关注商铺
    public String BATCHACCOUNT = Host + "interface/address/batchAccount.json";
    // 迷你版4.0商铺列表--关注商铺
    public String addAccount = Host + "interface/address/addAccount.json";
    // 扫描条形码 获取商品
    public String FINDPRODUCTBYBARCODE = Host + "interface/product/findProductByBarCode.json";
    // 二级分类搜索
    public String SHOWCATEGORY = Host + "interface/showCategory/list.json";
    // 支付
    public String PAY_URL = Host + "interface/order/pay.json";
    // 获取短信验证码
    public String SEND_SMS = Host + "interface/message/reg_sendSms.json";
    // 找回登陆密码
    public String FINDPASSWORD = Host + "interface/findPassword.json";
    // 状态通知接口
    public String ORDERSTATE = Host + "interface/order/orderState.json";

    // 卖家下单,查找可用优惠券
    public String FINDUSES_COUPONLIST = Host + "/interface/order/getUseableCoupons.json";
    // 询货接口
    public String CREATEINQUIRY = Host1 + "interface/inquiry/create.json";
    // 询货列表
    public String INQUIRYLIST = Host1 + "interface/inquiry/list.json";
    // 询货动态--提示消息
    public String INQUIRYREPORTLIST = Host1 + "interface/inquiry/reportList.json";

    // 评论买家
    public String COMMONTINQUIRY = Host1 + "interface/inquiry/commont.json";
    // 询价单详情
    public String INQUIRYINFO = Host1 + "interface/inquiry/info.json";
    // 询价单流水
    public String INQUIRYLOGGER = Host1 + "interface/inquiry/loggerList.json";

    // 询价发布图片路径
    public String UPLOAD_IMAGES = Host + "upload/images";
    // 紧急下单
    public String MERCHANTADDR = Host + "interface/inquery/create.json";
    // 获取收银爷poi订单号
    public String MERCHANTORDERID = Host + "interface/order/newPay.json";
    // 生成条形码
    public String TIAOXINGMA = Host + "interface/payment/getOrderBarcode";

    //---------------------------------------------名片夹--------------------------------------------
    //获取我的名片
    public String USERCARD = Host1 + "interface/userCard/getUserCard.json";
    //获取名片夹
    public String CONTANTCARDS = Host1 + "interface/user/contacts/getContantCards.json";
    //获取最新的名片
    public String NEWFRIENDSCARDS = Host1 + "interface/userContactCheck/queryContantCheckList.json";
    //更新名片信息
    public String MODIFY_CONTANT_CARD = Host1 + "interface/user/contacts/modifyContantCard.json";
    /**
     * Yields the same text as INQUIRYLOGGER above. The two names hold equal but separate values.
     */
    public String INQUIRY_LOGGER_LIST = Host1 + "interface/inquiry/loggerList.json";
    //添加名片
    public String ADD_CONTANT_CARD = Host1 + "interface/user/contacts/addContantCard.json";
    //修改我的名片
    public String MODIFY_MY_CARD = Host1 + "interface/userCard/addAndModifyUserCard.json";
    //获取市场
    public String REQUEST_MARKET_INFO = Host1 + "interface/districtLinkage/getBusinessAccount.json";
    //获取账号信息
    public String REQUEST_ACCOUNT_INFO = Host1 + "interface/account/accountList.json";
    //获取产品信息
    public String GET_PRODUCTS_INFO = Host1 + "interface/merchandise/list.json";
    //上传用户头像
    public String USER_ICON_UPDATA = Host + "interface/userImage.json";
    //添加店铺，从商铺名开始
    public String ADD_STALL_HEADER = Host1 + "interface/account/getAccountName.json";
    //店铺主营
    public String STALL_MAIN_GOODS = Host1 + "interface/merchandise/list.json";
    //获取产品数据
    public String MNATIVA_PRODUCTDETAIL = Host1 + "interface/merchandise/merchandiseInfoData.json";
    //获取产品详情
    public String PRODUCT_INFO = Host1 + "interface/merchandise/merchandiseInfoData.json";
    //获取设备id
    public String REQUEST_DEVICEID = Host1 + "interface/system/register.json";

    //通讯录上传
    public String ADD_CONTANT_WITH_MOBILES = Host1 + "interface/user/contacts/addContantWithMobiles.json";
    //通讯录推送申请
    public String CHECK_CONTANT_CARD = Host1 + "interface/userContactCheck/checkContantCard.json";
    //通讯录名片删除
    public String DELETE_CONTACT_CARD = Host1 + "interface/user/contacts/deleteContactCard.json";
    //通讯录推送申请删除
    public String DELETE_CHECK_CONTACT_CARD = Host1 + "interface/userContactCheck/deleteCheckContactCard.json";
    //-------------------------------------------------------------------------------------

    //---------------------------------------------商户订单清算--------------------------------------
    //发送订单id，获取数据
    public String SEND_ORDER_TONET = Host1 + "interface/order/settlement.json";
    //	（主动询价）确认金额
    public String ACCOUNT_SEND_ORDER_TONET = Host1 + "interface/forAccount/settlement.json";
    //	（主动询价）修改金额
    public String ACCOUNT_SEND_MODIFY_MONEY = Host1 + "interface/forAccount/updateMoney.json";
    //创建订单
    public String CREAT_ORDER_INFO = Host1 + "interface/order/createOrder.json";
    //修改收货地址
    public String UPDATA_ORDER_ADDRESS = Host1 + "interface/order/addressUpdate.json";
    //修改订单优惠券
    public String UPDATA_ORDER_COUPON = Host1 + "interface/order/couponUpdate.json";
    //修改订单配送方式
    public String UPDATA_ORDER_SENDGOODS = Host1 + "interface/order/sendTypeUpdate.json";
    //修改优惠券
    public String UPDATA_COUPON = Host1 + "interface/order/couponUpdate.json";
    //修改订单支付方式
    public String UPDATA_ORDER_PAYTYPE = Host1 + "interface/order/payTypeUpdate.json";
    //修改发票信息
    public String UPDATA_ORDER_INVINFO = Host1 + "interface/order/invoiceUpdate.json";
    //显示订单信息
    public String QUIRY_ORDER_INFO = Host1 + "interface/order/settlementQuery.json";
    //获取订单列表
    public String GET_ORDER_LIST = Host1 + "interface/order/list.json";
    //搜索
    public String SEARCH = Host1 + "interface/merchandise/search.json";
    //获取订单详情
    public String GET_ORDER_DEC = Host1 + "interface/order/detail.json";
    //修改支付状态
    public String UPDATEPAYSTATUS = Host1 + "interface/order/updatePayStatus.json";
    //修改物流状态
    public String UPDATELOGISTICSSTATUS = Host1 + "interface/order/updateLogisticsStatus.json";
    //取消订单
    public String CANCELORDER = Host1 + "interface/order/cancelOrder.json";
    //更新软件版本
    public String UPDTAVERSION = Host1 + "interface/versionUpgrade/search.json";
    //显示店铺首页红包
    public String SHOW_STALLMAIN_COUPON = Host1 + "interface/coupon/accountCoupon.json";
    //红包类型
    public String COUPON_TYPE = Host1 + "interface/coupon/typeList.json";
    //红包列表
    public String ENQUIRY_COUPONLIST = Host1 + "interface/couponDetail/list.json";
    //红包数量
    public String ENQUIRY_COUPONLIST_COUNT = Host1 + "interface/couponDetail/listCount.json";
    //红包信息
    public String ENQUIRY_COUPONINFO = Host1 + "interface/coupon/couponInfo.json";
    //领取红包
    public String TAKE_COUPON = Host1 + "interface/coupon/takeCoupon.json";

    //----------------------------------------------------------------------------------------------
    //删除收货地址
    public String DELETE_ADDRESS = Host1 + "interface/userAddress/deleteUserAddress.json";
    //新增修改收货地址
    public String ADDRESS_ADD_NEW = Host1 + "interface/userAddress/addAndUpdateUserAddress.json";
    //搜索商铺
    public String ACCOUNT_LIST = Host1 + "interface/account/search.json";
    // 询货和报价列表
    public String QUOTE_LIST = Host1 + "interface/quote/list.json";
    //删除询价单
    public String DELETE_INQUIRY = Host1 + "interface/inquiry/deleteInquiry.json";
    //取消报价
    public String CANCEL_QUOTE = Host1 + "interface/quote/cancelQuote.json";
    //获取支付密钥
    public String GETUSERIDNOTIFYURL = Host1 + "interface/pay/getKey.json";
    //询价首页列表
    public String INQUIRYMAINLIST = Host1 + "interface/inquiry/inquiryAllList.json";
    //询价首页轮播图
    public String INQUIRYMAINLISTIMAGE = Host1 + "interface/inquiry/inquiryCarouselPicture.json";
    //询价首页分类
    public String INQUIRYMAINLISTTYPE = Host1 + "interface/inquiry/inquiryCategoryList.json";
    //询价首页滚动文字
    public String INQUIRYMAINWHEELTEXT = Host1 + "interface/inquiry/carouselList.json";
    //是否可以报价
    public String INQUIRYCANOFFER = Host1 + "interface/quote/isQuote.json";

    /**
     * From here the entries are static final again, unlike the instance fields just above. They
     * can be read through the class name, and their values are fixed at class load and inlined by
     * the compiler into code that uses them.
     */
    public static final String QUOTE_FEEDBACK   = Host1 + "interface/quote/quoteResultFeedBack.json";

    //从询价列表进入待报价界面接口
    public static final String QUOTE_LIST_BY_INQUIRY = Host1 + "interface/quote/inquiryQuoteList.json";
    /**
     * Quote detail, reached from the quote side, as opposed to the inquiry-driven quote list
     * declared just above.
     */
    public static final String QUOTE_LIST_BY_QUOTE = Host1 + "interface/quote/quoteDetail.json";
    /**
     * Inquiry counts, on the same inquiry controller as the list and detail entries.
     */
    public static final String INQUIRY_COUNT = Host1 + "interface/inquiry/inquiryCount.json";
    /**
     * First-level categories for inquiries, separate from the home-list category entry
     * INQUIRYMAINLISTTYPE.
     */
    public static final String INQUIRY_CATEGORY = Host1 + "interface/inquiry/firstCategory.json";
    /**
     * Two detail entries share the name "INQUIRY_DETAIL" but differ in path. The one ending in
     * BY_QUOTE uses the quote controller, and the one ending in BY_INQUIRY uses the inquiry
     * controller.
     */
    public static final String INQUIRY_DETAIL_BY_QUOTE = Host1 + "interface/quote/detail.json";
    public static final String INQUIRY_DETAIL_BY_INQUIRY = Host1 + "interface/inquiry/detail.json";
    public static final String INQUIRY_DETAIL =  Host1 + "/interface/inquiry/detail.json";
    /**
     * Yields the same text as the instance field CREATEINQUIRY. It can be read without an object,
     * whereas CREATEINQUIRY cannot.
     */
    public static final String INQUIRY_COMMIT = Host1 + "interface/inquiry/create.json";

}

/*
 * Collects the web endpoints the app calls as string fields, most built by appending a relative
 * path to one of two base hosts, Host or Host1. The static final constants can be read without an
 * object. The public instance fields are filled in when a CommonHelperNew is constructed, and any
 * caller holding the object can reassign them. A few fields are not endpoints: paging defaults, a
 * file path, a loading label and a plain key string. The class extends CommonUrlUtils and
 * overrides its initUrlMap hook with an empty body.
 */
package com.valnonia.newv.net.utils;

/**
 * Callers read URLs either from the static constants or from the instance fields of an object they
 * create. Because the instance fields are not static, two objects can end up holding different
 * values if one is modified.
 */
public class CommonHelperNew extends CommonUrlUtils {

    /**
     * Field initializers run as part of this constructor, so every instance field holds its
     * concatenated URL once the object exists.
     */
    public CommonHelperNew() {
    }

    public static final String Host = "https://www.market.example/";
    /**
     * Second base host. Fields that pick Host1 instead of Host reach a different server even when
     * the path matches, as with CARTS and CARTSJSON.
     */
    public static final String Host1 = "https://api.market.example/";
    /**
     * Default page size of 10 items per request; it is a mutable instance field, so changes stay
     * with the one object.
     */
    public int pagesize = 10;//分页条数
    /**
     * Starting page index, 0 by default.
     */
    public int pageform = 0;//开始页数

    public String hkbId = "00000000-0000-0000-0000-000000000000";

    /**
     * Local path string kept with the URLs; nothing in this class reads it.
     */
    public String filename = "/valnonia/uploadfile.jpg";

    /**
     * Label text stored alongside the URLs.
     */
    public String loadingstr = "加载中...";

    /**
     * SAVE_USERINFO, GET_USERINFO and USER_EDIT all resolve to the same Host URL, so they are
     * separate names for one endpoint.
     */
    public String SAVE_USERINFO = Host + "interface/user.json";
    public String GET_USERINFO = Host + "interface/user.json";
    public String HOME_PAGE_IMG = Host + "interface/home/homePage.json";
    public String LOGIN_JSON = Host + "interface/login.json";
    /**
     * Address listing goes to Host1, while ADDRESS_ADD and ADDRESS_DEL below go to Host.
     */
    public String ADDRESS = Host1 + "interface/userAddress/list.json";
    public String START_ACCOUNT = Host + "interface/home/starAccount.json";

    public String REGISTER = Host + "interface/register.json";
    public String ADDRESS_ADD = Host + "interface/address/save.json";
    public String ADDRESS_DEL = Host + "interface/address/delete.json";
    /**
     * Same path as CARTSJSON but on Host1, so the two fields target different servers.
     */
    public String CARTS = Host1 + "interface/cart/carts.json";
    public String ORDER = Host + "interface/order/sellerList.json";
    public String ORDER_TOTAL = Host + "interface/order/getCount.json";
    public String USER_EDIT = Host + "interface/user.json";
    public String CLIENT = Host + "interface/client/list.json";
    public String CLIENT_SAVE = Host + "interface/client/save.json";
    public String ORDERDETAIL = Host + "interface/order/sellerOrderdetail.json";
    public String CARTSJSON = Host + "interface/cart/carts.json";
    public String CART_DELETE = Host1 + "interface/cart/deleteCart.json";

    public String ACCOUNT_DETAIL = Host + "interface/account.json";
    public String UPDATE_ORDER_STATUS = Host + "interface/order/sellerPayment.json";
    public String USER_BATCHDELETE = Host + "interface/client/batchDelete.json";
    public String PRODUCTTYPE = Host + "interface/home/productType.json";
    /**
     * Ends in a slash rather than a .json name, so a further path segment is expected to follow
     * it.
     */
    public String PRODUCT_DEL = Host + "interface/product/delete/";
    public String PRODUCT_EDIT = Host + "interface/product/update.json";
    /**
     * Ends with the accountId= query key, so the id value is appended straight onto this string to
     * form the request URL.
     */
    public String SELLERORDERSTATISTICS = Host + "interface/order/sellerOrderStatistics.json?accountId=";
    /**
     * Same pattern as SELLERORDERSTATISTICS, with the userId value appended after the equals sign.
     */
    public String PROCUREMENTSTATISTICS = Host + "interface/order/procurementStatistics.json?userId=";
    public String QUICK_ORDER_CREATE = Host + "interface/quick/order/create.json";
    public String CREATEPIPELINE = Host + "interface/quick/order/createPipeline.json";
    public String ORDER_DETAIL = Host + "interface/order/orderDetail.json";
    public String AREA_LEVEL1 = Host + "interface/market/handover.json";
    public String UPLOAD_IMAGE = Host + "interface/product/image.json";

    public String FAVORITES_LIST = Host + "interface/address/productList.json";
    public String FAVORITES_LIST2 = Host + "interface/address/accountList.json";
    public String ACTIVITY_LIST = Host + "interface/activity/list.json";
    public String MARKET_GROUPS = Host + "interface/market/districtLinkage.json";

    public String RECOMMENDACCOUNT = Host + "interface/recommendAccount.json";
    public String USERIMAGE = Host + "interface/userImage.json";
    public String ACCOUTN_LOGO = Host + "interface/accountImage.json";
    public String HEADLINE = Host + "interface/home/headline.json";
    public String QUICKSERVICE = Host + "interface/home/quickService.json";
    public String HOTMARKET = Host + "interface/type/manager.json";
    public String PRODUCTDETAIL = Host + "interface/product/productDetail.json";
    public String QUICK_CHOOSE_GOODS = Host + "interface/product/productClassSaveList.json";
    public String CART_SAVE = Host1 + "/interface/cart/addCart.json";

    public String CART_SHOPLISTTOORDER = Host + "interface/cart/shoplistToOrder.json";

    public String CART_UPDATENUMBER = Host1 + "interface/cart/updateCart.json";

    public String ADDPRODUCT = Host + "interface/address/addProduct.json";
    public String DELETEPRODUCT = Host + "interface/address/batchProduct.json";
    public String BATCHACCOUNT = Host + "interface/address/batchAccount.json";
    public String addAccount = Host + "interface/address/addAccount.json";

    public String FINDPRODUCTBYBARCODE = Host + "interface/product/findProductByBarCode.json";
    public String SHOWCATEGORY = Host + "interface/showCategory/list.json";

    public String PAY_URL = Host + "interface/order/pay.json";

    public String SEND_SMS = Host + "interface/message/reg_sendSms.json";

    public String FINDPASSWORD = Host + "interface/findPassword.json";

    public String ORDERSTATE = Host + "interface/order/orderState.json";

    public String FINDUSES_COUPONLIST = Host + "/interface/order/getUseableCoupons.json";

    public String CREATEINQUIRY = Host1 + "interface/inquiry/create.json";

    public String INQUIRYLIST = Host1 + "interface/inquiry/list.json";

    public String INQUIRYREPORTLIST = Host1 + "interface/inquiry/reportList.json";

    public String COMMONTINQUIRY = Host1 + "interface/inquiry/commont.json";

    public String INQUIRYINFO = Host1 + "interface/inquiry/info.json";

    public String INQUIRYLOGGER = Host1 + "interface/inquiry/loggerList.json";

    /**
     * Unlike most entries, this path has no .json suffix.
     */
    public String UPLOAD_IMAGES = Host + "upload/images";

    public String MERCHANTADDR = Host + "interface/inquery/create.json";

    public String MERCHANTORDERID = Host + "interface/order/newPay.json";

    /**
     * Also has no .json suffix.
     */
    public String TIAOXINGMA = Host + "interface/payment/getOrderBarcode";

    public String USERCARD = Host1 + "interface/userCard/getUserCard.json";
    public String CONTANTCARDS = Host1 + "interface/user/contacts/getContantCards.json";

    public String NEWFRIENDSCARDS = Host1 + "interface/userContactCheck/queryContantCheckList.json";

    public String MODIFY_CONTANT_CARD = Host1 + "interface/user/contacts/modifyContantCard.json";


    /**
     * Holds the same path as INQUIRYLOGGER. The card-adding path is in ADD_CONTANT_CARD below.
     */
    public String INQUIRY_LOGGER_LIST = Host1 + "interface/inquiry/loggerList.json";

    /**
     * A bare key string, not built from either host, so it is not a request URL.
     */
    public static final String ORDER_INFOS = "order_infos";

    public String ADD_CONTANT_CARD = Host1 + "interface/user/contacts/addContantCard.json";

    public String MODIFY_MY_CARD = Host1 + "interface/userCard/addAndModifyUserCard.json";

    public String REQUEST_MARKET_INFO = Host1 + "interface/districtLinkage/getBusinessAccount.json";

    public String REQUEST_ACCOUNT_INFO = Host1 + "interface/account/accountList.json";

    public String GET_PRODUCTS_INFO = Host1 + "interface/merchandise/list.json";

    /**
     * Resolves to the same URL as USERIMAGE.
     */
    public String USER_ICON_UPDATA = Host + "interface/userImage.json";

    public String ADD_STALL_HEADER = Host1 + "interface/account/getAccountName.json";

    /**
     * Same URL as GET_PRODUCTS_INFO.
     */
    public String STALL_MAIN_GOODS = Host1 + "interface/merchandise/list.json";

    public String MNATIVA_PRODUCTDETAIL = Host1 + "interface/merchandise/merchandiseInfoData.json";

    /**
     * Same URL as MNATIVA_PRODUCTDETAIL.
     */
    public String PRODUCT_INFO = Host1 + "interface/merchandise/merchandiseInfoData.json";

    public String REQUEST_DEVICEID = Host1 + "interface/system/register.json";

    public String ADD_CONTANT_WITH_MOBILES = Host1 + "interface/user/contacts/addContantWithMobiles.json";

    public String CHECK_CONTANT_CARD = Host1 + "interface/userContactCheck/checkContantCard.json";

    public String DELETE_CONTACT_CARD = Host1 + "interface/user/contacts/deleteContactCard.json";

    public String DELETE_CHECK_CONTACT_CARD = Host1 + "interface/userContactCheck/deleteCheckContactCard.json";

    public String SEND_ORDER_TONET = Host1 + "interface/order/settlement.json";

    public String ACCOUNT_SEND_ORDER_TONET = Host1 + "interface/forAccount/settlement.json";

    public String ACCOUNT_SEND_MODIFY_MONEY = Host1 + "interface/forAccount/updateMoney.json";

    /**
     * Creates the order. The fields that follow each change a single attribute of an order:
     * address, pay type, coupon, delivery method or invoice.
     */
    public String CREAT_ORDER_INFO = Host1 + "interface/order/createOrder.json";
    //更新优惠券 地址 支付方式 配送方法  发票
    public String UPDATA_ORDER_ADDRESS = Host1 + "interface/order/addressUpdate.json";

    public String UPDATA_ORDER_PAYTYPE = Host1 + "interface/order/payTypeUpdate.json";

    public String UPDATA_ORDER_COUPON = Host1 + "interface/order/couponUpdate.json";

    public String UPDATA_ORDER_SENDGOODS = Host1 + "interface/order/sendTypeUpdate.json";

    public String UPDATA_ORDER_INVINFO = Host1 + "interface/order/invoiceUpdate.json";

    public String QUIRY_ORDER_INFO = Host1 + "interface/order/settlementQuery.json";

    public String GET_ORDER_LIST = Host1 + "interface/order/list.json";

    public String SEARCH = Host1 + "interface/merchandise/search.json";

    public String GET_ORDER_DEC = Host1 + "interface/order/detail.json";

    public String UPDATEPAYSTATUS = Host1 + "interface/order/updatePayStatus.json";

    public String UPDATELOGISTICSSTATUS = Host1 + "interface/order/updateLogisticsStatus.json";

    public String CANCELORDER = Host1 + "interface/order/cancelOrder.json";

    public String UPDTAVERSION = Host1 + "interface/versionUpgrade/search.json";

    public String SHOW_STALLMAIN_COUPON = Host1 + "interface/coupon/accountCoupon.json";

    public String COUPON_TYPE = Host1 + "interface/coupon/typeList.json";

    public String ENQUIRY_COUPONLIST = Host1 + "interface/couponDetail/list.json";

    public String ENQUIRY_COUPONLIST_COUNT = Host1 + "interface/couponDetail/listCount.json";

    public String ENQUIRY_COUPONINFO = Host1 + "interface/coupon/couponInfo.json";

    public String TAKE_COUPON = Host1 + "interface/coupon/takeCoupon.json";

    /**
     * Same URL as UPDATA_ORDER_COUPON.
     */
    public String UPDATA_COUPON = Host1 + "interface/order/couponUpdate.json";

    public String DELETE_ADDRESS = Host1 + "interface/userAddress/deleteUserAddress.json";

    public String ADDRESS_ADD_NEW = Host1 + "interface/userAddress/addAndUpdateUserAddress.json";

    public String ACCOUNT_LIST = Host1 + "interface/account/search.json";

    public String QUOTE_LIST = Host1 + "interface/quote/list.json";

    public String DELETE_INQUIRY = Host1 + "interface/inquiry/deleteInquiry.json";

    public String CANCEL_QUOTE = Host1 + "interface/quote/cancelQuote.json";

    public String GETUSERIDNOTIFYURL = Host1 + "interface/pay/getKey.json";

    public String INQUIRYMAINLIST = Host1 + "interface/inquiry/inquiryAllList.json";

    public String INQUIRYMAINLISTIMAGE = Host1 + "interface/inquiry/inquiryCarouselPicture.json";

    public String INQUIRYMAINLISTTYPE = Host1 + "interface/inquiry/inquiryCategoryList.json";

    public String INQUIRYMAINWHEELTEXT = Host1 + "interface/inquiry/carouselList.json";

    public String INQUIRYCANOFFER = Host1 + "interface/quote/isQuote.json";


    //业务中心接口
    public static final String CHEAP_CAROUSEL_IMAGE = Host1 + "interface/cheap/carouselImage.json";//顶部轮播图
    /**
     * The static constants from here on are fixed at class load and cannot be reassigned, unlike
     * the instance fields above.
     */
    public static final String CHEAP_ACTIVITY_ING = Host1 + "interface/cheap/startCheapActivityList.json";//价格活动进行中
    public static final String COMING_CHEAP_ACTIVITY_ING = Host1 + "interface/cheap/upcomingCheapActivityList.json";//价格活动即将进行中
    public static final String BIND_ESTATE = Host1 + "interface/property/bindEstate.json";//绑定物业
    public static final String PAY_PROPERTY = Host1 + "interface/property/payProperty.json";//物业缴费
    public static final String PROPERTY_HISTORYLIST = Host1 + "interface/property/historyList.json";//已绑定小区列表
    public static final String GET_PAYYTPE = Host1 + "interface/property/getPayModel.json"; //模式
    public static final String GET_BILL_LIST = Host1 + "interface/property/billList.json"; //帐单列表


    //询价模块
    public static final String INQUIRY_COMMIT = Host1 + "interface/inquiry/create.json";//询价提交
    public static final String INQUIRY_COUNT = Host1 + "interface/inquiry/inquiryCount.json";//待提交询价数量
    public static final String INQUIRY_CATEGORY = Host1 + "interface/inquiry/firstCategory.json";//询价一级类目
    public static final String QUOTE_LIST_BY_INQUIRY = Host1 + "interface/quote/inquiryQuoteList.json";//报价列表  询价
    public static final String QUOTE_LIST_BY_QUOTE = Host1 + "interface/quote/quoteDetail.json";//报价列表 报价
    public static final String INQUIRY_DETAIL_BY_INQUIRY = Host1 + "interface/inquiry/detail.json";//询价详情
    public static final String INQUIRY_DETAIL_BY_QUOTE=Host1 +"interface/quote/detail.json";//询价详情
    public static final String INQUIRY_DETAIL = Host1 + "/interface/inquiry/detail.json";//询价详情
    public static final String QUOTE_FEEDBACK = Host1 + "interface/quote/quoteResultFeedBack.json";//报价反馈
    public static final String BUSINESS_QUOTE_COMMINT = Host1 + "interface/quote/create.json";//商家报价提交

    //cart模块
    public static final String ADD_CARD = Host1 + "interface/cart/addCart.json";//添加购物车
    public static final String MODIFY_CARD = Host1 + "interface/cart/updateCart.json";//编辑购物车商品数量

    /**
     * Same URL as the instance field CARTS.
     */
    public static final String CARD_LIST = Host1 + "interface/cart/carts.json";

    /**
     * Same URL as the instance field CART_DELETE.
     */
    public static final String DEL_CARD = Host1 + "interface/cart/deleteCart.json";

    public static final String ADDRESS_CHOOSE = Host1 + "interface/areaAddress/getPca.json";

    /**
     * A full absolute URL on its own host, built from neither Host nor Host1.
     */
    public static final String LUCK_DRAW_URL = "https://lottery.market.example/lottery/lotteryList";


    /**
     * Overrides the superclass hook with an empty body, so this class puts nothing there. Its URLs
     * are reachable only through the fields above.
     */
    @Override
    public void initUrlMap() {
    }

}

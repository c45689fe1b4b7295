/*
 * Holds the app's server endpoint addresses and a few shared values as constants on one interface.
 * Most endpoints are built by appending a path to Host, so moving the main server means editing
 * Host alone. The exceptions are either written out in full or built on Host2. Every field here is
 * implicitly public, static and final, and every initializer is a constant expression. The Java
 * compiler therefore copies the resulting strings into each class that reads them, so after
 * changing a value here the classes using it must be recompiled. Callers refer to them as
 * CommonHelper.NAME, or implement the interface to use the bare names.
 */
package com.valnonia.utils;

/**
 * No methods are declared, so implementing this interface only brings these names into the
 * implementing class. A field of the same name declared in an implementer hides the inherited
 * constant there.
 */
public interface CommonHelper {
    /**
     * This is not an endpoint but a user-facing text, the Chinese for "loading..." with an
     * ellipsis. It is kept with the URLs so every screen shows the same wording.
     */
    public final static String loadingstr="加载中...";
    /**
     * Base for nearly every endpoint below. It ends with a slash, so appended paths start without
     * one: Host + "interface/login.json" leaves exactly one separator between the host part and
     * "interface".
     */
    public final static String Host="http://app.tradehub.example/";
    /**
     * Holds the same text as Host, but none of the endpoints in this interface are built on it.
     * Changing Host does not change Host1, and the reverse is also true.
     */
    public final static String Host1="http://app.tradehub.example/";
    /**
     * Points at a different host from Host. Among the constants here, only UPDTAVERSION is built
     * on it, so editing Host never moves the version-check request.
     */
    public final static String Host2="http://api.tradehub.example/";
    /**
     * Resolves to exactly the same string as USERIMAGE. Both are constant expressions with equal
     * values, so they are the same interned String object, and even a == comparison between them
     * is true.
     */
    public final static String USER_ICON_UPDATA = Host + "interface/userImage.json";
    /**
     * Many features come in pairs, an "interface/..." path and an "api/..." path, as with this
     * constant and USER_ICON_UPDATA. Which one a request actually uses is decided by the calling
     * code, not here.
     */
    public final static String USER_ICON_UPDATA_NEW = Host + "api/user/uploadImages.json";//修改用户图片
    //抽奖
    public final static String LUCK_DRAW_URL="http://lottery.tradehub.example/lottery/lotteryList";

    /**
     * REGISTER and URL_REGISTER are different paths, one under interface/ and one under api/user/.
     * They are not aliases, so replacing one name with the other changes which server route is
     * called.
     */
    public final static String REGISTER = Host + "interface/register.json";//注册
    public final static String URL_REGISTER = Host + "api/user/register.json";//注册
    public final static String URL_UPDATE_USER = Host + "api/user/update.json";//修改用户信息API

    public final static String CANCELORDER = Host + "interface/order/cancelOrder.json";//取消订单
    public final static String ORDERSTATE = Host + "interface/order/orderState.json";//订单状态
    public final static String CARTSJSON = Host + "interface/cart/carts.json";//购物车
    /**
     * GETUSERIDNOTIFYURL and GETUSERIDNOTIFYURL_NEW lead to different routes. Switching a caller
     * between them changes the server behaviour it relies on.
     */
    public final static String GETUSERIDNOTIFYURL = Host + "interface/pay/getKey.json";//生成订单号
    public final static String GETUSERIDNOTIFYURL_NEW = Host + "api/order/getPayKey.json";
    public final static String MERCHANTORDERID = Host + "interface/order/newPay.json";//生成商户订单（含多订单生成）
    public final static String CREAT_ORDER_INFO = Host + "interface/order/createOrder.json";//生成订单
    public final static String QUIRY_ORDER_INFO = Host + "interface/order/settlementQuery.json";//结算查询
    public final static String SEND_ORDER_TONET = Host + "interface/order/settlement.json";//提交订单
    public final static String PAY_URL = Host + "interface/order/pay.json";//支付
    public final static String LOGIN_JSON = Host + "interface/login.json";//登陆
    public final static String URL_LOGIN = Host + "api/user/login.json";//登陆新接口
    /**
     * URL_GET_CADE and GET_MESSAGE_CODE_NEWAPI hold identical strings. Changing one of them alone
     * splits callers that currently reach the same route.
     */
    public static final String URL_GET_CADE =Host + "api/user/getValidateCode.json";//获取验证码
    public static final String GET_MESSAGE_CODE_NEWAPI =Host + "api/user/getValidateCode.json";//获取验证码
    public static final String URL_UPDATE_PASSWORD =Host + "api/user/updatePassword.json";//修改密码
    public static final String REQUEST_ACCOUNT_INFO = Host + "interface/account/accountList.json";//获取账户信息
    public final static String USERCARD = Host + "interface/userCard/getUserCard.json";//获取名片数据
    public final static String MODIFY_MY_CARD = Host + "interface/userCard/addAndModifyUserCard.json";//修改人的名片
    public final static String  GET_USERINFO= Host + "api/user/getUserBaseInfo.json";//获取用户信息
    public final static String  TOKEN_COUPONS_NEWAPI= Host + "api/coupon/takeCoupon.json";//用户领劵
    /**
     * GET_QUERY_STATE_NEWAPI and QUIRY_ORDER_STATE_NEW both resolve to the same order-status
     * route. Each is defined independently, so they must be edited together to stay in step.
     */
    public final static String  GET_QUERY_STATE_NEWAPI= Host + "api/order/getOrderStatus.json";//获取订单状态
    public final static String  QUIRY_ORDER_STATE_NEW= Host + "api/order/getOrderStatus.json";//获取订单状态
    public final static String  GET_PAY_TYPE_NEWAPI= Host + "api/order/getOnlinePayType.json";//获取在线支付方式

    /**
     * USER_EDIT and SAVE_USERINFO share one path. Saving and editing the user therefore reach the
     * same server route, whichever name a caller picks.
     */
    public final static String USER_EDIT = Host + "interface/user.json";//修改用户信息
    public final static String SAVE_USERINFO = Host + "interface/user.json";//保存用户信息
    public final static String ADDRESS = Host + "interface/userAddress/list.json";//地址
    public final static String ADDRESS_ADD = Host + "interface/address/save.json";//地址保存
    public final static String ADDRESS_ADD_NEW = Host + "interface/userAddress/addAndUpdateUserAddress.json";//地址修改(添加)
    public final static String DELETE_ADDRESS = Host + "interface/userAddress/deleteUserAddress.json";//地址删除
    /**
     * Unlike most entries, this path has no ".json" ending, so it is used as written.
     */
    public final static String TIAOXINGMA= Host + "interface/payment/getOrderBarcode";//条形码
    /**
     * TIAOXINGMANEW is a full literal on a separate host and is not built on Host.
     */
    public final static String TIAOXINGMANEW= "http://trad.tradehub.example/interface/payment/getOrderBarcode";//条形码更换后的地址
    public final static String URL_ADDRESS_LIST= Host + "api/deliveryAddress/addressList.json";//获取地址列表
    public final static String URL_DELETE_ADDRESS= Host + "api/deliveryAddress/deleteAddress.json";// 删除地址列表
    public final static String URL_SAVE_ADDRESS= Host + "api/deliveryAddress/saveAddress.json";// 新增地址列表
    public final static String URL_COUPON_LIST= Host + "api/coupon/couponList.json";// 获取劵列表
    public final static String URL_COUPON_COUNT= Host + "api/coupon/couponCount.json";// 获取劵数量
    public final static String URL_COUPON_TYPE_LIST= Host + "api/coupon/couponTypeList.json";// 获取劵类型列表API
    /**
     * URL_CREATE_ORDER and URL_CREATE_STATE resolve to the same api/state/createState.json route,
     * even though the surrounding order entries live under api/order/. Renaming the path in one of
     * them leaves the other untouched.
     */
    public final static String URL_CREATE_ORDER= Host + "api/state/createState.json";// 生成订单信息API
    public final static String URL_MODIFY_ORDER_ADDRESS= Host + "api/order/modifyOrderAddress.json";// 修改订单地址API
    public final static String URL_MODIFY_COUPON= Host + "api/order/modifyCoupon.json";// 修改订单优惠券API
    public final static String URL_MODIFY_PAYTYPE= Host + "api/order/modifyPayType.json";// 修改订单支付方式API
    public final static String URL_MODIFY_PAYMONEY= Host + "api/state/updateStallsStateMoney.json";// 修改待支付订单余额支付API
    public final static String URL_THREE_LEVEL_ADDRESS= Host + "api/deliveryAddress/baseAddress.json";// 获取三级地址API
    public final static String URL_UPDATE_STATE_SENDTYPE= Host + "api/order/updateStateSendType.json";// 修改送货方式API
    public final static String URL_COMMIT_STATE_CREATE_ORDER= Host + "api/order/commitStateCreateOrder.json";// 提交生成订单API
    /**
     * URL_CANCEL_ORDER has the same value as GET_CLOSE_DEAL_NEWAPI, so closing and cancelling an
     * order hit one route. The older CANCELORDER under interface/ is a separate path.
     */
    public final static String URL_CANCEL_ORDER= Host + "api/order/cancelOrder.json";// 取消订单API
    public final static String URL_CREATE_STATE= Host + "api/state/createState.json";// 创建订单
    public final static String ADDRESS_DEL = Host + "interface/address/delete.json";//地址删除
    public final static String GET_ORDER_DEC = Host + "interface/order/detail.json";//获取订单详情
    public final static String ADDRESS_CHOOSE = Host + "interface/areaAddress/getPca.json";//地址级联
    public final static String UPLOAD_IMAGES = Host + "upload/images";//图片上传/修改
    public final static String UPLOAD_IMAGES_NEW = Host + "interface/image/uploadImages.json";//图片上传

    public final static String USERIMAGE=Host + "interface/userImage.json";//上传图片
    public final static String ORDER = Host + "interface/order/sellerList.json";//卖家获取订单列表
    /**
     * ORDER_LIST and GET_ORDER_LIST_NEWAPI hold identical strings. GET_ORDER_LIST, in contrast,
     * points to a different interface/ route.
     */
    public final static String ORDER_LIST=Host + "api/order/orderList.json";//买家获取订单列表
    public final static String GET_ORDER_LIST=Host + "interface/order/list.json";//获取订单列表
    public final static String ORDER_TOTAL=Host + "interface/order/getCount.json";//获取条数
    public final static String ORDERDETAIL = Host + "interface/order/sellerOrderdetail.json";//卖家订单详情
    public final static String ORDER_DETAIL = Host + "interface/order/orderDetail.json";//买家订单详情
    public final static String UPDATE_ORDER_STATUS = Host + "interface/order/sellerPayment.json";//修改订单状态
    /**
     * UPDATA_COUPON and UPDATA_ORDER_COUPON are equal strings, both pointing at the order coupon
     * update route.
     */
    public final static String UPDATA_COUPON = Host + "interface/order/couponUpdate.json";//修改优惠券
    public final static String UPDATA_ORDER_ADDRESS = Host + "interface/order/addressUpdate.json";//修改订单地址
    public final static String UPDATA_ORDER_COUPON = Host + "interface/order/couponUpdate.json";//修改订单优惠券
    public final static String UPDATA_ORDER_INVINFO = Host + "interface/order/invoiceUpdate.json";//修改订单发票信息
    public final static String UPDATA_ORDER_PAYTYPE = Host + "interface/order/payTypeUpdate.json";//修改订单支付方式
    public final static String UPDATA_ORDER_SENDGOODS = Host + "interface/order/sendTypeUpdate.json";//修改订单送货方式
    /**
     * This is the one constant built on Host2 rather than Host. For example, if Host2 were
     * changed, only the version upgrade lookup would move.
     */
    public final static String UPDTAVERSION=Host2 + "interface/versionUpgrade/search.json";//更新版本
    public final static String HEADLINE=Host + "interface/home/headline.json";//获取头条
    public final static String QUICKSERVICE=Host + "interface/home/quickService.json";//获取快速服务
    public final static String START_ACCOUNT=Host + "interface/home/starAccount.json";//获取明星店铺
    public final static String PRODUCTTYPE=Host + "interface/home/productType.json";//首页商品类型
    public final static String RECOMMENDACCOUNT=Host + "interface/recommendAccount.json";//市场详情
    public final static String RESET_PASSWORD_NEWAPI =Host + "api/user/resetPassWord.json";//重置密码


    //客户
    public final static String CLIENT=Host + "interface/client/list.json";//客户列表
    public final static String CLIENT_SAVE=Host + "interface/client/save.json";//客户信息保存
    public final static String USER_BATCHDELETE=Host + "interface/client/batchDelete.json";//删除客户

    //获取市场
    public final static String MARKET_GROUPS=Host + "interface/market/districtLinkage.json";
    public final static String AREA_LEVEL1=Host + "interface/market/handover.json";

    //根据二维码判断商品是否存在
    public final static String FINDPRODUCTBYBARCODE = Host + "interface/product/findProductByBarCode.json";

    //商品
    public final static String PRODUCTDETAIL = Host + "interface/product/productDetail.json";//商品详情
    public final static String PRODUCT_EDIT = Host + "interface/product/update.json";//修改商品
    /**
     * Ends with a slash instead of ".json", so a value appended directly becomes the last path
     * segment. For example, PRODUCT_DEL + 17 gives ".../interface/product/delete/17".
     */
    public final static String PRODUCT_DEL = Host + "interface/product/delete/";//删除商品

    //常购市场
    public final static String HOTMARKET=Host + "interface/type/manager.json";

    //个人主页商品列表
    public final static String STALL_MAIN_GOODS = Host + "api/merchandise/merchList.json";

   //搜索商品
    public final static String SEARCH = Host + "api/search/searchMerch.json";

    //添加商品
    public final static String ADD_PRODUCT= Host + "api/merchandise/addMerchToCart.json";

    //获取类目
    public final static String GET_CATEGORY_FIREST = Host +"interface/showCategory/list.json";
    /**
     * SHOWCATEGORY is an exact duplicate of GET_CATEGORY_FIREST. Both name the same category list
     * route.
     */
    public final static String SHOWCATEGORY = Host +"interface/showCategory/list.json";

    //获取子分类
    public final static String GET_CATEGORY_SECENG = Host +"interface/showCategory/getChildrenData.json";

    //获取新类目
    public final static String GET_NEWCATEGORY_FIREST = Host +"api/category/getParentCategory.json";

    public final static String TAKE_COUPON = Host+ "interface/coupon/takeCoupon.json";//领取优惠劵

    //获取新子分类
    public final static String GET_NEWCATEGORY_SECENG = Host +"api/category/getChildCategory.json";

    //获取订单数量
    public final static String GET_TOTALORDERCOUNT = Host +"api/order/getOrderCounts.json";


    //获取店铺头部优惠滚动文字
    public final static String SHOW_STALLMAIN_COUPON = Host + "interface/coupon/accountCoupon.json";

    //获取商品的详情问题
    public final static String MNATIVA_PRODUCTDETAIL = Host+ "interface/merchandise/merchandiseInfoData.json";

    //根据市场获取定期资讯
    public final static String GET_ITEMS_NEWS= Host +"api/news/getNews.json";


    /**
     * This literal is spelled out in full with its own host text instead of using Host. A change
     * to Host therefore does not carry over here, and it must be updated separately.
     */
    public final static String COUPON_TYPE = "http://app.tradehub.example/interface/coupon/typeList.json";// 获取劵类型列表


    public final static String CREATEINQUIRY=Host+"interface/inquiry/create.json";
    /**
     * CREATEINQUIRY and INQUIRY_COMMIT are the same route, so creating and committing an inquiry
     * send requests to one place.
     */
    public final static String INQUIRY_COMMIT=Host+"interface/inquiry/create.json";
    public final static String ENQUIRY_COUPONLIST = Host+"interface/couponDetail/list.json";
    public final static String ENQUIRY_COUPONLIST_COUNT = Host+"interface/couponDetail/listCount.json";
    public final static String ENQUIRY_COUPONINFO=Host+"interface/coupon/couponInfo.json";

    public final static String FINDPASSWORD=Host+"interface/findPassword.json";//忘记密码
    /**
     * REQUEST_DEVICEID is also a hard-coded full address, independent of Host, just like
     * COUPON_TYPE.
     */
    public final static String REQUEST_DEVICEID = "http://app.tradehub.example/interface/system/register.json";//保存设备ID

    //求购
    public final static String INQUIRYMAINWHEELTEXT = Host+"interface/inquiry/carouselList.json";//轮播文字列/
    public final static String INQUIRYMAINLISTTYPE = Host+"interface/inquiry/inquiryCategoryList.json";//分类列表
    public final static String INQUIRYMAINLIST = Host+"interface/inquiry/inquiryAllList.json";//采购列表（求购大厅）
    public final static String INQUIRYMAINLISTIMAGE = Host+"interface/inquiry/inquiryCarouselPicture.json";//求购轮播图片

    public final static String INQUIRYLIST = Host+"interface/inquiry/list.json";         //求购单列表
    public final static String INQUIRYINFO = Host+"interface/inquiry/info.json";         //求购单详情
    /**
     * INQUIRYLOGGER and INQUIRY_LOGGER_LIST hold the same string for the inquiry logger list.
     */
    public final static String INQUIRYLOGGER = Host+"interface/inquiry/loggerList.json"; //追单
    public final static String INQUIRYREPORTLIST = Host+"interface/inquiry/reportList.json";//举报类型
    public final static String INQUIRYCANOFFER = Host+"interface/quote/isQuote.json";//是否可以报价


    //报价列表
    public final static String QUOTE_LIST = Host+"interface/quote/list.json"; //报价列表

    public final static String BUSINESS_QUOTE_COMMINT = Host+"interface/quote/create.json"; //商家报价接口

    public final static String QUOTE_LIST_BY_INQUIRY = Host+"interface/quote/inquiryQuoteList.json"; //根据求购单获取报价列表接口

    public final static String QUOTE_LIST_BY_QUOTE = Host+"interface/quote/quoteDetail.json"; //根据报价id获取报价列表接口

    public final static String QUOTE_FEEDBACK = Host+"interface/quote/quoteResultFeedBack.json"; //根据求购单反馈

    public final static String CANCEL_QUOTE = Host+"interface/quote/cancelQuote.json"; //根据求购单取消报价

    public final static String INQUIRY_DETAIL_BY_QUOTE = Host+"interface/quote/detail.json"; //通过报价获取求购单详情

    public final static String INQUIRY_DETAIL_BY_INQUIRY = Host+"interface/inquiry/detail.json";//通过求购单id获取详情 /inquiry/detail.json

    public final static String INQUIRY_DETAIL = Host+"/interface/inquiry/detail.json";//求购单详情

    public final static String DELETE_INQUIRY =  Host+"interface/inquiry/deleteInquiry.json";//删除求购单


    public final static String HOME_PAGE_IMG = Host + "interface/home/homePage.json";//首页图片
    public final static String UPLOAD_IMAGE = Host + "interface/product/image.json";
    public final static String GET_BILL_LIST = Host + "api/property/billList.json";
    /**
     * GET_STALLS_INFO equals GET_STORE_INFO_NEWAPI. Both point to the api/stalls/stallsInfo.json
     * route.
     */
    public final static String GET_STALLS_INFO = Host + "api/stalls/stallsInfo.json";
    public final static String GET_BADBILL_LIST = Host + "api/cart/expiredMerchList.json";
    public final static String GET_HADBILL_LIST = Host + "api/cart/cartList.json";
    public final static String DEL_PRODUCT_NUM = Host + "api/cart/deleteProductFromCart.json";
    public final static String MODIFY_PRODUCT_NUM = Host + "api/cart/modifyCartNum.json";
    public final static String CLEAN_PRODUCT_HADUSER = Host + "api/cart/cleanCartExpiredMerch.json";
    public final static String MOVE_PRODUCT_COLECTION = Host + "api/cart/merchandiseMoveToCollect.json";
    public final static String GET_ORDER_LIST_NEWAPI = Host + "api/order/orderList.json";//买家订单列表
    public final static String GET_SEND_GOODS_NEWAPI =Host + "api/order/modifyOrderStatus.json";//修改订单状态
    public final static String GET_CLOSE_DEAL_NEWAPI =Host + "api/order/cancelOrder.json";//关闭订单
    public final static String GET_ORDER_DETAIL_NEWAPI =Host + "api/order/orderDetail.json";//订单详情
    public final static String GET_COUPONS_INFO_NEWAPI =Host + "api/coupon/couponInfo.json";//根据优惠券码得到优惠券信息

    /**
     * PRODUCT_INFO has the same value as MNATIVA_PRODUCTDETAIL. Both reach the merchandise info
     * data route.
     */
    public final static String PRODUCT_INFO = Host + "interface/merchandise/merchandiseInfoData.json";
    public final static String GET_PAYYTPE = Host + "api/property/getPayModel.json";
    public final static String BIND_ESTATE = Host + "api/property/bindEstate.json";
    public final static String GET_PRODUCTS_INFO = Host + "interface/merchandise/list.json";
    public final static String MERCH_DETAIL = Host +"api/merchandise/merchDetail.json";
    public final static String MERCH_COLLECT = Host +"api/merchandise/merchCollect.json";


    public final static String PAY_PROPERTY = Host + "api/property/payProperty.json";
    public final static String PROPERTY_HISTORYLIST = Host + "api/property/getDetailHistoryList.json";
    public final static String REQUEST_MARKET_INFO = Host + "interface/districtLinkage/getBusinessAccount.json";
    public final static String SEND_SMS = Host + "interface/message/reg_sendSms.json";//短信验证码
    public final static String ADDPRODUCT = Host + "interface/address/addProduct.json";
    public final static String FAVORITES_LIST2 = Host + "interface/address/accountList.json";
    public final static String FAVORITES_LIST = Host + "interface/address/productList.json";
    public final static String BATCHACCOUNT = Host + "interface/address/batchAccount.json";
    public final static String DELETEPRODUCT = Host + "interface/address/batchProduct.json";
    public final static String ACCOUNT_LIST = Host + "interface/account/search.json";
    public final static String addAccount = Host + "interface/address/addAccount.json";
    public final static String CHECK_USER_REGISTER = Host + "api/user/checkRegisterByMobile.json"; //判断用户是否已注册过
    /**
     * From here on, many store features appear twice: an "interface/..." constant and a matching
     * "_NEWAPI" constant under "api/stalls/" or "api/favoriteStall/". Each pair holds two distinct
     * routes, not aliases.
     */
    public final static String  GET_STORE_CLASS = Host +"interface/accountType/queryAccountTypeInfo.json";//获取店铺分类
    public final static String  GET_STORE_CLASS_NEWAPI = Host +"api/stalls/stallsTag.json";//获取自定义店铺分类
    public final static String  GET_STORE_ALLTAGS = Host +"interface/accountType/queryAccountLabel.json";//获取店铺所有自带标签
    public final static String  GET_STORE_ALLTAGS_NEWAPI = Host +"api/stalls/customTag.json";//获取店铺自定义标签
    public final static String  GET_STORE_PROTOTAL = Host +"interface/accountMerchCount/queryAccountMerchCount.json";//获取店铺商品数量
    public final static String  GET_STORE_PROTOTAL_NEWAPI = Host +"api/stalls/stallsMerchStat.json";//获取店铺商品统计
    public final static String  GET_STORE_PROLIST = Host +"interface/merchandise/stallProductList.json";//获取店铺商品列表
    public final static String  GET_STORE_PROLIST_NEWAPI = Host +"api/stalls/stallMerchList.json";//获取店铺商品列表
    public final static String  GET_STORE_COLLECT = Host +"interface/favoriteStalls/saveFavStall.json";//收藏或者取消收藏店铺
    public final static String  GET_STORE_COLLECT_NEWAPI = Host +"api/favoriteStall/collectStall.json";//收藏或者取消收藏店铺
    public final static String  GET_STORE_INFO = Host +"interface/account/getNewAccountName.json";//获取店铺信息
    public final static String  GET_STORE_INFO_NEWAPI = Host +"api/stalls/stallsInfo.json";//获取店铺信息
    public final static String  ADD_STALL_HEADER = Host + "interface/account/getAccountName.json";//添加商品时获取店铺信息
    /**
     * CART_DELETE and DEL_CARD are equal strings naming the cart deletion route.
     */
    public final static String  CART_DELETE = Host + "interface/cart/deleteCart.json";//移除购物车商品；
    public final static String  GET_STORE_SEATCHLIST = Host + "interface/account/stallSearch.json";//店内搜索
    public final static String  GET_STORE_SEATCHLIST_NEWAPI = Host + "api/stalls/stallSearchMerchList.json";//店内搜索
    public final static String  GET_STORE_COUPON = Host + "interface/coupon/stallsCoupons.json";//获取店铺优惠劵列表
    public final static String  GET_STORE_COUPON_NEWAPI = Host + "api/stalls/stallsCoupon.json";//获取店铺优惠劵列表

    public final static String  GET_TEMP_ORDER = Host + "api/state/createStallsState.json";//临时订单
    public final static String ACCOUNT_SEND_MODIFY_MONEY = Host + "interface/forAccount/updateMoney.json";//用户修改支付方式
    public final static String DEL_CARD = Host + "interface/cart/deleteCart.json";//删除购物车的商品
    public final static String GET_ORDER_DETAIL = Host + "interface/orderDetail.json";//订单详情
    public final static String ACCOUNT_SEND_ORDER_TONET = Host + "interface/forAccount/settlement.json";//结算
    public final static String ACCOUNT_DETAIL = Host + "interface/account.json";//账户详情
    public final static String DELETE_CHECK_CONTACT_CARD = Host + "interface/userContactCheck/deleteCheckContactCard.json";//删除未同意的金库名片
    public final static String CHECK_CONTANT_CARD = Host + "interface/userContactCheck/checkContantCard.json" ;
    public final static String QUICK_CHOOSE_GOODS = Host +"interface/product/productClassSaveList.json";//快购
    /**
     * CARTS, CARD_LIST and CARTSJSON all resolve to the same cart listing route. Changing one
     * without the others makes callers diverge.
     */
    public final static String CARTS = Host +"interface/cart/carts.json";//获取购物车数据
    public final static String CARD_LIST = Host +"interface/cart/carts.json";//购物车列表
    public final static String CART_SAVE = Host +"/interface/cart/addCart.json";//添加购物车
    public final static String ADD_CARD = Host +"interface/cart/addCart.json";//添加购物车
    /**
     * CART_UPDATENUMBER and MODIFY_CARD share one path for updating cart quantities.
     */
    public final static String CART_UPDATENUMBER = Host +"interface/cart/updateCart.json";//更新购物车
    public final static String CART_SHOPLISTTOORDER = Host +"interface/cart/shoplistToOrder.json";//购物车内生成订单
    public final static String QUICK_ORDER_CREATE = Host +"interface/quick/order/create.json";//生成订单
    public final static String CREATEPIPELINE = Host + "interface/quick/order/createPipeline.json";
    public final static String UPDATEPAYSTATUS = Host + "interface/order/updatePayStatus.json";       //修改付款状态
    public final static String UPDATELOGISTICSSTATUS = Host + "interface/order/updateLogisticsStatus.json"; //修改物流状态
    public final static String MERCHANTADDR =  Host + "interface/inquery/create.json";  //录入商家报价
    /**
     * Ends with a query parameter name and "=", so the caller appends only the value. For example,
     * an accountId of 42 yields "...sellerOrderStatistics.json?accountId=42". Appending another
     * "?" or "&" first would produce a different query.
     */
    public final static String SELLERORDERSTATISTICS =  Host + "interface/order/sellerOrderStatistics.json?accountId=";                  //卖方历史订单统计
    /**
     * Works the same way as SELLERORDERSTATISTICS, but its parameter is userId. For example,
     * appending 7 gives "...procurementStatistics.json?userId=7".
     */
    public final static String PROCUREMENTSTATISTICS =  Host + "interface/order/procurementStatistics.json?userId=";              //采购方历史订单统计
    public final static String MODIFY_CARD = Host + "interface/cart/updateCart.json";//修改购物车数量
    public final static String NEWFRIENDSCARDS = Host +"interface/userContactCheck/queryContantCheckList.json";
    public final static String CONTANTCARDS = Host + "interface/user/contacts/getContantCards.json";
    public final static String DELETE_CONTACT_CARD = Host + "interface/user/contacts/deleteContactCard.json";
    public final static String MODIFY_CONTANT_CARD =  Host + "interface/user/contacts/modifyContantCard.json";
    public final static String ADD_CONTANT_CARD =  Host + "interface/user/contacts/addContantCard.json";
    public final static String ADD_CONTANT_WITH_MOBILES =  Host + "interface/user/contacts/addContantWithMobiles.json";
    public final static String INQUIRY_LOGGER_LIST =Host +"interface/inquiry/loggerList.json";
    public final static String COMMONTINQUIRY = Host + "interface/inquiry/commont.json";
    public final static String INQUIRY_CATEGORY = Host + "interface/inquiry/firstCategory.json";  //求购大类名
    public final static String INQUIRY_COUNT = Host + "interface/inquiry/inquiryCount.json"; //求购统计
    public final static String ACTIVITY_LIST = Host + "interface/activity/list.json"; //市场活动首页


    public final static String CHEAP_CAROUSEL_IMAGE =  Host + "interface/cheap/carouselImage.json";   //便宜-轮播图
    public final static String CHEAP_ACTIVITY_ING =  Host + "interface/cheap/startCheapActivityList.json";  //正在抢购
    public final static String COMING_CHEAP_ACTIVITY_ING =  Host + "interface/cheap/upcomingCheapActivityList.json";  //即将抢购
    public final static String GET_TOPIC_PRODUCT_LIST_BY_JPY =  Host + "interface/cheap/topicProductListByJpy.json";  //便宜-专题-集评平
    public final static String URL_GAINT_CHEAP_LIST =  Host + "api/cheap/merchList.json";  //猜你喜欢
    public final static String GET_TOPIC_PRODUCT_LIST_BY_JPY_NEW =  Host + "api/index/jpyTopic.json";    //集评


    /**
     * Not an endpoint and not built on Host. It is a slash-rooted file path ending in ".jpg".
     */
    public final static String filename = "/tradehub/uploadfile.jpg";
    public final static String ACCOUTN_LOGO=Host + "interface/accountImage.json";//店铺图片
    public final static String GET_AD_LIST_BY_GROUP_CODE =Host + "interface/mobileAd/getAdvertiseListByGroupCode.json";//首页广告
    /**
     * GET_AD_LIST_BY_GROUP_CODE and this constant have matching path tails but sit under
     * interface/ and api/ respectively, so they reach different routes.
     */
    public final static String GET_AD_LIST_BY_GROUP_CODE_NEW =Host + "api/mobileAd/getAdvertiseListByGroupCode.json";//首页广告


    public final static String FINDUSES_COUPONLIST = Host +"/interface/order/getUseableCoupons.json";

    public final static String MARKET_FINDSTALL_LIST = Host + "api/stalls/findStallList.json";  //寻店列表
    public final static String MARKET_HELDER_INFO = Host + "api/market/getMarketDataInfo.json";  //市场信息


    /**
     * Integer constant alongside pagesize. Its value is also a compile-time constant, so callers
     * compiled against it keep the value 0 until they are rebuilt.
     */
    public final static int pageform = 0;
    /**
     * Holds 10. Like every field here, it is inlined into the classes that read it, so a change
     * takes effect only after those classes are recompiled.
     */
    public final static int pagesize = 10;

    /**
     * Fixed identifier string, not derived from any other constant here.
     */
    public final static String hkbId="966a1bec-532f-4b5a-a250-bd468a97ac6a";
    /**
     * Plain identifier rather than an address: its value is simply the constant's own name in
     * lower case.
     */
    public final static String ORDER_INFOS = "order_infos";

}

/*
 * Holds the app's network endpoint addresses as string fields, most built by appending a path to
 * one of two base hosts, along with a few paging and display defaults. It extends CommonUrlUtils,
 * but its initUrlMap adds nothing, so the inherited map starts empty and getUrl returns null for
 * every name until some caller puts entries into the public map. Callers therefore read the fields
 * directly. The earlier URLs are public, non-final instance fields, so each instance gets its own
 * values and any holder can reassign them. The later static final ones are constants, read through
 * the class without an instance.
 */
package com.valnonia.newv.net.utils;

/**
 * Instance fields below are set at construction from the static Host and Host1, so a new instance
 * always starts from the host values, even if an older instance had its fields reassigned.
 */
public class CommonHelperVirtual extends CommonUrlUtils {

    public static final String Host = "http://www.shopapp.example/";
    /**
     * Base for Host1-built endpoints; being a static final literal, every static final field
     * concatenated from it and a literal is itself a compile-time constant.
     */
    public static final String Host1 = "http://api.shopapp.example/";

    /**
     * Items requested per page, 10 by default; a plain int, so changing it affects only the
     * instance it is set on.
     */
    public  int pagesize=10;
    /**
     * Initial paging value, 0, kept per instance beside pagesize.
     */
    public  int pageform =0;

    /**
     * Fixed literal identifier; none of the URLs below are built from it.
     */
    public   String  hkbId ="YOUR_HKB_ID";

    /**
     * Local path string with no host part, unlike the URL fields around it.
     */
    public  String filename = "/shopapp/uploadfile.jpg";

    /**
     * Loading-indicator text, kept with the URLs so one object supplies both.
     */
    public  String loadingstr = "加载中...";

    //保存用户信息
    public   String SAVE_USERINFO = Host + "interface/user.json";

    //获取用户信息
    public   String GET_USERINFO=Host+"interface/user.json";

    //图片轮播
    public String HOME_PAGE_IMG=Host+"interface/home/homePage.json";

    //登入
    public String LOGIN_JSON = Host+"interface/login.json";

    //获取地址管理
    public  String ADDRESS = "http://api.shopapp.example/interface/userAddress/list.json";

    //明星摊位
    public String START_ACCOUNT= Host+"interface/home/starAccount.json";

    //注册
    public  String REGISTER= Host+"interface/register.json";

    //添加地址管理
    public  String ADDRESS_ADD = Host+"interface/address/save.json";

    //删除地址管理
    public  String ADDRESS_DEL = Host+"interface/address/delete.json";

    //获取购物车列表
    public String CARTS= "http://api.shopapp.example/interface/cart/carts.json";

    //获取订单列表
    public String ORDER=Host+"interface/order/sellerList.json";

    //获取订单状态数量
    public  String ORDER_TOTAL=Host+"interface/order/getCount.json";

    //用户信息编辑
    public   String USER_EDIT=Host+"interface/user.json";

    //获取客户列表
    public  String CLIENT=Host+"interface/client/list.json";

    //客户列表删除保存
    public  String CLIENT_SAVE=Host+"interface/client/save.json";

    //获取订单详情
    public  String ORDERDETAIL=Host+"interface/order/sellerOrderdetail.json";

    //获取购物车列表
    public  String CARTSJSON=Host+"interface/cart/carts.json";

    //删除购物车商品
    public  String CART_DELETE="http://api.shopapp.example/interface/cart/deleteCart.json";

    //账号余额查询
    public  String ACCOUNT_DETAIL=Host+"interface/account.json";

    //修改订单状态
    public  String UPDATE_ORDER_STATUS=Host+"interface/order/sellerPayment.json";

    //客户批量删除
    public  String USER_BATCHDELETE=Host+"interface/client/batchDelete.json";

    //商品类型
    public  String PRODUCTTYPE=Host+"interface/home/productType.json";

    //删除商品
    public  String PRODUCT_DEL=Host+"interface/product/delete/";

    //编辑商品
    public  String PRODUCT_EDIT=Host+"interface/product/update.json";

    /**
     * Ends with an open query parameter, so the caller appends the raw value, e.g. appending 42
     * gives ...sellerOrderStatistics.json?accountId=42; nothing here URL-encodes that value.
     */
    public  String SELLERORDERSTATISTICS=Host+"interface/order/sellerOrderStatistics.json?accountId=";

    /**
     * Same pattern as SELLERORDERSTATISTICS: the caller appends the user id after "userId=" with
     * no encoding done here.
     */
    public  String PROCUREMENTSTATISTICS=Host+"interface/order/procurementStatistics.json?userId=";

    /**
     * Quick-order creation; CREATEPIPELINE below shares the interface/quick/order prefix.
     */
    public  String QUICK_ORDER_CREATE=Host+"interface/quick/order/create.json";

    public  String CREATEPIPELINE=Host+"interface/quick/order/createPipeline.json";

    /**
     * Distinct from ORDERDETAIL, which targets sellerOrderdetail.json; this one targets
     * orderDetail.json.
     */
    public  String ORDER_DETAIL=Host+"interface/order/orderDetail.json";

    /**
     * Resolves to interface/market/handover.json on Host.
     */
    public  String AREA_LEVEL1=Host+"interface/market/handover.json";
    /**
     * Single-image endpoint ending in .json; UPLOAD_IMAGES further down targets upload/images with
     * no extension.
     */
    public  String UPLOAD_IMAGE=Host+"interface/product/image.json";

    //获取我的收藏列表
    public  String FAVORITES_LIST=Host+"interface/address/productList.json";

    /**
     * Sister to FAVORITES_LIST: same interface/address prefix, but it lists accounts instead of
     * products.
     */
    public  String FAVORITES_LIST2=Host+"interface/address/accountList.json";

    //获取活动列表
    public  String ACTIVITY_LIST=Host+"interface/activity/list.json";


    /**
     * Resolves to interface/market/districtLinkage.json on Host.
     */
    public  String MARKET_GROUPS=Host+"interface/market/districtLinkage.json";

    /**
     * Resolves to interface/recommendAccount.json on Host.
     */
    public  String RECOMMENDACCOUNT=Host+"interface/recommendAccount.json";

    /**
     * Same path as USER_ICON_UPDATA, but on Host rather than Host1.
     */
    public  String USERIMAGE=Host+"interface/userImage.json";
    //商家上传账号头像
    public  String ACCOUTN_LOGO=Host+"interface/accountImage.json";
    /**
     * 获取快速招商 商家头部焦点
     */
    public  String HEADLINE= Host+"interface/home/headline.json";
    /**
     * 获取快速招商 商推荐服务
     */
    public  String QUICKSERVICE=Host+"interface/home/quickService.json";

    /**
     * Resolves to interface/type/manager.json on Host.
     */
    public   String HOTMARKET = Host + "interface/type/manager.json";

    /**
     * Host-based product detail; PRODUCT_INFO and MNATIVA_PRODUCTDETAIL use the Host1 merchandise
     * path instead.
     */
    public  String PRODUCTDETAIL=Host+"interface/product/productDetail.json";

    /**
     * Resolves to interface/product/productClassSaveList.json on Host.
     */
    public  String QUICK_CHOOSE_GOODS=Host+"interface/product/productClassSaveList.json";

    /**
     * 添加到购物车
     */
    public  String CART_SAVE="http://api.shopapp.example//interface/cart/addCart.json";

    /**
     * Moves cart contents into an order, on Host, while the cart edit URLs around it are written
     * against the api host.
     */
    public  String CART_SHOPLISTTOORDER=Host+"interface/cart/shoplistToOrder.json";

    /**
     * Written as a full literal rather than Host1 plus a path, so it holds the same string as
     * MODIFY_CARD but does not follow a change to Host1.
     */
    public  String CART_UPDATENUMBER="http://api.shopapp.example/interface/cart/updateCart.json";

    /**
     * Adds a product favorite, pairing with FAVORITES_LIST; DELETEPRODUCT removes products in
     * batch.
     */
    public  String ADDPRODUCT=Host+"interface/address/addProduct.json";

    public  String DELETEPRODUCT=Host+"interface/address/batchProduct.json";

    /**
     * Batch counterpart for account favorites, pairing with FAVORITES_LIST2 and addAccount.
     */
    public  String BATCHACCOUNT=Host+"interface/address/batchAccount.json";

    public  String addAccount=Host+"interface/address/addAccount.json";

    /**
     * Looks up a product by its bar code on Host.
     */
    public  String FINDPRODUCTBYBARCODE=Host+"interface/product/findProductByBarCode.json";

    /**
     * Resolves to interface/showCategory/list.json on Host.
     */
    public  String SHOWCATEGORY=Host+"interface/showCategory/list.json";

    /**
     * Order payment on Host; MERCHANTORDERID targets the separate newPay.json path.
     */
    public  String PAY_URL=Host+"interface/order/pay.json";

    /**
     * Sends a registration SMS; FINDPASSWORD is the password-recovery endpoint beside it.
     */
    public  String SEND_SMS=Host+"interface/message/reg_sendSms.json";

    public  String FINDPASSWORD=Host+"interface/findPassword.json";

    /**
     * Resolves to interface/order/orderState.json on Host.
     */
    public  String ORDERSTATE=Host+"interface/order/orderState.json";


    /**
     * Full literal on the www host rather than Host concatenation, so it does not follow a change
     * to Host.
     */
    public  String FINDUSES_COUPONLIST= "http://www.shopapp.example//interface/order/getUseableCoupons.json";

    //生成询价单
    public  String CREATEINQUIRY="http://api.shopapp.example/interface/inquiry/create.json";

    //询价单列表
    public  String INQUIRYLIST="http://api.shopapp.example/interface/inquiry/list.json";

    //获取询价单举报列表
    public  String INQUIRYREPORTLIST="http://api.shopapp.example/interface/inquiry/reportList.json";


    //提交举报
    public  String COMMONTINQUIRY="http://api.shopapp.example/interface/inquiry/commont.json";

    //询价单详情
    public  String INQUIRYINFO="http://api.shopapp.example/interface/inquiry/info.json";

    //询价单日志
    public  String INQUIRYLOGGER="http://api.shopapp.example/interface/inquiry/loggerList.json";
    //上传图片路径
    public  String UPLOAD_IMAGES=Host+"upload/images";

    /**
     * Path segment is "inquery", distinct from the "inquiry" segment used by CREATEINQUIRY and
     * INQUIRY_COMMIT.
     */
    public  String MERCHANTADDR=Host+"interface/inquery/create.json";

    /**
     * Resolves to interface/order/newPay.json on Host.
     */
    public  String MERCHANTORDERID=Host+"interface/order/newPay.json";
    //条行码
    public  String TIAOXINGMA=Host+"interface/payment/getOrderBarcode";


    //用户名片
    public  String USERCARD=Host1+"interface/userCard/getUserCard.json";


    /**
     * 联系人列表
     */
    public  String CONTANTCARDS=Host1+"interface/user/contacts/getContantCards.json";

    /**
     * 新的朋友列表
     */
    public  String NEWFRIENDSCARDS=Host1+"interface/userContactCheck/queryContantCheckList.json";

    /**
     * 修改帐号名片
     */
    public  String MODIFY_CONTANT_CARD=Host1+"interface/user/contacts/modifyContantCard.json";

    /**
     * 询价单日志
     */
    public  String INQUIRY_LOGGER_LIST=Host1+"interface/inquiry/loggerList.json";

    /**
     * 保存联系人到服务器
     */
    public  String ADD_CONTANT_CARD=Host1+"interface/user/contacts/addContantCard.json";

    /**
     * 添加名片
     */
    public  String MODIFY_MY_CARD =Host1+"interface/userCard/addAndModifyUserCard.json";

    /**
     * 请求市场信息
     */
    public String REQUEST_MARKET_INFO=Host1+"interface/districtLinkage/getBusinessAccount.json";
    /**
     * 请求摊位信息
     */
    public String REQUEST_ACCOUNT_INFO=Host1+"interface/account/accountList.json";
    /**
     * 查询摊位商品
     */
    public String GET_PRODUCTS_INFO=Host1+"interface/merchandise/list.json";

    /**
     * 图标
     */
    public String USER_ICON_UPDATA=Host1+"interface/userImage.json";
    //查询摊位名称
    public String ADD_STALL_HEADER =Host1+"interface/account/getAccountName.json";

    //查询摊位商品
    public String STALL_MAIN_GOODS =Host1+"interface/merchandise/list.json";

    /**
     * Holds exactly the same string as PRODUCT_INFO, so either field reaches the same endpoint.
     */
    public String MNATIVA_PRODUCTDETAIL=Host1 +"interface/merchandise/merchandiseInfoData.json";

    /**
     * Same URL as MNATIVA_PRODUCTDETAIL; changing one field does not change the other.
     */
    public String PRODUCT_INFO=Host1 +"interface/merchandise/merchandiseInfoData.json";

    //注册设备
    public String REQUEST_DEVICEID=Host1+ "interface/system/register.json";

    //添加名片从本地
    public String ADD_CONTANT_WITH_MOBILES=Host1+ "interface/user/contacts/addContantWithMobiles.json";

    //检验名片是否是最新名片
    public String CHECK_CONTANT_CARD =Host1+ "interface/userContactCheck/checkContantCard.json";

    //删除联系人名片
    public String DELETE_CONTACT_CARD =Host1+ "interface/user/contacts/deleteContactCard.json";

    //删除新朋友名片
    public String DELETE_CHECK_CONTACT_CARD =Host1+ "interface/userContactCheck/deleteCheckContactCard.json";


    /**
     * 发送订单到后台
     */
    public String SEND_ORDER_TONET=Host1+ "interface/order/settlement.json";


    /**
     * 账户发起订单
     */
    public String ACCOUNT_SEND_ORDER_TONET=Host1+ "interface/forAccount/settlement.json";


    /**
     * 账户修改金额
     */
    public String ACCOUNT_SEND_MODIFY_MONEY=Host1+ "interface/forAccount/updateMoney.json";

    /**
     * 创建订单接口
     */
    public String CREAT_ORDER_INFO=Host1+ "interface/order/createOrder.json";

    /**
     * 更新订单地址接口
     */
    public String UPDATA_ORDER_ADDRESS=Host1+ "interface/order/addressUpdate.json";

    /**
     * 更新订单支付方式
     */
    public String UPDATA_ORDER_PAYTYPE=Host1+ "interface/order/payTypeUpdate.json";

    /**
     * 更新优惠券
     */
    public String UPDATA_ORDER_COUPON=Host1+ "interface/order/couponUpdate.json";

    /**
     * 更新订单配送方式
     */
    public String UPDATA_ORDER_SENDGOODS=Host1+ "interface/order/sendTypeUpdate.json";

    /**
     * 更新订单发票信息
     */
    public String UPDATA_ORDER_INVINFO=Host1+ "interface/order/invoiceUpdate.json";

    /**
     * 获取结算页面信息
     */
    public String QUIRY_ORDER_INFO=Host1+ "interface/order/settlementQuery.json";

    /**
     * 获取订单列表
     */
    public String GET_ORDER_LIST=Host1+ "interface/order/list.json";
    /**
     *商品搜索
     */
    public String SEARCH=Host1+ "interface/merchandise/search.json";

    /**
     *订单详情
     */
    public String GET_ORDER_DEC=Host1+ "interface/order/detail.json";


    /**
     *订单确认付款
     */
    public String UPDATEPAYSTATUS=Host1+ "interface/order/updatePayStatus.json";

    /**
     *订单物流确认
     */
    public String UPDATELOGISTICSSTATUS=Host1+ "interface/order/updateLogisticsStatus.json";

    /**
     *订单取消
     */
    public String CANCELORDER=Host1+ "interface/order/cancelOrder.json";

    /**
     * Queries version-upgrade information on Host1.
     */
    public String UPDTAVERSION=Host1+ "interface/versionUpgrade/search.json";


    //摊位优惠券显示
    public String SHOW_STALLMAIN_COUPON =Host1+"interface/coupon/accountCoupon.json";

    //获取优惠券类型
    public String COUPON_TYPE =Host1+"interface/coupon/typeList.json";

    //获取优惠券列表
    public String ENQUIRY_COUPONLIST =Host1+ "interface/couponDetail/list.json";

    //获取个人优惠券列表
    public String ENQUIRY_COUPONLIST_COUNT =Host1+ "interface/couponDetail/listCount.json";
    //获取个人优惠券详情
    public String ENQUIRY_COUPONINFO =Host1+ "interface/coupon/couponInfo.json";
    //领取优惠券
    public String TAKE_COUPON =Host1+ "interface/coupon/takeCoupon.json";

    //选择优惠券
    public String UPDATA_COUPON =Host1+ "interface/order/couponUpdate.json";

    //删除地址
    public String DELETE_ADDRESS =Host1+ "interface/userAddress/deleteUserAddress.json";

    //添加地址
    public String ADDRESS_ADD_NEW =Host1+ "interface/userAddress/addAndUpdateUserAddress.json";

    //摊位列表
    public String ACCOUNT_LIST =Host1+ "interface/account/search.json";

    //报价单列表
    public String QUOTE_LIST =Host1+ "interface/quote/list.json";

    //删除询价
    public String DELETE_INQUIRY = Host1+"interface/inquiry/deleteInquiry.json";

    //取消报价
    public String CANCEL_QUOTE = Host1+"interface/quote/cancelQuote.json";

    //获取userid
    public String GETUSERIDNOTIFYURL = Host1+"interface/pay/getKey.json";



    /**
     * 询价大厅主页
     */
    public String INQUIRYMAINLIST = Host1+"interface/inquiry/inquiryAllList.json";
    /**
     * 询价大厅主页轮播图
     */
    public String INQUIRYMAINLISTIMAGE = Host1+"interface/inquiry/inquiryCarouselPicture.json";
    /**
     * 询价大厅主页分类
     */
    public String INQUIRYMAINLISTTYPE = Host1+"interface/inquiry/inquiryCategoryList.json";
    /**
     * 询价大厅主页滚动
     */
    public String INQUIRYMAINWHEELTEXT = Host1+"interface/inquiry/carouselList.json";

    /**
     *报价详情
     */
    public static final String QUOTE_LIST_BY_INQUIRY = Host1+"interface/quote/inquiryQuoteList.json";

    /**
     *报价详情
     */
    public static final String QUOTE_LIST_BY_QUOTE = Host1+"interface/quote/quoteDetail.json";


    /**
     *提交报价
     */
    public static final String BUSINESS_QUOTE_COMMINT = Host1+"interface/quote/create.json";

    /**
     *询价详情
     */
    public static final String INQUIRY_DETAIL_BY_INQUIRY = Host1+"interface/inquiry/detail.json";

    /**
     *询价详情
     */
    public static final String INQUIRY_DETAIL_BY_QUOTE = Host1+"interface/quote/detail.json";

    /**
     * 参考询价
     */
    public static final String INQUIRY_CATEGORY = Host1 + "interface/inquiry/firstCategory.json";
    /**
     * 参与摊主询价
     */
    public static final String INQUIRY_COUNT = Host1 + "interface/inquiry/inquiryCount.json";

    /**
     *询价提交
     */
    public static final String INQUIRY_COMMIT = Host1 + "interface/inquiry/create.json";



    /**
     * 开始抽奖
     */
    public static final String LUCK_DRAW_URL = "http://lottery.shopapp.example/lottery/lotteryList";


    /**
     * 获取询价详情
     */
    public static final String INQUIRY_DETAIL = "http://api.shopapp.example/" + "/interface/inquiry/detail.json";


    //地址选择
    public static final String ADDRESS_CHOOSE=Host1+"interface/areaAddress/getPca.json";

    //查询询价是否还能报价
    public  String INQUIRYCANOFFER=Host1+"interface/quote/isQuote.json";

    /**
     * Not a URL: a fixed key string, static final and shared by all instances.
     */
    public static final String ORDER_INFOS="order_infos";

    // 急速凑佣 首页

    //获取豆腐块轮播焦点图
    public static final String CHEAP_CAROUSEL_IMAGE = Host1 + "interface/cheap/carouselImage.json";
    //活动进行中
    public static final String CHEAP_ACTIVITY_ING = Host1 + "interface/cheap/startCheapActivityList.json";
    //即将开始的急速凑佣活动列表
    public static final String COMING_CHEAP_ACTIVITY_ING = Host1 + "interface/cheap/upcomingCheapActivityList.json";

    //报价结果反馈
    public static final String QUOTE_FEEDBACK = Host1 + "interface/quote/quoteResultFeedBack.json";


    //获取支付方式
    public static final String GET_PAYYTPE = Host1 + "interface/property/getPayModel.json";


    //缴费记录
    public static final String PROPERTY_HISTORYLIST = Host1 + "interface/property/historyList.json";
    //账单记录列表
    public static final String GET_BILL_LIST = Host1 + "interface/property/billList.json";

    //支付管理费
    public static final String PAY_PROPERTY = Host1 + "interface/property/payProperty.json";


    /**
     * 绑定小区
     */
    public static final String BIND_ESTATE = Host1 + "interface/property/bindEstate.json";

    /**
     * 添加物品到购物车
     */
    public  static final String ADD_CARD = Host1+"interface/cart/addCart.json";

    /**
     * 删除购物车中的商品
     */
    public  static final String DEL_CARD = Host1+"interface/cart/deleteCart.json";

    /**
     * 修改商品数量
     */
    public  static final String MODIFY_CARD = Host1+"interface/cart/updateCart.json";

    /**
     * 获取购物车中的所有商品
     */
    public  static final String CARD_LIST = Host1+"interface/cart/carts.json";

    /**
     * The empty body leaves the inherited map with no entries, so getUrl returns null for any name
     * unless a caller fills map itself.
     */
    @Override
    public void initUrlMap() {

    }
}

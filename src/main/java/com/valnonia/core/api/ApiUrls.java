package com.valnonia.core.api;

/**
 * All fields here are implicitly public, static and final. The String and int values are
 * compile-time constants, so they are copied into every class that reads them. After changing a
 * value, recompile the callers as well, or they keep the old text. The interface holds no state,
 * so it can be read from any thread.
 */
public interface ApiUrls {

    /**
     * 获取通知列表
     */
    String noticeListUrl = "https://app.mall.example/api/storenotice/noticelist.json";
    /**
     * 通知通知状态
     */
    String noticeSwitchUrl = "https://app.mall.example/api/storenotice/noticeswitch.json";
    /**
     * 添加通知
     */
    String noticeAddUrl = "https://app.mall.example/api/storenotice/noticeadd.json";
    /**
     * 更新通知数据
     */
    String noticeUpdateUrl = "https://app.mall.example/api/storenotice/noticeupdate.json";

    //=====================================================设置编组促销=================================================
    /**
     * 获取需要设置编组的商品列表
     */
    String prodListForSetMixSaleUrl = "https://app.mall.example/api/stalls/getProdListForSetMixSale";
    /**
     * 获取需要设置编组的商品分类列表
     */
    String storesCategoryWithProdNumUrl = "https://app.mall.example/api/stalls/getStoresCategoryWithProdNum";
    /**
     * 设置编组
     */
    String setProdMixSaleUrl = "https://app.mall.example/api/stalls/setProdMixSale";
    //=====================================================设置编组促销=================================================

    /**
     * 获取商品评分信息
     */
    String prodEvaluateInfoUrl = "https://app.mall.example/api/stalls/getProdEvaluateInfo.json";

    /**
     * 查看店主才能享受的活动入口<br>
     * 判断该店有无可参与的活动
     * 查询店铺活动的参与状态<br>
     */
    String activityInfoUrl = "https://app.mall.example/api/stalls/getActivityInfo.json";

    /**
     * 获取购物车购物单总数量
     */
    String myCartTotalSizeUrl = "https://app.mall.example/api/merchandise/getMyCartTotalSize.json";

    /**
     * 将用户添加到备货通知数据库 （到货提醒）
     * 参数 sy_si              String      店铺id （storeId）
     * 参数 pi_id              String      商品id（产品id）如（prodId）
     * 参数 ty_pt              Integer 		商品形式id(属性组合id）如（typeId）
     */
    String serialPopupUrl = "https://app.mall.example/api/merchandisenew/serialPopup.json";

//======================================================促销设置================================================
    /**
     * 查询满包邮和新品免邮的信息
     * 参数 sy_id 				String 	storeId
     */
    String saleConfigUrl = "https://app.mall.example/api/stalls/getSaleConfig";

    /**
     * 修改满包邮件数
     * 参数 sy_id 				String 	storeId
     * 参数 sc_tN 				String 	满包邮件数
     */
    String saveSaleConfigTotalNumUrl = "https://app.mall.example/api/stalls/saveSaleConfigTotalNum";

    /**
     * 修改满包邮金额
     * 参数 sy_id 				String 	storeId
     * 参数 sc_tA 				String 	满包邮金额（元）
     */
    String saveSaleConfigTotalAmountUrl = "https://app.mall.example/api/stalls/saveSaleConfigTotalAmount";

    /**
     * 修改新品发布天数
     * 参数 sy_id 				String 	storeId
     * 参数 sc_nPD 				String 	新品天数
     */
    String saveSaleConfigNewProdDaysUrl = "https://app.mall.example/api/stalls/saveSaleConfigNewProdDays";
//======================================================促销设置================================================

    /**
     * 获取用户可以免邮的额度
     */
    String storeExemptionPostageAmountUrl = "https://app.mall.example/api/stalls/getStoreExemptionPostageAmount.json";

    /**
     * 修改用户可以免邮的额度
     */
    String modifyStoreExemptionPostageAmountUrl = "https://app.mall.example/api/stalls/modifyStoreExemptionPostageAmount.json";
    /**
     * 初始化商家经营类目
     */
    String initBusinessScopeUrl = "https://app.mall.example/api/stalls/initBusinessScope.json";
    /**
     * 新增 营业执照+ 门店照片+经营范围+积分  接口
     */
    String insertStoreAuditUrl = "https://app.mall.example/api/stalls/insertStoreAudit.json";
    /**
     * 编辑 营业执照+ 门店照片+经营范围+积分  接口
     */
    String updateStoreAuditUrl = "https://app.mall.example/api/stalls/updateStoreAudit.json";
    /**
     * 查询 营业执照+ 门店照片+经营范围+积分  接口
     */
    String findStoreListByAccountIdUrl = "https://app.mall.example/api/stalls/findStoreListByAccountId.json";
    /**
     * 查询经营小妙招信息
     */
    String businessAssistantInfoUrl = "https://app.mall.example/api/stalls/getBusinessAssistantInfo.json";
    /**
     * 获取店员权限信息
     */
    String storeMemberPermissionUrl = "https://app.mall.example/api/stalls/getStoreMemberPermission.json";
    /**
     * 获取商家销售报告
     */
    String salesScopeReportUrl = "https://app.mall.example/api/stalls/getSalesScopeReport.json";
    /**
     * 获取店铺信息
     */
    String stallsInfoUrl = "https://app.mall.example/api/stalls/stallsInfo.json";
    /**
     * 获取支付地址
     * 参数 us_na 				String 	用户账号
     */
    String payStallUrl = "https://app.mall.example/api/stalls/getPayStallUrl.json";
    /**
     * Kept as the String "1", not an int, so callers must compare it with equals against a string
     * result field; comparing it to a number never matches. FAILURE_FLAG_OFF further down is the
     * matching "0".
     */
    String SUCCESS_FLAG_ON = "1";
    /**
     * 商品分组
     * 参数: sy_id                       String        商家ID
     */
    String storesCategoryNameListUrl = "https://app.mall.example/api/category/getStoresCategoryNameList.json";

    /**
     * 分类中添加或编辑商品
     * 参数：cd_id                   String      商品分类ID
     * 类型：pr_id                   String      商品ID
     */
    String editProdStoresCategoryUrl = "https://app.mall.example/api/category/editProdStoresCategory.json";
    /**
     * 分类删除不需要组合销售的商品
     * 参数：pm_id                   String      编组促销ID
     * 类型：cd_id                   String      商品分类ID
     */
    String delProdStoresCategoryUrl = "https://app.mall.example/api/category/delProdStoresCategory.json";
    /**
     * 查询未被分组的商品列表
     * 参数：sy_id                   String      商家ID
     */
    String uncombineProdListUrl = "https://app.mall.example/api/category/uncombineProdList.json";
    /**
     * 将商品添加到分类
     * 参数：sy_id                   String      商家ID
     * 参数：pr_ids                   String      商品ID集合”|“分隔
     * 参数：pm_id                   String      编组促销ID
     */
    String addProdStoresCategoryUrl = "https://app.mall.example/api/category/addProdStoresCategory.json";
    /**
     * 动态修改购物车商品数
     * 参数: ci_id                  String    购物车ID
     * 参数: ci_pi                 String    商品ID
     * 参数: ci_sc                 String    规格ID
     * 参数: ci_nu                 String    每种规格商品的数量
     */
    String modifyCartNumUrl = "https://app.mall.example/api/cart/modifyCartNum.json";
    /**
     * 根据ids查询购物车商品(計算需要的支付金额和运费)
     * 参数: ci_id                  StringArray    购物车ID
     */
    String selectCartItemsUrl = "https://app.mall.example/api/cart/selectCartItems.json";
    /**
     * 删除购物车商品
     * 参数: ci_id                 String          购物车商品ID列表
     */
    String deleteProductFromCartUrl = "https://app.mall.example/api/cart/deleteProductFromCart.json";
    /**
     * 清除购物车失效商品
     */
    String cleanCartExpiredMerchUrl = "https://app.mall.example/api/cart/cleanCartExpiredMerch.json";
    /**
     * 创建商品发布单
     * 参数: jpy_token               String 		用户登入成功返回的主键 token
     * 参数: sy_sr                   Integer    商品来源
     * 0-商品库 1-商品采集(百度) 2-商品采集（淘宝） 3-商品采集（阿里巴巴）4其他 5编辑商品  6商品指数
     */
    String createStateUrl = "https://app.mall.example/api/state/createState.json";
    /**
     * 取消订单
     */
    String cancelOrderUrl = "https://app.mall.example/api/order/cancelOrder.json";
    /**
     * 订单确认充值
     * 参数：og_id                 String     订单ID
     * 参数：cf_id                 String     充值卡（规则）id
     * 参数：cf_pr                 int        充值卡价格
     * 参数：oi_pn                 String     订阅或绑定手机号
     */
    String commitRechargeOrderUrl = "https://app.mall.example/api/order/commitRechargeOrder.json";
    /**
     * 用户充值
     * 参数：acni_od_id              String     充值订单号(或验证码)
     */
    String rechargeOrderDetailUrl = "https://app.mall.example/api/order/rechargeOrderDetail.json";
    /**
     * 根据包裹订单对象查询包裹内的父子订单数量
     * 参数: sy_ai                     String  %oi_aid
     * 参数: sy_as                       int   %oi_asd
     * */
    String giftAmountOrderCodeUrl = "https://app.mall.example/api/order/giftAmountOrderCode.json";
    /**
     * 卖家卖出商品订单
     * 参数: jpy_token         token
     * 参数: ti_de                Integer         状态类型
     */
    String selectSellerOrderUrl = "https://app.mall.example/api/customerOrder/selectSellerOrder.json";
    /**
     * 查询服务单
     * 参数   so_od_id         订单号
     */
    String serviceOrderDetailUrl = "https://app.mall.example//api/customerOrder/getServiceOrderDetail.json";
    /**
     * SO 0 确认收货 1 售后客服确定 PM 0 接入商家 1 商家确定售后方案 2 确认6个拍照
     * 参数   pc_ci                Integer         操作类型
     * 参数   so_od_id         String          订单ID
     * 参数   pc_op                String          操作描述
     * 上传图片PIC(可选参数 若有多少传多少 若无可不写)
     * 参数   pc_This_Order                String          SO订单号
     * 参数   ac_ci                Integer         服品单类型（仅接入时需要传递）
     * 参数   pc_tp                diferent          确认多少个订单号的时候需要传递
     * 参数   is_us                String  %是否使用中心 1 是 0 否
     * 参数   co_li                Decimal 回寄物流的收款
     */
    String submitOrderProcessUrl = "https://app.mall.example//api/customerOrder/submitOrderProcess.json";
    /**
     * 获取用户订单列表
     * param jpy_token                   String
     * param ti_sw       订单列表类型 0 表示待付款，1表示代发货，2表示待收货，3表示待评价，4表示全部,9赠品订单'
     * param pg_cu       当前页码'
     * param pg_sz   每页展示数据条数'
     */
    String orderListUrl = "https://app.mall.example/api/order/orderList.json";
    /**
     * 获取用户订单状态
     * param or_id          String      订单ID
     */
    String orderStatusUrl = "https://app.mall.example/api/order/getOrderStatus.json";
    /**
     * 获取用户积分订单状态
     * param po_cm          String      兑换码
     */
    String propOrderStatusUrl = "https://app.mall.example/api/propOrder/getOrderStatus.json";
    /**
     * 获取用户缴费订单状态
     * param or_id          String      订单ID
     */
    String billPayOrderStatusUrl = "https://app.mall.example/api/order/getBillPayOrderStatus.json";
    /**
     * 获取最新购物车列表
     */
    String newCartListUrl = "https://app.mall.example//api/cart/newCartList.json";
    /**
     * 专题中加入购物车
     * 参数   mc_id                Long            专题机会
     * 参数    ci_pm                String          活动ID(编组促销、秒杀)多商品逗号隔开
     */
    String changeTopicUrl = "https://app.mall.example//api/cart/changeTopic.json";
    /**
     * 去结算根据商品带的促销id传递过来参数删除购物车对应的促销商品
     * 参数    ci_pm                String          活动ID(编组促销、秒杀)多商品逗号隔开
     * 参数    ci_id                int        		购物车id 多商品逗号隔开
     */
    String deletePmInfoFromCartUrl = "https://app.mall.example//api/cart/deletePmInfoFromCart.json";

    //改价相关
    /**
     * 修改价格订单详情
     * param or_id                String        订单ID
     */
    String changePriceOrderDetailUrl = "https://app.mall.example/api/changePrice/orderDetail.json";
    /**
     * 历史记录
     */
    String changePriceOrderRecordsUrl = "https://app.mall.example/api/changePrice/orderRecords.json";
    /**
     * Same host and /api/stalls/ prefix as the other store endpoints. Only the last path segment
     * tells it apart from stallsInfoUrl and the rest.
     */
    String storeCategoryListUrl = "https://app.mall.example/api/stalls/getStoreCategoryList.json";
    /**
     * Like storeCategoryListUrl above, this ends in ".json". Endpoints in this file do not all
     * share that suffix, so copy the full string when adding a sibling rather than building it
     * from a pattern.
     */
    String adNewInfoUrl = "https://app.mall.example/api/stalls/getAdNewInfo.json";
    /**
     * 获取商家商品统计
     * param: sy_id             String      商家ID
     */
    String stallsMerchStatUrl = "https://app.mall.example/api/stalls/stallsMerchStat.json";
    /**
     * 根据商品ID获取商品详情
     * 参数   pi_id                String          商品id（产品id）
     * 参数   ti_id（od）                Integer         商品id
     * 参数   ai_ur                Integer         区域ID
     */
    String merchDetailUrl = "https://app.mall.example/api/merchandisenew/merdetail.json";
    /**
     * 选择属性组合后接口
     * 参数   pi_id                String          商品id（产品id）
     * 参数   ti_id（od）                Integer         商品id
     * 参数   ai_ur                Integer         区域ID
     * 参数   pt_id                 String[]          规范参数
     */
    String merchPropertyUrl = "https://app.mall.example/api/merchandise/getMerchProperty.json";
    /**
     * 组合后获取商品图文详情
     * 参数   pi_id                String          商品id（产品id）
     * 参数   ti_od                Integer         商品id
     *
     */
    String merchDetailDescriptionUrl = "https://app.mall.example/api/merchandise/getMerchDetailDescription.json";
    /**
     * 根据商品ID获取商品详情
     * 参数   mc_id                String          商品id（产品id）
     * 参数   st_bc                Integer         商品id
     */
    String merchSerialUrl = "https://app.mall.example/api/merchandisenew/merserial.json";
    /**
     * 计算包邮和自定义包邮
     * 参数   freight_template_id      String          运费模板ID
     * 参数   sy_sc                  String          运费ID
     */
    String calculationFreightUrl = "https://app.mall.example/api/merchandise/calculationFreight.json";
    /**
     * 加入购物车
     * 参数   jpy_token           String          用户标识ID
     * 参数   ci_pi                Integer         商品id
     * 参数   ci_se                Integer         商品规格编码
     * 参数   ci_nu                Integer         商品加入购物车数量（默认为1）
     * 参数   ci_conT_mb             String          上传相册图片  例子: content+对接帮忙.png&content+对接帮忙2.png
     * 参数   cs_od                String          spmobileid
     * 参数   ci_nii                String          附加数据
     * 参数   ci_cc                Integer         计数商品参数(可选)
     * 参数   ad_pc                Integer         上级ID(可选)
     * 参数   ai_uit                Integer         上级营销id(可选)
     * 参数   ai_ty                Integer         上级营销类型(可选)
     */
    String addMerchToCartUrl = "https://app.mall.example/api/merchandise/addMerchToCart.json";
    //团购
    String groupSaleActivityInfoUrl = "https://app.mall.example/api/groupSale/activityInfo.json";
    /**
     * The group-sale constants from groupSaleActivityInfoUrl down to groupSaleSetRemindUrl share
     * the /api/groupSale/ path. Moving them to another host means changing each string, because
     * none is built from a base constant.
     */
    String groupSalePmInfoListUrl = "https://app.mall.example/api/groupSale/pmInfoList.json";
    /**
     * Same rule as groupSalePmInfoListUrl: the full URL is written out in the literal.
     */
    String groupSaleChannelInfoUrl = "https://app.mall.example/api/groupSale/channelInfo.json";
    /**
     * Same rule as the other group-sale URLs: the full URL is written out in the literal.
     */
    String groupSaleSetRemindUrl = "https://app.mall.example/api/groupSale/setRemind.json";

    /**
     * 获取父级分类
     * 参数 sy_id 				String 	storeId
     * 参数 ai_ci 				String 	亲情分类ID
     */
    String parentCategoryUrl = "https://app.mall.example/api/category/getParentCategory.json";
    /**
     * 获取子级分类
     * 参数 sy_id 				String 	storeId
     * 参数 ai_ci 				String 	亲情分类ID
     */
    String childCategoryUrl = "https://app.mall.example/api/category/getChildCategory.json";
    /**
     * 协助导购
     * 参数 st_id 				Integer 	待编辑商品id
     * RequestBody: fastpublishobj
     */
    String saveOrUpdateFastProductUrl = "https://app.mall.example/api/productFastPublish/saveOrUpdateFastProduct.json";
    /**
     * 协助导购
     * 参数 st_id 				Integer 	待编辑商品id
     *
     */
    String selectFastProductByIdUrl = "https://app.mall.example/api/productFastPublish/selectFastProductById.json";
    /**
     * 查询分类（二级分类包含三级分类）
     * 参数 pr_ca 				Integer 	0为所有分类
     */
    String selectCategoryByParentIdUrl = "https://app.mall.example/api/productFastPublish/selectCategoryByParentId.json";
    /**
     * 查询包邮模板
     * 参数 jpy_token 				String 	jpy_token
     * 参数 fr_id 				Integer 	运费模板id
     */
    String selectFreightTemplateByUserUrl = "https://app.mall.example/api/productFastPublish/selectFreightTemplateByUser.json";

    /**
     * 商品分组查询接口
     */
    String storesCategoryInfoListUrl = "https://app.mall.example/api/category/getStoresCategoryInfoList.json";
    /**
     * The category endpoints from setTopStoresCategoryUrl to topProdUrl have no parameter notes
     * here. The parameter names come from the KEY_ constants further down and from the callers.
     */
    String setTopStoresCategoryUrl = "https://app.mall.example/api/category/setTopStoresCategory.json";
    /**
     * Sits beside editStoresCategoryUrl and delStoresCategoryUrl; all three share the
     * /api/category/ path.
     */
    String addStoresCategoryUrl = "https://app.mall.example/api/category/addStoresCategory.json";
    /**
     * Same path family as addStoresCategoryUrl.
     */
    String editStoresCategoryUrl = "https://app.mall.example/api/category/editStoresCategory.json";
    /**
     * Same path family as addStoresCategoryUrl.
     */
    String delStoresCategoryUrl = "https://app.mall.example/api/category/delStoresCategory.json";
    /**
     * Same path family as the store category endpoints above.
     */
    String qryProdsByCategoryUrl = "https://app.mall.example/api/category/qryProdsByCategory.json";
    /**
     * Same path family as the store category endpoints above.
     */
    String topProdUrl = "https://app.mall.example/api/category/topProd.json";
    /**
     * Counterpart of SUCCESS_FLAG_ON. It is also a String, "0", so it is compared by equals and
     * not by numeric value.
     */
    String FAILURE_FLAG_OFF = "0";

    //退货相关
    /**
     * 查询退款商品相关信息
     * 参数：or_id                  String   %订单ID
     * 参数：RequestBody[]类型: ml_id                  String   %商品ID
     * 参数：RequestBody[]类型：ml_sc                  int      %商品组合id
     */
    String refundProdUrl = "https://app.mall.example//api/refund/getRefundProd.json";
    /**
     * 根据条件分页查询服务订单记录
     * 参数: ti_de                String   %退款类型
     * 参数: ti_dx                String   %退款原因
     * 参数: re_da                String   %退款说明
     * 参数: pa_km                List   %商品ID
     * 参数: pa_co                List   %商品数量
     * 参数: pic_cs                String   %退款积分(可选)
     * 参数: so_od_id             String   %服务订单ID
     * 参数: so_ac_mo              String  %归还提货积分
     * 参数: OR_RW                  Button  %退款/退款退货申请
     * 参数: OR_RT                  Integer[] %商品ID
     */
    String addRefundUrl = "https://app.mall.example//api/refund/addRefund.json";
    /**
     * 获取用户退货列表
     * param jpy_token                   String
     * param ti_sw       订单列表类型 7 表示待退款，8表示已退款,驳回:2 待商家处理:0 撤销0 换货成功：3 换货关闭：4 退款成功：6',
     * param pg_cu       当前页码'
     * param pg_sz   每页展示数据条数'
     */
    String refundListUrl = "https://app.mall.example/api/refund/getRefundList.json";
    /**
     * 参数: or_id                 String          订单ID（可选）
     * 参数: so_od_id              String          服务订单ID
     * 参数: rc_st              Integer         处理结果
     * 参数: ac_re              String          拒绝理由
     * li_rc             List         凭证地址
     * 参数: ac_mo              String          %立即退款金额
     */
    String processRefundUrl = "https://app.mall.example//api/refund/processRefund.json";
    /**
     * 根据商品ids查询商品详细信息
     * 参数   jpy_token                String          用户标识ID
     * 参数   id                String[]        商品数组
     */
    String refundProdSelectedUrl = "https://app.mall.example//api/refund/getRefundProdSelected.json";
    /**
     * 延迟收货
     * 参数: jpy_token             String          用户标识ID
     * 参数: or_od_id           Integer         订单ID
     */
    String delayReceiptUrl = "https://app.mall.example//api/order/delayReceipt.json";
    /**
     * 获取服品单原因接口
     * 参数:  type  Integer 1 购物商品退换货 0 服品单
     */
    String cancelReasonInfoUrl = "https://app.mall.example/api/order/getCancelReasonInfo.json";
    /**
     * 取消订单
     * 参数: or_he           String   订单ID
     * 参数：or_ce_wh        String   取消原因id;多个逗号隔开
     * 参数：or_cc_tm        String    提示用户：1表示已经有优惠；2表示有优惠券；3表示有送礼物、拼团团
     */
    String cancelPayOrderUrl = "https://app.mall.example/api/order/cancelPayOrder.json";
    /**
     * 重新下单
     */
    String commitCancelPayOrderUrl = "https://app.mall.example/api/order/commitCancelPayOrder.json";
    /**
     * 再次购买
     */
    String buyOrderAgainUrl = "https://app.mall.example/api/order/buyOrderAgain.json";

    /**
     * 查询订单摇一摇次数
     */
    String lotteryNumFromOrderUrl = "https://app.mall.example/api/lotteryNew/getLotteryNumFromOrder.json";
    /**
     * 查询补货订单
     */
    String businessOrderListUrl = "https://app.mall.example/api/businessOrder/businessOrderList.json";
    /**
     * 获取补货订单详情
     */
    String businessOrderDetailUrl = "https://app.mall.example/api/businessOrder/businessOrderDetail.json";
    /**
     * 采购列表提交采购商品（补货列表提交采购商品）
     * 参数   rc_mi                  String         当前页码
     * 参数   rc_mt                  String         每页展示数据条数
     * 参数   rc_si                  String         每页展示数据条数
     * 参数   sp_ci                  String         可选条数 默认全部
     */
    String commitBusinessOrderUrl = "https://app.mall.example/api/businessOrder/commitBusinessOrder.json";
    /**
     * 补货订单 一键复订
     * 参数   rc_mi                  String         单据编号
     */
    String copyBusinessOrderUrl = "https://app.mall.example//api/businessOrder/copyBusinessOrder.json";
    /**
     * 采购列表点击采购项  点进去出现产品介绍（补货单）
     * 参数   pi_id                  String         产品编号
     * 参数   ai_ur                  String         地址编号
     * 参数   rc_no                  String         表示商户ID，商户仓库表主键
     */
    String businessMerchDetailUrl = "https://app.mall.example/api/businessOrder/merdetail.json";
    /**
     * This endpoint and lotteryNumFromOrderUrl share the /api/lotteryNew/ path.
     */
    String lotteryAwardListUrl = "https://app.mall.example/api/lotteryNew/getLotteryAwardList.json";
    /**
     * Lives under /api/version/, as does versionInfoUrl near the end of the file.
     */
    String interfaceStatusInfoUrl = "https://app.mall.example/api/version/interfaceStatusInfo.json";
    /**
     * 	查询礼品卡列表
     * 参数: jpy_token             String          用户标识ID
     */
    String giftCardListUrl = "https://app.mall.example/api/productGiftCard/giftCardList.json";
    /**
     * 	查询礼品样品列表
     * 参数: 无
     */
    String giftListUrl = "https://app.mall.example/api/productGift/giftList.json";
    /**
     * 赠送礼品卡
     * 参数: jpy_token             String          用户标识ID
     * 参数: gc_id               Integer         礼品卡id
     */
    String giveGiftCardUrl = "https://app.mall.example/api/productGiftCardLog/giveGiftCard.json";
    /**
     * 保存订单信息
     * 参数: jpy_token             String          用户标识ID
     *  RequestBody cart
     */
    String saveGiftOrderUrl = "https://app.mall.example/api/order/saveGiftOrder.json";
    /**
     * 充值礼品卡
     * 参数: jpy_token             String          用户标识ID
     * 参数: cd_nu                String          卡号
     * 参数: cd_pa                String          秘密
     */
    String giftCardRechargeUrl = "https://app.mall.example/api/productGiftCard/giftCardRecharge.json";
    /**
     * 获取可用优惠券
     */
    String couponInfoUrl = "https://app.mall.example/api/merchandise/getCouponInfoInfo.json";
    /**
     * 领取优惠券
     * 参数   jpy_token               String     主键
     * 参数   CO_NU                   String     优惠券编号
     */
    String takeCouponUrl = "https://app.mall.example/api/coupon/takeCoupon.json";
    /**
     * 修改共享优惠券
     * 参数  SC_CO                String       优惠券ID
     * 参数  OR_AL                Double       商品价格
     * 参数  OR_FE                Double       运费
     * 参数  DE_FI_IDS            List<Integer>     购物车的商品id
     */
    String newModifyCouponUrl = "https://app.mall.example/api/order/newModifyCoupon.json";
    /**
     * 修改商品价格之后填写价格变动之后的信息
     * 参数   or_id                Integer     商品id
     * 参数   to_ti    				BigDecimal  变动后的的商品价格
     * 参数   or_re    				String      变动订单备注
     * 参数   se_le    				String      卖家留言
     */
    String saveOrderChangePriceUrl = "https://app.mall.example/api/changePrice/saveOrderChangePrice.json";
    /**
     * 改价订单历史记录
     * 参数   or_id                Integer     商品id
     */
    String changePriceMoreRecordsUrl = "https://app.mall.example/api/changePrice/moreRecords.json";
    /**
     * 生成支付参数
     * 参数   or_id                Integer     商品id
     * 参数   pa_ty    				String      商品价格
     */
    String payParamUrl = "https://app.mall.example/api/pay/getPayParam.json";
    /**
     * 获取订单信息
     * 参数   or_od_id                Integer     商品id
     */
    String orderDetailUrl = "https://app.mall.example/api/order/orderDetail.json";
    /**
     * 修改订单状态
     * 参数   od_id                String             订单 id
     * 参数   or_id                Integer            订单入口
     * ti_ty             路由类型 1:订单, 2补货单
     */
    String modifyOrderStatusUrl = "https://app.mall.example/api/order/modifyOrderStatus.json";
    /**
     * 修改密码
     * jpy_token                  String             验证用户信息主键
     * uc_pw                      String             新用户登录密码
     * uc_opw                     String             旧用户登录密码
     */
    String updatePasswordUrl = "https://app.mall.example/api/user/updatePassword.json";
    /**
     * 变更用户信息
     * jpy_token                  String             验证用户信息主键
     * uc_nu		String	昵称
     * uc_ic	String	证件类型
     * uc_mb	String	证件号码
     * uc_va	String	有效期
     * uc_na	String	姓名
     */
    String updateUserUrl = "https://app.mall.example/api/user/update.json";
    /**
     * 店员申请接口
     * jpy_token                  String             验证用户信息主键
     * st_id                      int                商品ID, 0表示自己注册商品
     * st_cm                      String             留言,审核不通过时为原因
     */
    String newCreateStateUrl = "https://app.mall.example/api/state/newCreateState.json";
    /**
     * 商品添加自定义邮费模板
     * jpy_token                  String             验证用户信息主键
     * or_id                    Integer            商品ID
     * se_ty			Integer             发货方式
     * or_se		String             物流公司id
     * se_city		String             发货城市
     * se_ac		Integer	            省
     * se_prov		Integer	            市
     */
    String newUpdateStateSendTypeUrl = "https://app.mall.example/api/order/newUpdateStateSendType.json";
    /**
     * 普通商品修改支付方式
     * or_id                    Integer            商品ID
     */
    String newModifyPayTypeUrl = "https://app.mall.example/api/order/newModifyPayType.json";
    /**
     * The path differs from newModifyPayTypeUrl only by the "new" prefix. The two are distinct
     * strings and reach distinct endpoints.
     */
    String modifyPayTypeUrl = "https://app.mall.example/api/order/modifyPayType.json";
    /**
     * 普通商品修改地址
     * or_id                    Integer            商品ID
     */
    String newModifyOrderAddressUrl = "https://app.mall.example/api/order/newModifyOrderAddress.json";
    /**
     * 通过发布单创建订单
     * or_id                    Integer            商品ID
     */
    String commitStateCreateOrderUrl = "https://app.mall.example/api/order/commitStateCreateOrder.json";
    /**
     * 保存（修改或者新增）用户地址
     * jpy_token                     String             验证用户信息主键
     * al_id                        int                地址ID, 号表示添加 >0表示修改
     * al_na                      String    收货人
     * al_pl                      String    收货省
     * al_ci                      String    收货城市
     * al_ai                      String    收货地区ID
     * ip_pi                      String    收货手机号
     * al_st                      String    详细地址
     * al_df                      String    是否默认地址
     * al_pg                      String    邮政编号
     */
    String saveAddressUrl = "https://app.mall.example/api/deliveryAddress/saveAddress.json";

    /**
     * 用户删除地址
     * jpy_token                     String                   验证用户信息主键
     * al_id                 String                   地址ID
     */
    String deleteAddressUrl = "https://app.mall.example/api/deliveryAddress/deleteAddress.json";
    /**
     * Goes to the /api/cheap/ path, which no other constant here uses.
     */
    String cheapMerchListUrl = "https://app.mall.example/api/cheap/merchList.json";
    /**
     * Goes to the /api/user/ path, like the login and registration constants.
     */
    String checkRegisterByMobileUrl = "https://app.mall.example/api/user/checkRegisterByMobile.json";
    /**
     * 获取订单相关操作数量
     * jpy_token                    String      登录凭证
     * od_id                        String      商家ID
     */
    String orderCountsNewUrl = "https://app.mall.example/api/order/getOrderCountsNew.json";

    /**
     * 获得物流公司
     * jpy_token                    String      登录凭证
     * od_id                        String      商家ID
     */
    String merchantShipperUrl = "https://app.mall.example//api/order/getMerchantShipper.json";

    /**
     * 获得物流信息
     * jpy_token                    String      登录凭证
     * ac_id                        String      订单ID
     */
    String logisticsInfoUrl = "https://app.mall.example//api/order/getLogisticsInfo.json";

    /**
     * 订单结算列表
     * jpy_token                     String      登录凭证
     * bu_no                         String      商家ID
     * ss_st                         String      结算状态: 0已结算， 1未结算
     * co_cc                         String      卖点表id
     * se_ti                         String      最大查询日期（可选参数, 默认当前日期）
     * pg_cu                         String      当前页码
     * pg_sz                         String      每页大小
     */
    String settlementOrderListByOrderTimeUrl = "https://app.mall.example/api/settle/settlementOrderListByOrderTime.json";

    /**
     * 订单结算列表
     * jpy_token                     String      登录凭证
     */
    String settlementOrderUrl = "https://app.mall.example/api/settle/settlementOrder.json";

    /**
     * 获取自动上屏需要的条形码
     * jpy_token                     String      30分钟内可用
     * input_value                   String      二维码或者条形码
     * operation_type                Integer     1: 二维码, 2: 条形码
     */
    String orderBarcodeUrl = "https://app.mall.example/api/pay/getOrderBarcode";

    /**
     * 根据商户ID统计评价
     * jpy_token                     String      登录凭证
     * pi_id                         String      商品ID
     * pg_cu                         Integer     当前页码
     * pg_sz                         Integer     每一页显示十条数据
     */
    String orderMessageAndCollectionUrl = "https://app.mall.example/api/userStatistic/orderMessageAndCollection.json";

    /**
     * 检查订单是否可以发起售后
     * jpy_token                     String      登录凭证
     * or_id                         String      订单ID
     */
    String checkOrderIsRefundUrl = "https://app.mall.example//api/refund/checkOrderIsRefund.json";
    /**
     * 获取售后単详情
     * jpy_token                     String      登录凭证
     * so_od_id                         String      服品单ID
     */
    String refundDetailUrl = "https://app.mall.example//api/refund/getRefundDetail.json";
    /**
     * 默认分页大小
     */
    public int PAGE_SIZE_DEFAULT = 10;
    //我的钱包 start
    String myWalletInfoUrl = "https://app.mall.example/api/myWallet/getMyWalletInfo.json";
    /**
     * Paired with myWalletInfoUrl; both sit between the "我的钱包" start and end markers.
     */
    String myWalletDetailUrl = "https://app.mall.example/api/myWallet/getMyWalletDetail.json";
    //我的钱包 end
    /**
     * 	发表评论
     * param jpy_token               主键
     * param ap_ty                   评价类型 商品-0,物流-1
     * param ap_id                   评价target_id
     * param me_id                   平均分
     * param fa_cs                   粮票
     * param ap_ri                   评分（1:2:3:4:5,商品质量、与描述相符、商家服务、时效性）
     * param ap_de                   商品评论内容
     * param od_id                   订单id
     */
    String merchAppraiseUrl = "https://app.mall.example/api/merchandisenew/merappraise.json";

    //评论模块 start

    /**
     * 	查看单个商品评论
     * param ap_id                   评论ID
     *
     */
    String appraiseDetailUrl = "https://app.mall.example//api/appraise/appraiseDetail.json";

    /**
     * 	评论
     * param                   jpy_token               验证用户信息主键
     * param                   ap_ty			评论类型( 4.其他、 3.评论物流和对客服的评价),2.评论卖家，1：买家去买家中心
     * param                   ap_id			商品ID
     * param                   me_id			平均分
     * param                   fa_cs			服务态度
     * param                   ap_ri			配送速度
     * param                   ap_de			评论内容
     * param                   se_ti			评论时间
     * param                   se_fi			服务评价图片（可选参数）,格式:articlePic+两个文件名以|分割 例子：articlePic+对接帮忙1.png|对接帮忙2.png
     * param                   se_pm			商品质量
     * param                   se_ie			描述相符（可选）
     * param                   ap_re			店铺ID（可选）
     * param                   od_id			参与页面类型（0 、方便1、 方便达）
     */
    String saveAppraiseUrl = "https://app.mall.example//api/appraise/saveAppraise.json";

    /**
     * 	待评论列表
     * param jpy_token                   主键token
     * 		  pg_cu       当前页码'
     * 		  pg_sz   每页展示数据条数'
     */
    String notAppraiseUrl = "https://app.mall.example//api/appraise/notAppraise.json";

    /**
     * 	评论宝贝、服务列表页面中间菜单
     * param jpy_token                   主键token
     */
    String appraiseCountUrl = "https://app.mall.example//api/appraise/appraiseCount.json";

    /**
     * 	查看我的评论
     * param jpy_token                   onSubmit
     * 		  pg_cu       当前页码'
     * 		  pg_sz   每页展示数据条数'
     * 		  is_us	我的评价列表中展示方便达评论列表（当is_us=1）时，显示方便达评论：产品：店铺名；服务：服务名
     */
    String myAppraiseUrl = "https://app.mall.example//api/appraise/myAppraise.json";

    /**
     * 	评论中心顶部统计
     * param jpy_token                   主键token
     */
    String appraiseCentreCountUrl = "https://app.mall.example//api/appraise/appraiseCentreCount.json";

    /**
     * 	评论统计列表
     * param jpy_token                   主键token
     * 		  i_t             评论类别: 0，买家 1：卖家 2：评论宝贝和服务
     * 		  pg_cu       当前页码'
     * 		  pg_sz   每页展示数据条数'
     */
    String appraiseListUrl = "https://app.mall.example//api/appraise/appraiseList.json";

    /**
     * 商品评论前台精品置顶和取消置顶
     * param pr_id                 商品id
     * param userId                用户id
     * param se_is                 0：前台普通评论删除；1：前台精品评论删除；2：取消前台精品评论；3：解除恶意评价屏蔽状态；4：精品评论屏蔽；5：恶意评论屏蔽；6：手工评价置顶; 7：手工评价取消置顶
     *
     */
    String topOrCancelTopUrl = "https://app.mall.example//api/prodAppraise/topOrCancelTop.json";

    /**
     * 商品评论申请屏蔽
     * param pr_id                   商品id
     * param ap_id                   评论ID
     * param userId                  用户id
     *
     */
    String applyToHideUrl = "https://app.mall.example//api/prodAppraise/applyToHide.json";

    /**
     * 获取手工评价信息
     * param pr_id                   商品id
     * param ap_id                   评论ID
     * return pc_op：手动评论
     *
     */
    String prodAppraiseInfoUrl = "https://app.mall.example//api/prodAppraise/getProdAppraiseInfo.json";

    /**
     * 设置手动评价
     * param pr_id                   商品id
     * param userId                  用户id
     * param sc_so                   系统名称
     * param pc_op                   评论内容
     *
     */
    String merchantAppraiseUrl = "https://app.mall.example/api/prodAppraise/getMerchantAppraise.json";

    /**
     * 查询手动评价和系统默认评价条数
     * param pr_id                  商品id
     * return pa_co：系统默认(手动评价)
     * return pc_op：手动评论
     * return jpy_code:protocol  00000成功   00001失败
     * return sc_so: 系统名称
     * return userId :用户id
     *
     */
    String appraiseNumInfoUrl = "https://app.mall.example/api/prodAppraise/getAppraiseNumInfo.json";

    /**
     * 用户回复评论和追加评论
     * param jpy_token(可选)                       主键token
     * param ap_id                           评论ID
     * param pr_id                           商品id
     * param ap_de                           回复内容
     * param mo_he(可选)                           手机号码
     * param img(可选) _app_0_  int  图片带改规则 例子名称命名格式为 img_prod_序号_如果是第一张那么名称为:img_prod_0_...jpg|img_prod_1_12312_....jpg（准确的说为MultipartFile 数组 ）
     */
    String replyToAppraiseUrl = "https://app.mall.example/api/prodAppraise/replyToAppraise.json";
    /**
     * 收藏店铺
     * 参数   jpy_token               String     主键
     * 参数   id                      String     店铺ID day321
     * 参数   en_ty                   String     收藏类型 1：店铺，2：行家，3商圈
     */
    String merchantFavorUrl = "https://app.mall.example/api/favorite/merchantFavor.json";

    /**
     * 收藏商品
     * 参数   jpy_token               String     主键
     * 参数   id                      String     ID day32
     * 参数   en_ty                   String     收藏类型 1：店铺1级菜单收藏，2：店铺2级业务收藏，3：店铺3级商品收藏，4：商品采集（百度）收藏，5：商品采集（淘宝）收藏，6：商品采集（阿里）收藏，7直播
     * 参数   pn_ty                   String     可选 当收藏类型为3的时候， 商品留言类型 0：全部款式，其他1，2，3……：留言款式ID day321
     */
    String productFavorUrl = "https://app.mall.example/api/favorite/productFavor.json";

    /**
     * 收藏商品列表
     * 参数   jpy_token               String     主键
     * 参数   ty_pt                   String     可选 类型ID 原参...先传0
     * 参数   pg_cu                   String     可选 当前页码
     * 参数   pg_sz                   String     可选 当前页码
     * 参数   en_ty                   String     收藏类型 0表示可以返回未下架商品 1表示可以返回全部商品 day32
     */
    String pmCollectionListUrl = "https://app.mall.example/api/collection/queryPmCollectionList.json";
    /**
     * 商品页收藏
     * 参数   cl_id                   String     可选 类型ID 原参...先传0
     */
    String merchCollectUrl = "https://app.mall.example/api/merchandise/merchCollect.json";
    /**
     * 收藏店铺
     * jpy_token                          验证用户信息主键
     * st_id                              店铺ID等
     */
    String collectStallUrl = "https://app.mall.example/api/favoriteStall/collectStall.json";
    /**
     * 店铺收藏列表
     * jpy_token                          验证用户信息主键
     * pg_cu                              当前页码
     * pg_sz                              每页展示信息条数
     */
    String storeCollectionListUrl = "https://app.mall.example/api/collection/queryStoreCollectionList.json";
    /**
     * 商品收藏数量
     * jpy_token                          验证用户信息主键
     */
    String pmCollectionCountUrl = "https://app.mall.example/api/collection/queryPmCollectionCount.json";
    /**
     * 店铺收藏数量
     * jpy_token                          验证用户信息主键
     */
    String storeCollectionCountUrl = "https://app.mall.example/api/collection/queryStoreCollectionCount.json";
    /**
     * 商品收藏店铺收藏
     * jpy_token                          验证用户信息主键
     */
    String merchCollectsUrl = "https://app.mall.example//api/merchandise/merchCollects.json";
    /**
     * 分享支持方式
     * jpy_token                          验证用户信息主键
     * ci_id                              分享ID
     * ci_ty                              分享商品类型（0表示商品，1表示优惠券，2表示无优惠的活动商品，3表示有优惠的活动商品）
     * en_ty                              分享支持方式，（0表示微信，1表示微信朋友圈，2表示QQ，3表示通过短信）
     */
    String saveShareUrl = "https://app.mall.example/api/share/saveShare.json";
    /**
     * Uses /api/state/, while the other coupon endpoints use /api/coupon/ or /api/card/.
     */
    String viewCouponListUrl = "https://app.mall.example/api/state/viewCouponList.json";
    /**
     * Uses /api/card/, the same path as cardTakeCouponUrl, cardListByTypeUrl and cardIndexUrl.
     */
    String couponCenterUrl = "https://app.mall.example/api/card/couponCenter.json";
    //我的卡券中心 start
    String usableBusiScopeUrl = "https://app.mall.example/api/coupon/getUsableBusiScope.json";
    /**
     * 通用卡券接口
     * * 参数: cd_id                  String  %卡券ID
     */
    String takeCouponByCdkUrl = "https://app.mall.example/api/coupon/takeCouponByCdk.json";
    //我的卡券中心 end

    //获取卡券的类型和数量
    String couponTypeAndCountUrl = "https://app.mall.example/api/coupon/getCouponTypeAndCount.json";

    /**
     * 获取可用卡券
     * openId：用户授权
     * busiType   业务类型', 1:普通商品/专享商品、3:小店铺（购物车下单）、8:优惠券(面值充值)
     * payType    类型', 0:支付领取、1 领取不需要支付（默认0）
     * businessId  关联商品的id（精确到整型商品组合id，如果是店铺级别，请设0',或者特定业务id：如专享商品（活动商品id）/面值id）
     * isPay       是否提交到现金类平台后的领取'
     */
    String userCouponUrl = "https://app.mall.example/api/coupon/getUserCoupon.json";
    /**
     * 获取卖家通用和单品优惠券
     * param st_et                  路由类型 1,普通店铺-活动页, 0:普通店铺
     * param st_id                  店铺ID
     * param jpy_token              用户token
     */
    String stallsCouponUrl = "https://app.mall.example/api/stalls/stallsCoupon.json";

    /**
     * 查询商品促销活动信息
     * 参数 pr_id 商品ID
     * 参数 tp_ti 会场id（秒杀传360等）
     */
    String promotionInfoUrl = "https://app.mall.example/api/merchandise/getPromotionInfo.json";

    /**
     * 查询卡卷分类
     */
    String categoryByCouponActivityUrl = "https://app.mall.example/api/coupon/getCategoryByCouponActivity.json";
    /**
     * 说明	获取单品卡券商品
     * param st_et                  路由类型 1,普通店铺-活动页, 0:普通店铺
     * param st_id                  店铺ID
     * param jpy_token              用户token
     */
    String stallMerchandiseByCouponUrl = "https://app.mall.example/api/coupon/getStallMerchandiseByCoupon.json";
    /**
     * 选择礼物
     * param jpy_ti                  Integer     赠品id
     * param jpy_token              用户token
     * param or_co                  Integer     数量
     * param pi_id                  String[]     商品id集合
     * param pa_id                  Integer[]     组合id集合
     */
    String chooseGiftUrl = "https://app.mall.example/api/cart/chooseGift.json";
    /**
     * 赠品详情列表
     * param st_et                  路由类型 1,普通店铺-活动页, 0:普通店铺
     * param st_id                  店铺ID
     * param jpy_ti                  Integer     赠品id
     * param or_co                  Integer     数量
     * param pi_id                  String[]     商品id集合
     * param pa_id                  Integer[]     组合id集合
     */
    String giftDetailPageListUrl = "https://app.mall.example/api/merchandise/getGiftDetailPageList.json";
    /**
     * 说明	卡券领取
     * param jpy_token              用户token
     * param cu_id                  卡券ID
     */
    String couponUsageUrl = "https://app.mall.example/api/coupon/usage.json";
    /**
     * 说明	会员卡卡券领取
     * param jpy_token              用户token
     * param cu_id                  卡券ID
     */
    String cardTakeCouponUrl = "https://app.mall.example/api/card/takeCoupon.json";
    /**
     * 查询支付网关列表
     * 参数: jpy_token             String          用户标识ID
     * 参数: carry_value           String          充值金额（分为单位）
     */
    String payGatewayListUrl = "https://app.mall.example/api/pay/getPayGatewayList.json";
    /**
     * 预绑定银行卡
     * 参数: jpy_token            String          用户标识ID
     * 参数: pe_no                 String          手机号
     * 参数: be_na                 String          姓名
     * 参数: ce_ty                 String          证件类型
     * 参数: ce_no                 String          证件号码
     */
    String prepareBindBankCardUrl = "https://app.mall.example/api/pay/prepareBindBankCard.json";
    /**
     * 查询所有卡bin列表
     * 参数: jpy_token            String          用户标识ID
     */
    String cardTypeUrl = "https://app.mall.example/api/pay/getCardType.json";
    /**
     * 查询已绑定的银行卡列表
     * 参数: jpy_token            String          用户标识ID
     * 参数: bu_no                 Integer          商家ID
     */
    String userCardListUrl = "https://app.mall.example/api/pay/getUserCardList.json";
    /**
     * 预绑定银行卡并发送短信验证码
     * 参数: jpy_token            String          用户标识ID
     * 参数: ca_no                 String          卡号
     * 参数: be_na                 String          持卡人姓名
     * 参数: ce_ty                 String          介质类型
     * 参数: ce_no                 String          证件号码
     * 参数: pe_no                 String          绑定手机号
     * 参数: ba_na                 String          开户行
     * 参数: ba_gh                 String          开户行支行名称
     */
    String preBindBankCardSendMsgUrl = "https://app.mall.example/api/pay/preBindBankCardSendMsg.json";
    /**
     * 绑定银行卡
     * 参数: jpy_token            String          用户标识ID
     * 参数: ca_no                 String          卡号
     * 参数: ba_na                 String          开户行
     * 参数: ba_gh                 String          开户行支行名称
     * 参数: to_ve                 String          短信验证码
     */
    String bindBankCardUrl = "https://app.mall.example/api/pay/bindBankCard.json";
    /**
     * 获取第三方账户ID
     * 参数: jpy_token            String          用户标识ID
     * 参数: no_re                 String          商家ID
     */
    String customNoUrl = "https://app.mall.example/api/pay/getCustomNo.json";
    /**
     * 支付参数准备
     * 参数: jpy_token             String          用户标识ID
     * 参数: order_id              String[]        订单id
     */
    String preparePayUrl = "https://app.mall.example/api/pay/preparePay.json";
    /**
     * 确认支付
     * 参数: jpy_token             String          用户标识ID
     * 参数: pa_id                 String          主键ID
     * 参数: no_re                 Integer         商家id
     * 参数: ch_od                 String          验证码
     */
    String confirmPayUrl = "https://app.mall.example/api/pay/confirmPay.json";
    /**
     * 查询银行卡详情
     * 参数: jpy_token             String          用户标识ID
     * 参数: ca_no                 String          卡号
     */
    String cardInfoUrl = "https://app.mall.example/api/pay/getCardInfo.json";
    /**
     * 查询充值相关信息
     * 参数: jpy_token             String          用户标识ID
     * 参数: pr_id                 String          秘密
     */
    String rechargeInfoUrl = "https://app.mall.example/api/recharge/getRechargeInfo.json";
    /**
     * 查询充值列表
     * 参数: me_id                 String          商家id（可选值）
     * 参数: re_id                 String          记录id（可选值）
     * 参数: st_me                 String          用于区分批量充值标识, 1/0(多商家选择批量处理，则传值为1)
     */
    String rechargeListUrl = "https://app.mall.example/api/recharge/rechargeList.json";

    /**
     * Mock 接口根路径
     */
    String MOCK_BASE_URL = "http://rap.mock.example/mockjs/183/";
    //<!-- 查询重建校服结算状态   校园售卖 -->
    String settlementStatusUrl = "https://app.mall.example/api/schoolSale/getSettlementStatus.json";

    //<!-- 保存结算信息   校园售卖 -->
    String saveSettlementInfoUrl = "https://app.mall.example/api/schoolSale/saveSettlementInfo.json";

    //<!-- 获取商家信息  校园售卖  -->
    String schoolStoreInfoUrl = "https://app.mall.example/api/schoolSale/getStoreInfo.json";

    //<!-- 校园售卖专用导购店指数  -->
    String storeIndexUrl = "https://app.mall.example/api/schoolSale/getStoreIndexUrl.json";

    //<!-- 校园售卖专用导购店进货  -->
    String storePurchaseAmountUrl = "https://app.mall.example/api/schoolSale/getStorePurchaseAmount.json";

    //<!-- 个人信息查询     -->
    String queryUserInfoUrl = "https://app.mall.example/api/userInfoMobile/queryUserInfo.json";

    //<!-- 房企信息更新     -->
    String saveOrUpdateUserInfoUrl = "https://app.mall.example/api/userInfoMobile/saveOrUpdateUserInfo.json";

    //<!--  工商信息获取  -->
    String queryCompanyInfoUrl = "https://app.mall.example/api/companyInfoMobile/queryCompanyInfo";
    //<!--  工商信息添加  -->
    String addCompanyInfoUrl = "https://app.mall.example/api/companyInfoMobile/addCompanyInfo";
    //校园售卖	<!-- 保存结算信息 -->
    String saveSettlementUrl = "https://app.mall.example/api/userSettlement/saveSettlement.json";
    //校园售卖	<!--  修改结算信息 -->
    String updateSettlementUrl = "https://app.mall.example/api/userSettlement/updateSettlement.json";
    //校园售卖	<!-- 查询结算记录状态 -->
    String selectSettlementUrl = "https://app.mall.example/api/userSettlement/selectSettlement.json";
    /**
     * This group ends in ".action" rather than ".json". Code that checks or swaps the suffix must
     * leave these three license URLs alone.
     */
    String validateCodeUrl = "https://app.mall.example/api/license/getValidateCode.action";

    //校验验证码
    String checkValidateCodeUrl = "https://app.mall.example/api/license/checkValidateCode.action";
    //验证码
    String licensePicUrl = "https://app.mall.example/api/license/getLicensePic.action";

    /**
     * 用户地址列表
     * jpy_token                     String                   验证用户信息主键
     * pg_cu (可选)                 String                   当前页码
     * pg_sz (可选)                 String                   每页展示数据条数
     * od_id                        int                      商家ID
     */
    String addressListUrl = "https://app.mall.example/api/deliveryAddress/addressList.json";
    //上传图片，并返回相关信息。
    String uploadImagesUrl = "https://app.mall.example/interface/image/uploadImages.json";
    //查询顾客，分页。
    String customerPagListUrl = "https://app.mall.example/api/MerchantCustomer/pagList.json";
    //查询顾客信息
    String customerInfoUrl = "https://app.mall.example/api/MerchantCustomer/info.json";
    //保存顾客
    String customerSaveUrl = "https://app.mall.example/api/MerchantCustomer/save.json";

    //<!-- 查询Market列表 -->
    String dimMarketByCityIdUrl = "https://app.mall.example/api/dimMarket/findDimMarketByCityId.json";

    //<!-- 商品关联销售 -->
    String saleRelativelyUrl = "https://app.mall.example/api/business/saleRelatively.json";

    //<!-- 查询商品交易额(时间) -->
    String salesByPaymentTimeUrl = "https://app.mall.example/api/business/getAmountOfSalesByPaymentTime.json";

    //<!-- 查询商品交易额(分类) -->
    String salesByCategoryUrl = "https://app.mall.example/api/business/getAmountOfSalesByCategory.json";

    //<!-- 查询商品交易额(商品) -->
    String salesByProductUrl = "https://app.mall.example/api/business/getAmountOfSalesByProduct.json";

    //<!-- 创造商品订单量和分享量   星客店  -->
    String prodSalesCountUrl = "https://app.mall.example/api/business/prodSalesCount.json";

    //<!-- 	分享链接访问信息记录   星客店  -->
    String saveShareProdLogUrl = "https://app.mall.example/api/share/saveShareProdLog.json";

    //店员列表
    String clerkListUrl = "https://app.mall.example/api/storemember/clerkList.json";

    //店员设置详情
    String clerkDetailUrl = "https://app.mall.example/api/storemember/clerkDetail.json";
    //设置店员-店员选择
    String clerkChosenUrl = "https://app.mall.example/api/storemember/clerkChosen.json";

    //清退店员
    String cleanClerkUrl = "https://app.mall.example/api/storemember/cleanClerk.json";

    //    switch/clerkSwitchStatus.json 传入参数 ：clerk_id
    String clerkSwitchStatusUrl = "https://app.mall.example/api/storemember/clerkSwitchStatus.json";

    // storemember/clerkRightSet.json 传入参数 ：clerk_id,right_id,right_status, right_easybox(easybox的权限可以对应的多个智箱)
    String clerkRightSetUrl = "https://app.mall.example/api/storemember/clerkRightSet.json";

//	我的服务	<!-- 我的服务     -->

    //服品权限
    String checkServiceInfoUrl ="https://app.mall.example//api/userCertification/checkServiceInfo.json";
//    服品单列表
    String applyServiceListUrl="https://app.mall.example/api/userCertification/applyServiceList.json";
    //申请服品
    String userServiceUrl="https://app.mall.example/api/userCertification/userService.json";
    //查看申请信息
    String serviceInfoDetailsUrl="https://app.mall.example/api/userCertification/serviceInfoDetails.json";
    //删除申请信息
    String deleteServiceInfoUrl="https://app.mall.example/api/userCertification/deleteServiceInfo.json";
    /**
     * 获取自己申请或者系统设置的权限信息
     * 参数：bu_no  Integer  商家ID
     */
    String certificationInfoUrl = "https://app.mall.example/api/certification/getCertificationInfo.json";

    /**
     * 查看服品委托书信息
     */
    String isReadServiceInfoUrl = "https://app.mall.example/api/userCertification/isReadServiceInfo.json";

//    查询号召范围
    String serviceAreaUrl = "https://app.mall.example/api/userCertification/serviceArea.json";
/**
 * 方便到列表
 */
    String applyServiceDetailsUrl = "https://app.mall.example/api/userCertification/applyServiceDetails.json";

    /**
     * 方便到放弃委托
     *
     * 参数 ：or_id Integer 订单ID
     */
    String cancelApplyServiceUrl = "https://app.mall.example/api/userCertification/cancelApplyService.json";

    /**
     * 方便到暂时保存
     */
    String saveNotSubmitServiceInfoUrl = "https://app.mall.example/api/userCertification/saveNotSubmitServiceInfo.json";
    /**
     * 方便到提交
     */
    String saveApplyServiceUrl = "https://app.mall.example/api/userCertification/saveApplyService.json";
    /**
     * APP 次级权限信息修改与保存
     * 参数：jpy_token String
     * 参数：cr_no Integer 权限配置表id(根据接口3的最低级权限对应的id)
     */
    String applyCertificationInfoUrl = "https://app.mall.example/api/certification/applyCertificationInfo.json";
    /**
     * 获取最新版信息
     */
    String serviceVersionUrl = "https://app.mall.example/api/userCertification/getVersion.json";

    /**
     * 参数：jpy_token String
     * 返回：CertificationInfo : //返回3级权限
     */
    String selectCertificationInfoUrl = "https://app.mall.example/api/certification/selectCertificationInfo.json";

    /**
     * 参数：jpy_token String
     * 返回：isCertification : //0没有，1有
     */
    String isCertificationInfoUrl = "https://app.mall.example/api/certification/isCertificationInfo.json"; //与之前的checkServiceInfoUrl 效果一样

    /**
     * The text differs from checkServiceInfoUrl, which has a doubled slash after the host. The two
     * strings are therefore not equal, and code that matches URLs by string comparison treats them
     * as separate entries.
     */
    String checkServiceInfoAltUrl = "https://app.mall.example/api/userCertification/checkServiceInfo.json";

    /**
     * 说明	获取vip会员协议内容
     */
    String vipDescriptionDetailUrl = "https://app.mall.example/api/userCertification/getVIPDescriptionDetail.json";
    /**
	 * 说明	获取商家信息
	 * param od_id				String	商家ID
	 * 
	 */
    String settlementInfoUrl = "https://app.mall.example/api/schoolSale/getSettlementInfo.json";

    /**
     * api接口根路径
     */
    String API_BASE_URL = "https://api.mall.example/";

    //微信解绑
    String weixinUnBindingByTokenUrl = "https://app.mall.example//api/user/weixinUnBindingByToken.json";
    /**
     * 退出登录
     */
    String loginOutUrl = "https://app.mall.example//api/user/loginOut.json";
    //微信直接注册
    String weixinRegisterUrl = "https://app.mall.example//api/user/weixinRegister.json";
    //微信绑定
    String weixinBindingByTokenUrl = "https://app.mall.example//api/user/weixinBindingByToken.json";
    //获取用户基本信息
    String userBaseInfoUrl = "https://app.mall.example/api/user/getUserBaseInfo.json";
    /**
     * Plain login endpoint; registerOrLoginUrl below is a separate endpoint under the same
     * /api/user/ path.
     */
    String loginUrl = "https://app.mall.example/api/user/login.json";
    /**
     * The path segment is written "registerORLogin" with capitals. Keep that casing if the server
     * matches paths case by case.
     */
    String registerOrLoginUrl = "https://app.mall.example/api/user/registerORLogin.json";
    //获取唯一的设备GUID列表
    String guidListUrl = "https://app.mall.example/api/user/getGuidList.json";
    //删除用户设备
    String delGuidUrl = "https://app.mall.example/api/user/delGuid.json";
    //申请授权
    String askForAccreditUrl = "https://app.mall.example//api/accredit/askForAccredit.json";
    //授权和取消授权 用幂等来区分
    String accreditCodeUrl = "https://app.mall.example//api/accredit/getCodeByTokenAndAppId.json";
    /**
     * 获取申请授权信息
     */
    String applicationMessageUrl = "https://app.mall.example//api/accredit/getApplicationMessage.json";

    /**
     * 缓存中获取 消息类型列表
     */
    String msgBusinessTypeListUrl = "https://app.mall.example//api/msgBusinessType/list.json";
    /**
     * 消息中心
     */
    String messageSettingListUrl = "https://app.mall.example/api/message/getMessageSettingList.json";
    /**
     * 获取消息列表
     * jpy_token                    String      主键token 商家token 可不传
     * type                         String      消息类型：0表示系统消息，1表示订单处理，2表示活动推广，3表示咨询中心
     * groupId                      Integer     从模板组信息或者消息组信息进入填列表页时传递，不传说明从消息历史列表中进入
     * pageCurrent                  Integer     当前页数
     * st_id                        String     店铺ID
     */
    String messageListByTypeUrl = "https://app.mall.example/api/message/getMessageListByType.json";
    /**
     * 获取未读消息数量
     * jpy_token                    String      主键token 商家token 可不传
     */
    String unreadCountMessageUrl = "https://app.mall.example//api/message/getUnreadCountMessage.json";
    /**
     * 设置用户消息已读，不传参标识全部已读
     * jpy_token                    String      主键token 商家token 可不传
     * id                           String      消息ID 数组
     */
    String setUserMessageUrl = "https://app.mall.example/api/message/setUserMessage.json";
    /**
     * 清空接收消息
     * jpy_token                    String      主键token 商家token 可不传
     */
    String deleteAllMessageUrl = "https://app.mall.example/api/message/deleteAllMessage.json";

    /**
     * 通过商品规格id获取最新的推送消息
     */
    String lastedMessageByProdUrl = "https://app.mall.example/api/message/getLastedMessageByProd.json";

    //消息相关
    // 买家相关
    /**
     * 获取买家与卖家聊天列表
     * state                        Integer     表示是买家还是卖家  0：买家，1：卖家
     * st_id                        Integer     表示店铺id
     * jpy_token                    String      表示用户登入成功返回的token
     * pageCurrent                  Integer     当前页数
     * pageSize                     Integer     每页显示大小
     * sessionType
     * st_me 					Integer     店铺是否被禁用
     */
    String sessionListUrl = "https://app.mall.example/api/messageOptimize/getSessionList.json";
    /**
     * 发送消息
     */
    String sendMsgUrl = "https://app.mall.example/api/messageOptimize/sendMsg.json";
    /**
     * 获取用户与所有卖家聊天消息总数
     */
    String userMsgTotalCountUrl = "https://app.mall.example/api/messageOptimize/getUserMsgTotalCount.json";
    /**
     * 获取和卖家的相关聊天数据
     */
    String sessionDetailUrl = "https://app.mall.example/api/messageOptimize/getSessionDetail.json";
    /**
     * 获取表情请求
     */
    String expressionUrl = "https://app.mall.example/api/messageOptimize/getExpression.json";
    /**
     * 创建微信消息模板
     */
    String saveMsgPushPlanUrl = "https://app.mall.example/api/msgPushPlan/saveMsgPushPlan.json";
    /**
     * 生态圈与交易额度接口
     */
    String tradeAmountAndUrl = "https://app.mall.example/api/ecosphere/getTradeAmountAndUrl.json";
    /**
     * 获取指定日期区间的顾客均单价详情页面
     */
    String guestUnitPriceReportUrl = "https://app.mall.example/api/business/getGuestUnitPriceReport.json";
    /**
     * 顾客均单价图标
     */
    String guestUnitPriceChartUrl = "https://app.mall.example/api/business/getGuestUnitPriceChart.json";
    /**
     * 上传图片，并返回相关信息。
     */
    String uploadUserImagesUrl = "https://app.mall.example/api/user/uploadImages.json";
    /**
     * 查询反馈
     */
    String getFeedbackUrl = "https://app.mall.example/api/feedback/getFeedback.json";

    /**
     * 查询反馈类型
     */
    String feedbackTypeUrl = "https://app.mall.example/api/feedback/getType.json";
    /**
     * 添加反馈
     */
    String addFeedbackUrl = "https://app.mall.example/api/feedback/addFeedback.json";

    /**
     * 判断用户交易密码是否已设置
     * 参数: jpy_token              String    用户登入成功返回的token
     *      token                   String   用户登入成功返回的token
     */
    String checkPayPwdSetUrl = "https://app.mall.example/api/payPwd/checkPwdSet.json";

    /**
     * 获取验证码(token)
     * 参数:jpy_token               String     用户登入成功返回的token
     */
    String validateCodeByTokenUrl = "https://app.mall.example/api/user/getValidateCodeByToken.json";

    /**
     *设置交易密
     * 参数: jpy_token              String        用户登入成功返回的token
     * 参数: pay_pwd                String        交易密码
     */
    String setPayPwdUrl = "https://app.mall.example/api/payPwd/setPayPwd.json";

    /**
     * //修改交易密码
     * 参数: jpy_token              String         用户登入成功返回的token
     * 参数: pay_pwd                String         交易密码
     * 参数: new_pay_pwd            String         交易密码
     */
    String updatePayPwdUrl = "https://app.mall.example/api/payPwd/updatePayPwd.json";
    /**
     *  交易密码验证
     * 参数: jpy_token                String           用户登入成功返回的token
     * 参数: pay_pwd                  String           交易密码
     * 参数: validateCode             String           验证码（验证码4次错误，必输）
     */
    String checkPayPwdUrl = "https://app.mall.example/api/payPwd/checkPwd.json";
    /**
     *  忘记密码
     * 参数: ue_em                 String            邮箱
     */
    String forgetPayPwdUrl = "https://app.mall.example/api/payPwd/forgetPayPwd.json";
    /**
     *  验证码校验
     * 参数: jpy_token                String           用户登入成功返回的token
     * 参数: uc_mo                  String            手机号码，校验码发送到的手机(忘记密码需要)
     * 参数: uc_vc                    String            校验码
     * 参数: type                  String            1:验证校验码并且发送邮件,0 （默认）：仅校验校验码
     */
    String checkPayPwdValidateCodeUrl = "https://app.mall.example/api/payPwd/checkValidateCode.json";

    /**
     * 根据名称查询UC用户接口
     * 参数: uc_na                 String            查询名称
     */
    String findUcUserInfoUrl = "https://app.mall.example/api/user/findUcUserInfo.json";
    /**
     * check绑定的手机号码在UC后台是否重复
     * 参数: uc_mo                 String            手机号码
     * */
    String checkSmsMobileUrl = "https://app.mall.example/api/user/checkSmsMobile.json";
    /**
     * 绑定手机号码
     * 参数: jpy_token                 String           用户登入成功返回的token
     * 参数: mo_he                 String            手机号码
     */
    String bindSmsMobileUrl = "https://app.mall.example/api/user/bindSmsMobile.json";

    /**
     * 微信登陆接口
     * 参数: uc_wi                 String        微信返回的code
     */
    String weixinLoginUrl = "https://app.mall.example//api/user/weixinLogin.json";

    /**
     *  获取用户消息
     * 参数: jpy_token                 String      用户登入成功返回的token
     * 参数: ud_md                 String      UD信息
     * */
    String checkUserMsgCountUrl = "https://app.mall.example//api/user/checkUserMsgCount.json";
    /**
     * 获取短信平台上的图片
     * */
    String smsPicUrl = "https://app.mall.example//api/sms/getPic.json";
    /**
     * 获取手机验证码
     * 参数: uc_mo                  String      手机号码
     */
    String validateCodeForMobileUrl = "https://app.mall.example/api/user/getValidateCodeForMobile.json";

    /**
     * 获取手机验证码
     * 参数: uc_mo                  String      手机号码
     */
    String validateCodeUrlAlt = "https://app.mall.example/api/user/getValidateCode.json";

    /**
     * check手机验证码
     * 参数: uc_pt                 String       绑定成功后的临时tokn
     * 参数: mo_he                 String       手机号码
     * 参数: uc_vc                  String      手机验证码
     */
    String checkValidateCodeAltUrl = "https://app.mall.example//api/user/checkValidateCode.json";

    /**
     *   绑定手机号码
     * 参数: uc_pt                  String     绑定成功后的临时tokn
     * 参数: mo_he                  String     手机号码
     * 参数: uc_iv                  String     验证码是否是验证码
     */
    String weixinBindingUrl = "https://app.mall.example//api/user/weixinBinding.json";
    /**
     *    绑定账户并登录
     * 参数: jpy_tt                  String     绑定成功后的临时tokn
     * 参数: mo_he                  String      手机号码
     * 参数: uc_na                  String     用户名称
     * 参数: uc_pw                  String     密码
     */
    String weixinBindingAndLoginUrl = "https://app.mall.example//api/user/weixinBindingAndLogin.json";
    /**
     *      账号注册
     * 参数: jpy_tt                   String     绑定成功后的临时tokn
     * 参数: mo_he                  String     手机号码
     * 参数: uc_na                    String     用户名称
     * 参数: uc_pw                   String     密码
     */
    String registerByTempTokenUrl = "https://app.mall.example//api/user/registerByTempToken.json";
    /**
     *      手机修改密码
     * 参数: jpy_tt                  String      绑定成功后的临时tokn
     * 参数: mo_he                  String      手机号码
     * 参数: uc_pw                  String     密码
     * 参数: uc_vc                   String     验证码
     */
    String resetPassWordByTempTokenUrl = "https://app.mall.example//api/user/resetPassWordByTempToken.json";

    /**
     * 后台地址
     */
    String APP_BASE_URL = "https://app.mall.example/";

    // 智能窗帘 start

    /**
     * 参数：cp_is 租赁数量
     */
    String curtainCreateOrderUrl = "https://app.mall.example/api/curtain/createOrder.json";

    /**
     * 智能窗帘 起始页面接口
     */
    String curtainIndexDataUrl = "https://app.mall.example/api/curtain/indexData.json";
    /**
     * 智能窗帘 智能窗帘加入购物车
     * 参数：jpy_token String 验证用户信息主键
     * 参数：ct_st String 窗帘风格ID
     * 参数：ct_in Integer 窗帘数量，默认为1
     * 参数：ct_pl String 摆放位置
     * 参数：ct_wi Double 宽
     * 参数：ct_hi Double 高
     * 参数：ct_bi Double 大
     * 参数：ct_ty Integer 窗帘版型；0表示A类型，1表示B类型
     * 参数：ct_cl FileData 采集图库 放入ct_cl0 –（0-2），图片文件中的图片名称必须以文件名开头
     * 参数：ct_ui Integer 选择远程智能
     * 参数：ct_ri Integer 是否使用轨道
     * 参数：ct_sp Integer 窗帘放置方式；0表示帷幕，1表示侧开
     * 参数：ct_ze Integer 窗外颜色风格；0表示暖色，1表示冷色
     * 参数：ct_in Integer 开关角度
     */
    String addCurtainCartUrl = "https://app.mall.example/api/curtainCart/addCurtainCart.json";

    /**
     * 智能窗帘购物车数量
     */
    String curtainCartNumUrl = "https://app.mall.example/api/curtainCart/getCartNum.json";

    /**
     * 智能窗帘风格齐总页面获取摆放部位
     * 参数：cs_id  		窗帘品牌id
     */
    String goodsPlAce_ListUrl = "https://app.mall.example/api/curtain/goodsPlaceList.json";

    /**
     * 智能窗帘风格齐总页面获取窗帘列表
     * 参数： st_id   摆放部位id 空自动查询第一个
     */
    String curtainStyleListUrl = "https://app.mall.example/api/curtain/curtainStyleList.json";

    /**
     * 窗帘评论获取列表
     */
    String curtainAppraiseListUrl = "https://app.mall.example/api/curtain/curtainAppraiseList.json";

    /**
     * 智能窗帘获取已选的列表
     */
    String curtainCartDataUrl = "https://app.mall.example/api/curtainCart/getCartData.json";

    /**
     * 智能窗帘 删除已选的列表
     * 窗帘ID		参数：ct_id  Integer
     */
    String delCurtainUrl = "https://app.mall.example/api/curtainCart/delCurtain.json";

    /**
     * 智能窗帘 修改已选的列表
     * 窗帘ID		参数：ct_id  Integer
     */
    String selectCurtainUrl = "https://app.mall.example/api/curtainCart/selectCurtain.json";

    /**
     * 智能窗帘风格详情页面
     */
    String curtainStyleDetailUrl = "https://app.mall.example/api/curtain/curtainStyleDetail.json";

    /**
     *     评价接口
     * 参数：jpy_token 	String		用户授权token
     * 	od_id			Integer	订单id(小订单id)
     * 	ai_ur[]			Integer	地址编码树结构
     * 	cu_ta			Integer	欢迎店主再下单后的标签 以80|81|82
     * 	al_to[]			Integer	编码标签
     * 	al_to_te[]		String	标签内容
     * 	ap_rc_de[]		String	商家回复
     * 	ap_rc_pi[]		String[]	商家回复图片 暂时无用
     */
    String curtainOrderAppraiseUrl = "https://app.mall.example/api/curtainOrder/appraise.json";

    /**
     *  获取窗帘风格
     * 参数：cp_tp Integer 窗帘平台
     */
    String styleCategoryListUrl = "https://app.mall.example/api/curtain/styleCategoryList.json";

    /**
     * 获取窗帘更多风格列表
     * 窗帘风格:动平模
     * 参数： ct_id Integer 窗帘风格分类id
     */
    String curtainStyleDetailListUrl = "https://app.mall.example/api/curtain/curtainStyleDetailList.json";

    /**
     * 智能窗帘 验证是否可以进入评价页
     * 窗帘ID		参数：ct_id  Integer
     */
    String checkAppraiseUrl = "https://app.mall.example/api/curtainOrder/checkAppraise.json";

    /**
     * 	订单列表
     * 参数：jpy_token 	String		用户授权token
     * 	ti_de			Integer	0：全部 1:待测量 2：待支付 3：待收货 4：待评价
     * 	pg_cu			Integer	当前页码
     * 	pg_sz			Integer	分页查询的展现的数量 默认为2
     */
    String curtainOrderListUrl = "https://app.mall.example/api/curtainOrder/orderList.json";

    /**
     * 再次购买订单
     * 参数：jpy_token String 验证用户信息主键
     * 参数： od_id Integer 服品单合并id
     */
    String copyCurtainOrderUrl = "https://app.mall.example/api/curtainOrder/copyOrder.json";

    /**
     * 提醒发货
     * 参数：jpy_token String 验证用户信息主键
     * 参数： od_id Integer 服品单合并id
     */
    String reminderOrderUrl = "https://app.mall.example/api/curtainOrder/reminderOrder.json";

    /**
     * 标记客户
     * 参数：jpy_token String 验证用户信息主键
     * 参数： od_id Integer 订单id
     *  ty_pe 0自定义 1还租 4投诉 5跟进
     *  od_ti 自定义备注;
     */
    String markCustomerUrl = "https://app.mall.example/api/curtainOrder/markCustomer.json";

    /**
     * 确认收货
     * 参数：jpy_token String 验证用户信息主键
     * 参数： od_id Integer 订单id
     */
    String confirmReceiptUrl = "https://app.mall.example/api/curtainOrder/confirmReceipt.json";

    /**
     * 获取窗帘订单详情
     * 参数：jpy_token String 验证用户信息主键
     * 参数： od_id Integer 订单id
     */
    String curtainOrderDetailUrl = "https://app.mall.example/api/curtainOrder/orderDetail.json";

    /**
     * 查询待预约和待接单列表
     */
    String curtainSoListUrl = "https://app.mall.example/api/simpleCurtainSo4Seller/getCurtainSoList.json";

    /**
     * 获取服品详情
     * 参数：jpy_token String 验证用户信息主键
     * 参数： so_od_id Integer 订单id
     */
    String curtainSoDetailUrl = "https://app.mall.example/api/simpleCurtainSo4Seller/simpleCurtainSoDetail.json";

    /**
     * 取消服品单
     * 参数：jpy_token String 验证用户信息主键
     * 参数： so_no Integer 服品单id
     * 参数： pc_rlpolicyid Integer 取消原因id
     * 参数： isConfirmInfo Integer 是否提供了准确的订单信息：1是;0 否
     *   标记客户type 0自定义 1还租 4投诉 5跟进 od_ti  自定义备注;
     */
    String cancelCurtainSoUrl = "https://app.mall.example/api/simpleCurtainSo4Seller/cancelCurtainSo.json";
    /**
     * 接单预估时间并且接单
     * 参数：jpy_token String 验证用户信息主键
     * 参数： so_no Integer 服品单id
     *  亲，，，预估时间都是1天
     */
    String priceCurtainSoUrl = "https://app.mall.example/api/simpleCurtainSo4Seller/priceCurtainSo.json";

    //end

    //获取智能大柜
    String targetBoxListUrl = "https://app.mall.example/api/easybox/targetBoxList.json";
    //未来钱包
    String newTradeAmountAndUrl = "https://app.mall.example/api/ecosphere/getNewTradeAmountAndUrl.json";
    /**
     * 生态圈查询
     */
    String platformDetailUrl = "https://app.mall.example/api/ecosphere/getPlatformDetail.json";
    /**
     * 平台列表
     * 参数：ty_pt	Integer		平台类型 0表示信息平台,6表示请-网  pt_uc:表示用户中心
     * 参数：ui_ot	Integer		是否需要放入我的平台0表示否,1表示是(默认为0)
     */
    String platformListUrl = "https://app.mall.example/api/ecosphere/getPlatformList.json";

    //需求对接
    /**
     * 对接服务标签分类查询列表
     */
    String transactionCategoryUrl = "https://app.mall.example/api/transaction/category.json";

    /**
     * 求购消息滚动
     * 参数：jpy_token	String		授权token
     */
    String buyingRollingDataUrl = "https://app.mall.example/api/buying/rollingData.json";


    /**
     * 对接资源列表
     * 参数：ac_na	String	名称(模糊查询)
     * 参数：ac_ty	Integer	对接类型0批发,1零售,2加盟
     * 参数：xq_ty	Integer	对接类型 求购需求:1,求购资源:2供货需求:3,供货资源:4
     * 参数：ac_pr	String	联系人(模糊查询)
     * 参数：pg_cu	Integer	当前页码
     * 参数：pg_sz	Integer	每页大小('默认10')
     */
    String resourceListUrl = "https://app.mall.example/api/resource/list.json";
    /**
     * 对接需求提交
     * 参数：jpy_token：	String	用户授权token
     * 参数：xq_pmp：	String	意向品牌:多个产品线以','分隔
     * 参数：xq_ty：	Integer	对接类型 求购需求:1,求购资源:2供货需求:3,供货资源:4
     * 参数：xq_apl：	Integer	对接平台 1表示放入商品需求平台,2表示放入服品需求平台
     * 参数：mo_pr：	String	负责人名称
     */
    String buyingSubmitUrl = "https://app.mall.example/api/buying/submit.json";
    /**
     * 对接需求列表
     * 参数：jpy_token	String	授权token
     * 参数：xq_ty	Integer	对接类型 求购需求:1,求购资源:2供货需求:3,供货资源:4
     * 参数：sq_cp	String	意向城市
     * 参数：xq_pmp	Integer	意向产品线
     * 参数：qg_ad	String	求购具体地址
     * 参数：qg_bu	Double	求购总额
     * 参数：qg_nu	Integer	采购天数
     */
    String buyingListUrl = "https://app.mall.example/api/buying/list.json";
    /**
     *运营数据查询
     * sy_ty	Integer	查询表示 0所有查询
     * 1交易信息查询
     * 2需求列表查询
     * 3需求占比查询
     * 4热销榜
     * 5飙升榜
     * 6线上/线下统计
     * 7交易分析
     * 8毛利分析
     * 9采购状态查询
     * 10获取充值表
     * 11;我的下线统计
     * 12日均注册人数
     * se_ti 	String	查询时间以","隔开 必传参数
     */
    String indicatorManagerUrl = "https://app.mall.example/api/indicatorManager.json";

    //智能自动化营销
    //参数：jpy_token：String		授权token
    String autoMarketOrderLotteryUrl = "https://app.mall.example/api/autoMarket/orderLottery.json";


    //参数：tr_rs：	String	        验证结果
    String autoMarketDrawLotteryUrl = "https://app.mall.example/api/autoMarket/drawLottery.json";
//参数：jpy_token		String		授权token   无响应时直接校验jpy_token

    String autoMarketSingleLotteryUrl = "https://app.mall.example/api/autoMarket/singleLottery.json";
//参数：tr_rs 		String  	签到地址 签到密码
    String autoMarketSignInUrl = "https://app.mall.example/api/autoMarket/signIn.json";

//参数：	jpy_token 		String		授权token

    String autoMarketActivityDataUrl = "https://app.mall.example/api/autoMarket/activityData.json";
    /**
     * 首页广告列表
     */
    String newIndexCmsUrl = "https://app.mall.example/api/newIndex/cmsIndex.json";
    /**
     * CMS配置页面
     */
    String cmsPageUrl = "https://app.mall.example/api/cms/page.json";

    /**
     * cms专题页面
     * 参数: cms_in                   Integer  %活动ID
     */
    String cmsFormDetailsUrl = "https://app.mall.example/api/cmsform/formDetails.json";

    /**
     * cms抽奖
     * 参数: cms_in                   Integer  %活动ID
     * 参数: st_id                   Integer  %店铺ID(可选)
     * 参数: me_id                   Integer  %商家ID(可选)
     */
    String cmsFormSaveUrl = "https://app.mall.example/api/cmsform/formSave.json";
    /**
     * 知享活动查询
     */
    String zserviceActivitiesUrl = "https://app.mall.example/api/cms/zservice/activities.json";
    /**
     * //知享上的机会商品查询
     */
    String zserviceProductsUrl = "https://app.mall.example/api/cms/zservice/products.json";
    /**
     * 根据区域id获取专卖市场
     * ac_co 地区ID
     */
    String marketListByAreaUrl = "https://app.mall.example/api/dimMarket/getMarketListByArea.json";
    /**
     * 查询默认显示专卖市场列表
     */
    String marketIsShowListUrl = "https://app.mall.example/api/dimMarket/getMarketIsShowList.json";

    /**
     *智能窗帘 获取窗帘选中的列表-全部
     */
    String queryCurtainSelectUrl = "https://app.mall.example/api/curtainCart/queryCurtainSelect.json";


    /**
     *智能窗帘 编辑窗帘信息
     * jpy_token：	String	用户授权token
     * ci_id：	Integer	窗帘id
     */
    String editCurtainUrl = "https://app.mall.example/api/curtainCart/editCurtain.json";
    /**
     * 智能窗帘 获取预约时间
     */
    String selectRequiredTimeUrl = "https://app.mall.example/api/curtainCart/selectRequiredTime.json";
    /**
     * 智能窗帘 保存订单信息
     * Required参数: cp_rt：	String	期望时间
     * Required参数: cp_pa：	String	分类名称
     * Required参数: cp_ch：	String	渠道
     */
    String saveCurtainUrl = "https://app.mall.example/api/curtainCart/saveCurtain.json";


    //搜索接口根路径
    String SEARCH_BASE_URL = "https://api-search.mall.example/";

    /**
     * The "Lite" variant sits beside easyboxRecordListUrl, and both strings are distinct. The
     * other /api/easybox/ constants are grouped under the "智能柜" marker below.
     */
    String easyboxRecordListLiteUrl = "https://app.mall.example/api/easybox/recordListLite.json";
    //开通指纹支付
    String openFingerprintPayUrl = "https://app.mall.example/api/pay/openFingerprintPay.json";
    //关闭指纹支付
    String closeFingerprintPayUrl = "https://app.mall.example/api/pay/closeFingerprintPay.json";
    /**
     * Uses the same /api/pay/ path as the payment endpoints around it.
     */
    String sysTimeUrl = "https://app.mall.example/api/pay/getSysTime.json";
    /**
     * Differs from payParamUrl by the "NoPass" suffix and is a distinct endpoint.
     */
    String payParamNoPassUrl = "https://app.mall.example/api/pay/getPayParamNoPass.json";
    //资讯
    String newsListUrl = "https://app.mall.example/api/news/list.json";
    /**
     * The news constants share the /api/news/ path with newsListUrl and newsUrl.
     */
    String newsColumnsUrl = "https://app.mall.example/api/news/getColumns.json";
    /**
     * Its parameter key is likely KEY_P_CATEGORY_ID or KEY_NEWS_P_CATEGORY_ID; both hold
     * "pCategoryId".
     */
    String newsByPCategoryIdUrl = "https://app.mall.example/api/news/findByPCategoryId.json";
    /**
     * Takes the parent key above plus KEY_CATEGORY_ID ("categoryId"), going by the name.
     */
    String newsByPCategoryIdAndCategoryIdUrl = "https://app.mall.example/api/news/findByPCategoryIdAndCategoryId.json";
    //会员卡
    String cardListByTypeUrl = "https://app.mall.example/api/card/listByType.json";
    /**
     * Shares the /api/card/ path with cardListByTypeUrl.
     */
    String cardIndexUrl = "https://app.mall.example/api/card/index.json";
    /**
     * This endpoint and marketListUrl share the /api/dimMarket/ path with marketListByAreaUrl.
     */
    String areaListUrl = "https://app.mall.example/api/dimMarket/getAreaList.json";
    /**
     * Same path family as areaListUrl.
     */
    String marketListUrl = "https://app.mall.example/api/dimMarket/getMarketList.json";

    // 请求参数键
    String KEY_UC_VC = "uc_vc";
    /**
     * The KEY_ constants are request parameter names sent to the server. Their text must match
     * what the server expects character for character, so renaming the Java constant is fine but
     * changing the string is not.
     */
    String KEY_UC_NA = "uc_na";
    /**
     * Parameter name string; it is sent exactly as written.
     */
    String KEY_HS_SO = "hs_so";
    /**
     * Parameter name string; it is sent exactly as written.
     */
    String KEY_TE_CO = "te_co";
    /**
     * Parameter name string; it is sent exactly as written.
     */
    String KEY_MG_CO = "mg_co";
    /**
     * Parameter name string; it is sent exactly as written.
     */
    String KEY_BC_NO = "bc_no";
    /**
     * The same text "ci_ty" also appears as a parameter in the saveShareUrl notes.
     */
    String KEY_CI_TY = "ci_ty";
    /**
     * "sy_id" is the storeId parameter in the promotion-setting notes near the top.
     */
    String KEY_SY_ID = "sy_id";
    /**
     * This one uses a long snake_case name, unlike the two-letter keys around it.
     */
    String KEY_DETAIL_TYPE = "detail_type";
    /**
     * Parameter name string; it is sent exactly as written.
     */
    String KEY_M_ID = "m_id";
    /**
     * Parameter name string; it is sent exactly as written.
     */
    String KEY_NE_NI = "ne_ni";
    /**
     * Parameter name string; it is sent exactly as written.
     */
    String KEY_PH_PU = "ph_pu";
    /**
     * Parameter name string; it is sent exactly as written.
     */
    String KEY_CI_PN = "ci_pn";

    //智能柜
    String createCopyMissionUrl = "https://app.mall.example/api/easybox/createCopyMission.json";
    /**
     * The easybox constants from here to boxSearchUrl are full literals on the app host. None of
     * them is derived from APP_BASE_URL.
     */
    String copyMissionProcessUrl = "https://app.mall.example/api/easybox/copyMissionProcess.json";
    /**
     * Goes to /api/easybox/addClerk, not to addClerkAltUrl under /api/storemember/.
     */
    String easyboxAddClerkUrl = "https://app.mall.example/api/easybox/addClerk.json";
    /**
     * This one and the next two keep a doubled slash after the host, so their text does not equal
     * a single-slash version of the same path.
     */
    String updateXgUrl = "https://app.mall.example//api/easybox/updateXg.json";
    /**
     * Keeps the same doubled slash as updateXgUrl.
     */
    String unBindingXgUrl = "https://app.mall.example//api/easybox/unBindingXg.json";
    /**
     * Keeps the same doubled slash as updateXgUrl.
     */
    String xgInfoUpdatePageUrl = "https://app.mall.example//api/easybox/xgInfoUpdatePage.json";
    /**
     * Single-slash path like the rest of the easybox group.
     */
    String boxBaseInfoUrl = "https://app.mall.example/api/easybox/boxBaseInfo.json";
    /**
     * Single-slash path under /api/easybox/.
     */
    String zzUserListUrl = "https://app.mall.example/api/easybox/zzUserList.json";
    /**
     * Single-slash path under /api/easybox/.
     */
    String boxBindZzUserUrl = "https://app.mall.example/api/easybox/boxBindZzUser.json";
    /**
     * Holds the same text as boxSaleListDataUrl, so both constants reach one endpoint and compare
     * equal with equals.
     */
    String saleListDataUrl = "https://app.mall.example/api/easybox/saleListData.json";
    /**
     * Single-slash path under /api/easybox/.
     */
    String zxBoxListUrl = "https://app.mall.example/api/easybox/zxBoxList.json";
    /**
     * Single-slash path under /api/easybox/.
     */
    String switchClerkInfoUrl = "https://app.mall.example/api/easybox/switchClerkInfo.json";
    /**
     * Single-slash path under /api/easybox/.
     */
    String setSellLineUrl = "https://app.mall.example/api/easybox/setSellLine.json";
    /**
     * Single-slash path under /api/easybox/.
     */
    String zxBoxDetailUrl = "https://app.mall.example/api/easybox/zxBoxDetail.json";
    /**
     * Differs from curtainIndexDataUrl only in the /api/easybox/ path.
     */
    String easyboxIndexDataUrl = "https://app.mall.example/api/easybox/indexData.json";
    /**
     * Single-slash path under /api/easybox/.
     */
    String boxBindXgInfoDataUrl = "https://app.mall.example/api/easybox/boxBindXgInfoData.json";
    /**
     * The full variant of easyboxRecordListLiteUrl.
     */
    String easyboxRecordListUrl = "https://app.mall.example/api/easybox/recordList.json";
    /**
     * Single-slash path under /api/easybox/.
     */
    String boxDetailDataUrl = "https://app.mall.example/api/easybox/boxDetailData.json";
    /**
     * Single-slash path under /api/easybox/.
     */
    String easyboxSelectCategoryListUrl = "https://app.mall.example/api/easybox/selectCategoryList.json";
    /**
     * Single-slash path under /api/easybox/.
     */
    String easyboxGoodsListUrl = "https://app.mall.example/api/easybox/goodsList.json";
    /**
     * Single-slash path under /api/easybox/.
     */
    String boxBindXgHisDataUrl = "https://app.mall.example/api/easybox/boxBindXgHisData.json";
    /**
     * Same string as saleListDataUrl. Changing one without the other splits callers across two
     * endpoints.
     */
    String boxSaleListDataUrl = "https://app.mall.example/api/easybox/saleListData.json";
    /**
     * Single-slash path under /api/easybox/.
     */
    String boxGoodsFeeDataUrl = "https://app.mall.example/api/easybox/boxGoodsFeeData.json";
    /**
     * Single-slash path under /api/easybox/.
     */
    String addThOrderUrl = "https://app.mall.example/api/easybox/addThOrder.json";
    /**
     * Single-slash path under /api/easybox/.
     */
    String boxBindXgUrl = "https://app.mall.example/api/easybox/boxBindXg.json";
    /**
     * Single-slash path under /api/easybox/.
     */
    String boxSearchUrl = "https://app.mall.example/api/easybox/boxSearch.json";

    //搜索
    String searchMerchUrl = "https://api-search.mall.example/api/search/searchMerch.json";

    /**
     * More parameter names. As with the block above, only the string text matters to the server.
     */
    String KEY_ME_MI = "me_mi";
    /**
     * "fa_cs" also appears as a parameter of merchAppraiseUrl and saveAppraiseUrl.
     */
    String KEY_FA_CS = "fa_cs";
    String KEY_AD_GC = "ad_gc";
    /**
     * "ap_ty" is the appraisal type parameter in the merchAppraiseUrl notes.
     */
    String KEY_AP_TY = "ap_ty";
    /**
     * The next three keys are single letters joined by an underscore.
     */
    String KEY_O_T = "o_t";
    String KEY_S_T = "s_t";
    String KEY_E_T = "e_t";
    /**
     * "se_fi" carries the "|"-separated picture file names described for saveAppraiseUrl.
     */
    String KEY_SE_FI = "se_fi";
    /**
     * "se_ty" is the shipping method parameter in the newUpdateStateSendTypeUrl notes.
     */
    String KEY_SE_TY = "se_ty";
    String KEY_AD_PO = "ad_po";
    String KEY_CA_CI = "ca_ci";
    String KEY_SE_BRID = "se_brid";
    String KEY_ST_MI = "st_mi";
    String KEY_SE_KW = "se_kw";
    String KEY_ME_PI = "me_pi";
    String KEY_SY_NU = "sy_nu";
    /**
     * "to_ti" is the changed price parameter of saveOrderChangePriceUrl.
     */
    String KEY_TO_TI = "to_ti";
    String KEY_ME_PIS = "me_pis";
    String KEY_OR_NUS = "or_nus";
    String KEY_CO_CI = "co_ci";
    /**
     * This is the plain "token" key; "jpy_token", used in most notes, is a different parameter
     * name.
     */
    String KEY_TOKEN = "token";
    String KEY_GC_ST = "gc_st";
    String KEY_OR_CO = "or_co";
    /**
     * "pm_id" is the group promotion id in delProdStoresCategoryUrl and addProdStoresCategoryUrl.
     */
    String KEY_PM_ID = "pm_id";
    String KEY_SH_FR = "sh_fr";
    String KEY_ME_IS = "me_is";
    String KEY_ZS_CI = "zs_ci";
    /**
     * "ci_pm" takes comma-separated activity ids, going by the changeTopicUrl notes.
     */
    String KEY_CI_PM = "ci_pm";
    /**
     * "ci_pi" is the product id for addMerchToCartUrl and modifyCartNumUrl.
     */
    String KEY_CI_PI = "ci_pi";
    String KEY_CI_CI = "ci_ci";
    String KEY_CI_AD = "ci_ad";
    String KEY_CI_COI = "ci_coi";
    /**
     * "ci_sc" is the spec id parameter of modifyCartNumUrl.
     */
    String KEY_CI_SC = "ci_sc";
    /**
     * "ci_se" is the spec code parameter of addMerchToCartUrl.
     */
    String KEY_CI_SE = "ci_se";
    /**
     * "ci_nu" is the quantity; addMerchToCartUrl notes a default of 1.
     */
    String KEY_CI_NU = "ci_nu";
    String KEY_CI_NA = "ci_na";
    String KEY_CI_PR = "ci_pr";
    String KEY_CI_CID = "ci_cid";
    String KEY_CI_CN = "ci_cn";
    String KEY_CI_ADD = "ci_add";
    String KEY_CI_PNT = "ci_pnt";
    String KEY_CI_PMT = "ci_pmt";
    String KEY_CI_CON = "ci_con";
    String KEY_CI_CO_IM = "ci_co_im";
    String KEY_CI_CP_IM = "ci_cp_im";
    String KEY_CI_CO_IT = "ci_co_it";
    String KEY_CI_RG = "ci_rg";
    String KEY_CI_ORG = "ci_org";
    String KEY_CI_IN = "ci_in";
    String KEY_QU_BO = "qu_bo";
    String KEY_QU_XG = "qu_xg";
    String KEY_SY_TY = "sy_ty";

    /**
     * Built on the search host, the same host as SEARCH_BASE_URL, not on the app host.
     */
    String stallMerchListUrl = "https://api-search.mall.example/api/stalls/stallMerchList.json";

    String KEY_QU_ST = "qu_st";
    String KEY_QU_TY = "qu_ty";
    String KEY_QU_EN = "qu_en";
    String KEY_IT_ID = "it_id";
    /**
     * "ai_ur" is the area id parameter of merchDetailUrl.
     */
    String KEY_AI_UR = "ai_ur";
    String KEY_AI_CO = "ai_co";
    String KEY_AI_ST = "ai_st";
    String KEY_AI_LI = "ai_li";
    /**
     * "ty_pt" is the property combination id in the serialPopupUrl notes.
     */
    String KEY_TY_PT = "ty_pt";
    String KEY_MO_RI = "mo_ri";
    String KEY_MO_TY = "mo_ty";
    String KEY_MO_CO = "mo_co";
    String KEY_MO_PI = "mo_pi";
    String KEY_MO_EI = "mo_ei";
    String KEY_MO_SI = "mo_si";
    /**
     * KEY_CURTAIN_PR_ID below holds the same "pr_id" text, so the two are interchangeable on the
     * wire.
     */
    String KEY_PR_ID = "pr_id";
    String KEY_PR_NU = "pr_nu";
    String KEY_OR_CR = "or_cr";
    String KEY_OR_CM = "or_cm";
    /**
     * "uc_pw" is the new login password parameter in the updatePasswordUrl notes.
     */
    String KEY_UC_PW = "uc_pw";
    String KEY_OP_ID = "op_id";
    String KEY_PA_CO = "pa_co";
    String KEY_PA_TY = "pa_ty";
    String KEY_OU_NO = "ou_no";
    String KEY_TO_FE = "to_fe";
    String KEY_OR_SR = "or_sr";
    String KEY_OR_RM = "or_rm";
    String KEY_OR_GM = "or_gm";
    String KEY_OR_AI = "or_ai";
    String KEY_MO_ST = "mo_st";
    String KEY_OR_RI = "or_ri";
    String KEY_DE_US = "de_us";
    String KEY_DE_TY = "de_ty";
    String KEY_SC_SO = "sc_so";
    String KEY_SC_SM = "sc_sm";
    String KEY_SC_SI = "sc_si";
    String KEY_SC_SS = "sc_ss";
    String KEY_P_T = "p_t";
    String KEY_CU_CR = "cu_cr";
    /**
     * This key and the next two match the city and region parameters listed for
     * newUpdateStateSendTypeUrl.
     */
    String KEY_SE_CITY = "se_city";
    String KEY_SE_AC = "se_ac";
    String KEY_SE_PROV = "se_prov";
    String KEY_GS_AI = "gs_ai";
    String KEY_ZS_AI = "zs_ai";
    String KEY_GS_CI = "gs_ci";
    String KEY_GS_SO = "gs_so";
    String KEY_P_ET = "p_et";
    String KEY_P_ST = "p_st";
    /**
     * PARAM_ID further down holds the same "id" text.
     */
    String KEY_ID = "id";
    /**
     * PARAM_PAGE holds the same "page" text.
     */
    String KEY_PAGE = "page";
    /**
     * PARAM_PATH holds the same "path" text.
     */
    String KEY_PATH = "path";
    /**
     * PARAM_PAGE_SIZE holds the same "pageSize" text.
     */
    String KEY_PAGE_SIZE = "pageSize";

    /**
     * Search host, like stallMerchListUrl.
     */
    String stallSearchMerchListUrl = "https://api-search.mall.example/api/stalls/stallSearchMerchList.json";

    String KEY_BO_KE = "bo_ke";
    String KEY_BO_CI = "bo_ci";
    String KEY_BO_SO = "bo_so";
    /**
     * BOX_TYPE_ONE and BOX_TYPE_TWO are ints, unlike the String flags above. They are compared by
     * value, with 1 and 2 as the two box types.
     */
    int BOX_TYPE_ONE = 1;
    /**
     * Second of the two int box types; see BOX_TYPE_ONE.
     */
    int BOX_TYPE_TWO = 2;
    /**
     * "bo_ty" is the parameter name that likely carries a BOX_TYPE_ value, going by the names.
     */
    String KEY_BO_TY = "bo_ty";
    String KEY_SY_KW = "sy_kw";
    String KEY_GR_NM = "gr_nm";
    /**
     * Same text as KEY_PAGE, so either constant produces the same request parameter.
     */
    String PARAM_PAGE = "page";
    /**
     * "size" differs from "pageSize" in PARAM_PAGE_SIZE; the two are separate parameters.
     */
    String PARAM_SIZE = "size";
    /**
     * Same text as KEY_PAGE_SIZE.
     */
    String PARAM_PAGE_SIZE = "pageSize";
    /**
     * Same text as KEY_PATH.
     */
    String PARAM_PATH = "path";
    String PARAM_HREF_URL = "hrefUrl";
    /**
     * Same text as KEY_ID.
     */
    String PARAM_ID = "id";
    String KEY_MT_SI = "mt_si";
    String KEY_PL_TI = "pl_ti";
    String KEY_IS_NEW_CMS = "is_new_cms";
    String KEY_TP_TI = "tp_ti";
    String KEY_PRIZE_ID = "prizeId";
    String KEY_CU_JH = "cu_jh";
    /**
     * "sc_tn" is lower case, while the saveSaleConfigTotalNumUrl notes spell the parameter
     * "sc_tN". The server gets exactly this lower-case text.
     */
    String KEY_SC_TN = "sc_tn";
    /**
     * Lower case "sc_ta", unlike "sc_tA" in the saveSaleConfigTotalAmountUrl notes.
     */
    String KEY_SC_TA = "sc_ta";
    /**
     * Lower case "sc_npd", unlike "sc_nPD" in the saveSaleConfigNewProdDaysUrl notes.
     */
    String KEY_SC_NPD = "sc_npd";
    String KEY_EX_AM = "ex_am";
    String KEY_CC_OC = "cc_oc";
    String KEY_FP_ID = "fp_id";
    /**
     * "po_cm" is the redemption code parameter of propOrderStatusUrl.
     */
    String KEY_PO_CM = "po_cm";
    String KEY_OR_PT = "or_pt";
    String KEY_OR_RE = "or_re";
    String KEY_SE_LE = "se_le";
    String KEY_PA_KM = "pa_km";
    String KEY_ST_ME = "st_me";
    String KEY_ST_PA = "st_pa";
    String KEY_ST_QT = "st_qt";
    String KEY_NT_ID = "nt_id";
    String KEY_NT_CO = "nt_co";
    String KEY_NT_CT = "nt_ct";
    String KEY_NT_NT = "nt_nt";
    String KEY_NT_TI = "nt_ti";
    String KEY_ST_CI = "st_ci";
    String KEY_ST_BC = "st_bc";
    String KEY_ST_PI = "st_pi";
    String KEY_ST_CM = "st_cm";
    String KEY_ST_PN = "st_pn";
    String KEY_MS_FG = "ms_fg";
    String KEY_SI_SE = "si_se";
    String KEY_CL_RI = "cl_ri";
    String KEY_CL_UR = "cl_ur";
    String KEY_ST_ST = "st_st";
    String KEY_CL_TE = "cl_te";
    String KEY_CL_ST = "cl_st";
    String KEY_ST_DO = "st_do";

    /**
     * Search host, like the other stall search URLs.
     */
    String findStallListUrl = "https://api-search.mall.example/api/stalls/findStallList.json";

    String KEY_AD_DT = "ad_dt";
    String KEY_SP_TY = "sp_ty";
    String KEY_DE_FO = "de_fo";
    /**
     * These camelCase keys are not among the parameters listed for the curtain endpoints. Going by
     * their names, they more likely serve as bundle or extra keys.
     */
    String KEY_CURTAIN_BEAN = "curtainBean";
    String KEY_STYLE_DETAIL_BEAN = "styleDetailBean";
    String KEY_IS_SL = "is_sl";
    String KEY_SL_TP = "sl_tp";
    String KEY_CT_PG = "ct_pg";
    String KEY_OR_ST = "or_st";
    /**
     * "pg_sz" is the page size in the list notes; PAGE_SIZE_DEFAULT gives 10.
     */
    String KEY_PG_SZ = "pg_sz";
    String KEY_OR_OK = "or_ok";
    String KEY_UC_TY = "uc_ty";
    String KEY_UC_SO = "uc_so";
    String KEY_UC_TI = "uc_ti";
    String KEY_CO_CC = "co_cc";
    String KEY_CO_UT = "co_ut";
    String KEY_CO_VT = "co_vt";
    String KEY_OR_ID = "or_id";
    String KEY_TP_GF = "tp_gf";
    /**
     * Another snake_case name unlike the two-letter request keys.
     */
    String KEY_MERCH_DETAIL_BEAN = "merch_detail_bean";
    String KEY_MA_OI = "ma_oi";
    String KEY_MA_OC = "ma_oc";
    String KEY_MA_SO = "ma_so";
    String KEY_MA_TP = "ma_tp";
    String KEY_MA_TI = "ma_ti";
    String KEY_TO_ID = "to_id";
    String KEY_P_I = "p_i";
    String KEY_P_J = "p_j";
    String KEY_CR_ID = "cr_id";
    String KEY_AD_PC = "ad_pc";
    String KEY_CD_ID = "cd_id";
    /**
     * KEY_CURTAIN_CO_ID holds the same "co_id" text.
     */
    String KEY_CO_ID = "co_id";
    String KEY_CR_HI = "cr_hi";
    String KEY_CR_WH = "cr_wh";
    String KEY_CS_ID = "cs_id";
    String KEY_DL_ID = "dl_id";
    String KEY_GL_ID = "gl_id";
    String KEY_HD_HI = "hd_hi";
    String KEY_HD_WH = "hd_wh";
    String KEY_HG_ID = "hg_id";
    String KEY_HS_ID = "hs_id";
    String KEY_RQ_ST = "rq_st";
    String KEY_RQ_TM = "rq_tm";
    String KEY_SP_ID = "sp_id";
    String KEY_MC_ID = "mc_id";
    String KEY_TL_MY = "tl_my";
    String KEY_PO_ID = "po_id";
    /**
     * Same "pr_id" text as KEY_PR_ID.
     */
    String KEY_CURTAIN_PR_ID = "pr_id";
    String KEY_CI_ID = "ci_id";
    String KEY_CN_ID = "cn_id";
    /**
     * Same "co_id" text as KEY_CO_ID.
     */
    String KEY_CURTAIN_CO_ID = "co_id";
    String KEY_GR_PH = "gr_ph";

    /**
     * Search host.
     */
    String hotKeysUrl = "https://api-search.mall.example/api/search/getHotKeys.json";

    String KEY_BS_ID = "bs_id";
    String KEY_RE_DA = "re_da";
    String KEY_RE_ID = "re_id";
    String KEY_RM_ID = "rm_id";
    String KEY_RE_ST = "re_st";
    String KEY_WA_TI = "wa_ti";
    String KEY_RE_ET = "re_et";
    String KEY_SY_SI = "sy_si";
    String KEY_SY_PA = "sy_pa";
    String KEY_BO_GG = "bo_gg";
    String KEY_BO_BU = "bo_bu";
    String KEY_SY_UI = "sy_ui";
    String KEY_SY_UM = "sy_um";
    String KEY_SY_MC = "sy_mc";
    String KEY_SY_LO = "sy_lo";
    String KEY_SY_LA = "sy_la";
    String KEY_SY_OV = "sy_ov";
    String KEY_SY_MM = "sy_mm";
    String KEY_SY_DN = "sy_dn";
    String KEY_MO_NA = "mo_na";
    String KEY_SY_NW = "sy_nw";
    String KEY_SY_AN = "sy_an";
    String KEY_SY_AV = "sy_av";
    String KEY_SY_HV = "sy_hv";
    String KEY_OR_OS = "or_os";
    String KEY_TP_ID = "tp_id";
    /**
     * "pi_id" is the product id in merchDetailUrl and serialPopupUrl.
     */
    String KEY_PI_ID = "pi_id";
    String KEY_MA_PI = "ma_pi";
    String KEY_UC_TO = "uc_to";
    String KEY_SE_TI = "se_ti";
    String KEY_ME_ID = "me_id";
    String KEY_ZZ_OR = "zz_or";
    String KEY_OR_OC = "or_oc";
    String KEY_OR_OI = "or_oi";
    String KEY_IS_H5 = "is_h5";
    /**
     * "ti_de" is the status type for selectSellerOrderUrl and curtainOrderListUrl.
     */
    String KEY_TI_DE = "ti_de";
    /**
     * "ti_sw" picks the order list type in the orderListUrl and refundListUrl notes.
     */
    String KEY_TI_SW = "ti_sw";
    String KEY_CL_NA = "cl_na";
    String KEY_ST_SI = "st_si";
    String KEY_CL_YZ = "cl_yz";
    /**
     * "pg_cu" is the current page number used across the list endpoints.
     */
    String KEY_PG_CU = "pg_cu";
    String KEY_OR_BD = "or_bd";
    String KEY_OR_OSLIST = "or_oslist";
    String KEY_RC_ST = "rc_st";
    String KEY_CI_BU = "ci_bu";
    String KEY_CI_FU = "ci_fu";
    String KEY_CI_UI = "ci_ui";
    String KEY_BS_IDS = "bs_ids";
    String KEY_AP_DA = "ap_da";
    String KEY_TO_MY = "to_my";
    String KEY_AP_AM = "ap_am";
    String KEY_RD_ID = "rd_id";

    /**
     * Search host.
     */
    String autoCompleteInfoUrl = "https://api-search.mall.example/api/search/getAutoCompleteInfo.json";

    String KEY_SC_ID = "sc_id";
    String KEY_C_N = "c_n";
    String KEY_STATUS = "status";
    String KEY_OR_MO = "or_mo";
    String KEY_OR_MY = "or_my";
    String KEY_TP_HIU = "tp_hiu";
    String KEY_TP_II = "tp_ii";
    String KEY_TP_N = "tp_n";
    String KEY_TP_S = "tp_s";
    String KEY_AC_NO = "ac_no";
    String KEY_CR_TY = "cr_ty";
    String KEY_GA_ID = "ga_id";
    String KEY_SA_CO = "sa_co";
    String KEY_UC_IC = "uc_ic";
    String KEY_UC_MB = "uc_mb";
    String KEY_VA_DA = "va_da";
    String KEY_UC_NU = "uc_nu";
    String KEY_SM_CD = "sm_cd";
    String KEY_UN_CD = "un_cd";
    String KEY_GT_WI = "gt_wi";
    String KEY_BC_KD = "bc_kd";
    String KEY_OD_CO = "od_co";
    String KEY_TD_MO = "td_mo";
    String KEY_BU_NO = "bu_no";
    String KEY_SM_CO = "sm_co";
    String KEY_BA_CO = "ba_co";
    String KEY_PR_SL = "pr_sl";
    String KEY_PR_PI = "pr_pi";
    String KEY_CI_CII = "ci_cii";
    String KEY_AR_ARI = "ar_ari";
    String KEY_SI_OS = "si_os";
    String KEY_PM_TP = "pm_tp";
    String KEY_PM_IS = "pm_is";
    String KEY_ORDER_OPERATE_STATUS = "orderOperateStatus";
    String KEY_ORDER_ID = "orderId";
    String KEY_OPERATION_CONTENT = "operationContent";
    String KEY_OPINION = "opinion";
    String KEY_PROOF_PIC = "proof_pic";
    String KEY_CI_IT = "ci_it";
    String KEY_CI_SR = "ci_sr";
    String KEY_SERVICE_TYPE = "service_type";
    String KEY_IM_FI = "im_fi";
    String KEY_T = "t";
    /**
     * This key and the next four match the submitOrderProcessUrl parameters pc_ci, pc_op, ac_ci,
     * pc_tp and co_li.
     */
    String KEY_PC_CI = "pc_ci";
    String KEY_PC_OP = "pc_op";
    String KEY_AC_CI = "ac_ci";
    String KEY_PC_TP = "pc_tp";
    String KEY_CO_LI = "co_li";
    String KEY_CO_MO = "co_mo";
    String KEY_CO_TY = "co_ty";
    /**
     * "is_us" is the 1/0 flag in the submitOrderProcessUrl notes.
     */
    String KEY_IS_US = "is_us";
    String KEY_ST_ID = "st_id";

    /**
     * Search host.
     */
    String searchWithRecommendUrl = "https://api-search.mall.example/api/search/searchWithRecommend.json";

    String KEY_ZZ_ID = "zz_id";
    String KEY_FU_PA = "fu_pa";
    String KEY_US_AC = "us_ac";
    String KEY_US_MO = "us_mo";
    /**
     * "us_na" is the user account parameter of payStallUrl.
     */
    String KEY_US_NA = "us_na";
    String KEY_US_BU = "us_bu";
    String KEY_US_RO = "us_ro";
    String KEY_XG_ID = "xg_id";
    String KEY_UC_LW = "uc_lw";
    String KEY_NE_DZ = "ne_dz";
    String KEY_PR_IN = "pr_in";
    String KEY_PL_ID = "pl_id";
    String KEY_CC_RS = "cc_rs";
    String KEY_OR_VS = "or_vs";
    String KEY_PR_DESC = "pr_desc";
    String KEY_PR_MY = "pr_my";
    String KEY_FS_TM = "fs_tm";
    String KEY_PR_PIC = "pr_pic";
    String KEY_LIST_TYPE = "listType";
    String KEY_GIFT_IDS = "gift_ids";
    String KEY_OR_TPS = "or_tps";
    String KEY_COLUMN_ID = "columnId";
    String KEY_CA_TYPE = "ca_type";
    String KEY_CAN_USE = "can_use";
    String KEY_START_NUM = "start_num";
    String KEY_P_CATEGORY_ID = "pCategoryId";
    String KEY_C_T = "c_t";
    String KEY_ROWS = "rows";
    String KEY_SORT = "sort";
    String KEY_DIR = "dir";
    String KEY_PHONE = "phone";
    String KEY_A_ID = "a_id";
    String KEY_ACCOUNT_ID = "accountId";
    String KEY_ADDRESS = "address";
    String KEY_BIRTHDAY = "birthday";
    String KEY_COMPANY = "company";
    String KEY_CUSTOMER_TYPE = "customerType";
    String KEY_NICK_NAME = "nickName";
    String KEY_SEX = "sex";
    String KEY_AP_ID = "ap_id";
    String KEY_AP_RE = "ap_re";
    String KEY_AP_RC = "ap_rc";
    String KEY_UC_PD = "uc_pd";
    String KEY_UC_OPD = "uc_opd";
    String KEY_BO_TA = "bo_ta";
    String KEY_BO_ID = "bo_id";
    String KEY_BO_CO = "bo_co";
    String KEY_OP_TY = "op_ty";
    String KEY_QR_SO = "qr_so";
    String KEY_QR_KE = "qr_ke";
    String KEY_QR_XL = "qr_xl";
    String KEY_ZZ_FU = "zz_fu";

    /**
     * Search host.
     */
    String searchMerchListUrl = "https://api-search.mall.example/api/search/merchList.json";

    /**
     * This endpoint and the constants below it share the /api/mallbt/ path.
     */
    String interestRecordListUrl = "https://app.mall.example/api/mallbt/getInterestRecordList.json";
    //	<!-- 新增 申请额度 -->
    String addDateApplyRecordUrl = "https://app.mall.example/api/mallbt/addDateApplyRecord.json";
    //	<!-- 新增 已开货数 -->
    String addMoneyApplyRecordUrl = "https://app.mall.example/api/mallbt/addMoneyApplyRecord.json";
    //	<!-- 申请和发货记录列表 -->
    String applyRecordListUrl = "https://app.mall.example/api/mallbt/getApplyRecordList.json";
    //	<!-- 申请和发货记录详情 -->
    String applyRecordInfoUrl = "https://app.mall.example/api/mallbt/getApplyRecordInfo.json";
    //	<!-- 申请或者解冻资质 -->
    String applyCreditUrl = "https://app.mall.example/api/mallbt/applyCredit.json.json";
//	<!-- 查询当前解冻资质唯一接口 -->
    String findApplyCreditUrl = "https://app.mall.example/api/mallbt/findApplyCredit.json";
    /**
     * This key and the next two use the same "mt_" prefix as KEY_MT_SI.
     */
    String KEY_MT_PD = "mt_pd";
    String KEY_MT_RD = "mt_rd";
    String KEY_MT_CD = "mt_cd";
    /**
     * Result code kept as a String, so callers compare it with equals against the returned code
     * text.
     */
    String CODE_91012 = "91012";
    /**
     * Another String result code, compared by equals like CODE_91012.
     */
    String CODE_11001 = "11001";

    //    <!-- 直播--详情 -->
    String liveDetailUrl = "https://app.mall.example/api/zb/mallLiveDetail";
//    <!-- 直播--redis数据 -->
    String liveRedisDataUrl = "https://app.mall.example/api/zb/mallGetRedisData";
    //    <!-- 直播--分享图片 -->
    String liveShareImageUrl = "https://app.mall.example/api/zb/mallGetShareImage";
    /**
     * 获取直播信息liveID
     */
    String KEY_LIVE_ID = "liveId";
    /**
     * Same "pCategoryId" text as KEY_P_CATEGORY_ID.
     */
    String KEY_NEWS_P_CATEGORY_ID = "pCategoryId";
    /**
     * "categoryId" pairs with the key above for newsByPCategoryIdAndCategoryIdUrl, going by the
     * name.
     */
    String KEY_CATEGORY_ID = "categoryId";


    /**
     * 店员权限查看
     * Required参数: clerk_id
     */
    String rightListUrl = "https://app.mall.example/api/storemember/rightList.json";
    /**
     * 验证码PLUS
     * Required参数: validateCodeCookie
     */
    String clerkCheckUrl = "https://app.mall.example/api/storemember/clerkCheck.json";

    /** 	说明	查询用户权限信息
     * String ID ={"clerk_id":"","right_id":""}
     */
    String clerkRightSetAltUrl = "https://app.mall.example/api/storemember/clerkRightSet.json";
    /**
     *  用户查询
     * clerk_id
     *
     */
    String clerkDetailAltUrl = "https://app.mall.example/api/storemember/clerkDetail.json";
    /**
     *  查询用户信息
     * jpy_token
     */
    String  userBaseInfoAltUrl = "https://app.mall.example/api/user/getUserBaseInfo.json";
    /**
     * 说明	获取店铺信息
     * Required参数: sy_id                   String    店铺ID
     */
    String  stallsInfoAltUrl = "https://app.mall.example/api/stalls/stallsInfo.json";
    /**
     * 说明	创建店员申请
     * String clerk_name   店员姓名
     * String clerk_phone  手机号码
     * String stall_id     店铺
     */
    String  addClerkAltUrl = "https://app.mall.example/api/storemember/addClerk.json";

    /**
     * 说明	获取验证码
     * Required参数: phone                   String    店铺ID
     */
    String  getValidateCodeUrl = "https://app.mall.example/api/storemember/getValidateCode.json";

//商品管理接口

    //查询商品管理列表
//    jpy_token：	String	用户授权token
//    or_na	String	订单信息（如商品名称），
//    ti_ty：	Integer	商品路由类型（标签）   0所有商品列表 1质检商品列表 5活动参加中商品列表 首次需传空，默认查所有
//    or_si：	Integer	排序类型:权重值,价格,销量,库存时间  默认根据权重值desc排序
//    or_sc：	Integer	排序规则: 降序, 升序,  默认降序
    // prtype, typeprice, salesvolume, timeofstock,
    String queryProductListByStatusAndSortUrl = "https://app.mall.example//api/merchandise/queryProductListByStatusAndSort.json";



    //商品删除
//    jpy_token: 	String 	用户授权token
//    pi_id	参数	String	删除的字符串逗号分隔；
    String deleteProductUrl = "https://app.mall.example/api/merchandise/deleteProduct.json";

    //商品上架/下架
//    jpy_token: 	String 	用户授权token
//    ty_de	        参数	Integer	上架/下架: 1为上架，0为下架
//     pi_id	        参数	String	删除的字符串逗号分隔；
    String productOnSaleOrOffSaleUrl = "https://app.mall.example/api/merchandise/productOnSaleOrOffSale.json";


    //查看并发起活动商品下架
//    jpy_token: 	String 	用户授权token
    String offSaleProdOnActivityUrl = "https://app.mall.example/api/merchandise/offSaleProdOnActivity.json";

    /**
     * The text differs from queryProductListByStatusAndSortUrl, which has a doubled slash after
     * the host. The two strings do not compare equal.
     */
    String queryProductListByStatusAndSortAltUrl = "https://app.mall.example/api/merchandise/queryProductListByStatusAndSort.json";
//    token: 	String 	用户授权token
//    su_id	参数	String
//    mc_id	参数	long
    String queryProductPriceAndStockUrl = "https://app.mall.example/api/productManager/queryProductPriceAndStock.json";

//  排序规则价格 库存 接口
//    token: 	String 	用户授权token
//    st_is	参数	String	渠道开放ID
//    pr_sl	参数	Double	商品售价
    String queryProductListByNameUrl = "https://app.mall.example/api/merchandise/queryProductListByName.json";

//    商品渠道价格调整
//    token: 	String 	用户授权token
//    st_is	参数	String	渠道开放ID
//    pr_sl	参数	Double	商品售价
    String  updateProductPriceAndStockUrl = "https://app.mall.example/api/productManager/updateProductPriceAndStock.json";

    //我的额度与历史额度
    String userCreditInfoUrl = "https://app.mall.example/api/mallbt/userCreditInfo.json.json";
    //    还款记录
    String payBackBillRecordListUrl = "https://app.mall.example/api/mallbt/getPayBackBillRecordList.json";
    //    账单记录
    String billRecordListUrl = "https://app.mall.example/api/mallbt/getBillRecordList.json";

    /**
     * Sits beside applyCreditUrl under /api/mallbt/ and is a distinct endpoint.
     */
    String saveApplyCreditUrl = "https://app.mall.example/api/mallbt/saveApplyCredit.json";

    /**
     * Cancelling counterpart to saveApplyCreditUrl.
     */
    String cancelApplyCreditUrl= "https://app.mall.example/api/mallbt/cancelApplyCredit.json";
    /**
     * Same string as findApplyCreditUrl.
     */
    String findApplyCreditAltUrl = "https://app.mall.example/api/mallbt/findApplyCredit.json";

    /**
     * Shares the /api/mallbt/ path with the bill record endpoints.
     */
    String payBackBillUrl = "https://app.mall.example/api/mallbt/payBackBill.json";

    /**
     * Detail counterpart of billRecordListUrl.
     */
    String billRecordInfoUrl = "https://app.mall.example/api/mallbt/getBillRecordInfo.json";
    /**
     * A URL constant named in upper case like the base URLs, but it points at a full search
     * endpoint path.
     */
    String SEARCH_SALE_PRODUCT_URL = "https://api-search.mall.example/api/stalls/searchsSallProduct.json";
    /**
     * Search host.
     */
    String searchCouponMerchsUrl = "https://api-search.mall.example/api/search/searchCouponMerchs.json";

    /**
     * 获取可用优惠卷店铺列表
     */
    String mayGetStoreCouponListUrl = "https://app.mall.example//api/coupon/mayGetStoreCouponList.json";
    /**
     * 获取商家产品列表
     */
    String viewStallsProdsUrl = "https://app.mall.example/api/state/viewStallsProds.json";
    /**
     * Under /api/state/, the same path as createStallsStateUrl and viewStallsProdsUrl.
     */
    String updateStallsStateMoneyUrl = "https://app.mall.example/api/state/updateStallsStateMoney.json";
//参数：jpy_token                  String        用户登入成功返回的token
//参数：st_id                  String        商品发布id
//参数：st_sr                  String          发布类型(参考)
    String createStallsStateUrl = "https://app.mall.example/api/state/createStallsState.json";
    /**
     * 新版广告列表接口
     */
    String advertiseListByGroupCodeUrl = "https://app.mall.example/api/mobileAd/getAdvertiseListByGroupCode.json";

    //<!-- 新用户登录前的版本控制 -->
    String versionInfoUrl = "https://app.mall.example/api/version/versionInfo.json";
    /**
     * 首页底部数据
     */
    String  bottomNavigationUrl = "https://app.mall.example/api/newIndex/bottomNavigation.json";
    /**
     * 发现首页新闻
     */
    String  newsUrl = "https://app.mall.example/api/news/getNews.json";
    /**
     * 精品优选专场列表
     */
    String jpyTopicUrl = "https://app.mall.example/api/index/jpyTopic.json";
}

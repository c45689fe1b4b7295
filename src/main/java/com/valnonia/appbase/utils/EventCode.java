/*
 * Collects the int codes, plus the string key TYPE, that tag events between screens: address
 * edits, inquiry and capture results, followed items, contacts, orders, bills, coupons, assistant
 * navigation and login or register callbacks. Codes are grouped by thousands per feature, but not
 * kept unique.
 */
package com.valnonia.appbase.utils;

/**
 * Interface fields are implicitly public static final, so any class implementing EventCode can use
 * these codes unqualified.
 */
public interface EventCode {

	//==================编辑收货地址  start=====================================//
	public static final String TYPE = "type";
	/**
	 * Several values name two constants: 1003 for address update and order address, and 2001, 2002
	 * and 3001 likewise, so a switch can hold only one of each pair and equal codes cannot be told
	 * apart by value.
	 */
	public static final int TYPE_ADDRESS_MODIFY = 1001;
	//==================编辑收货地址  end=====================================//

	//==================删除收货地址  start=====================================//
	public static final int TYPE_ADDRESS_DEL = 1002;
	//==================删除收货地址  end=====================================//

	//==================更新收货地址  start=====================================//
	public static final int TYPE_ADDRESS_UPDATE = 1003;
	//==================更新收货地址  end=====================================//

	//==================更新订单收获地址  start=====================================//
	public static final int UPDATA_ORDER_ADDRESS = 1003;
	//==================更新订单收获地址  end=====================================//


	//**********************询价单start***************************//
	/**
	 * 抓一抓提交成功
	 */
	public static final int INQUIRY_COMMIT_SUCCESS = 2001;

	/**
	 * 从询价列表页面返回
	 */
	public static final int FROM_INQUIRY_LIST_BACK = 2002;

	/**
	 * 拍照结果
	 */
	public static final int TYPE_CAPTURE_RESULT = 2001;

	/**
	 * 拍手结果
	 */
	public static final int TYPE_CAPTURE_HANDS_RESULT = 2002;

	/**
	 * 从我关注页面返回
	 */
	public static final int TYPE_CARE_BACK = 2004;

	/**
	 * 我关注页面刷新
	 */
	public static final int TYPE_CARE_REFRESH = 2003;

	/**
	 * 添加联系人
	 */
	public static final int TYPE_ADD_CONTACTS = 2005;

	/**
	 * 首页
	 */
	public static final int TYPE_HOMEPAGE = 2006;

	/**
	 * 创建订单成功
	 */
	public static final int TYPE_CREATE_ORDER_SUC = 2007;
	//***********************询价单end***************************//

	//================帐单列表 start=================================//
	/**
	 * 帐单列表
	 */
	public static final int TYPE_BILLLIST = 3001;


	//================帐单列表 end =================================//

	/**
	 * 优惠券结果
	 */
	public static final int TYPE_COUPON_RESULT = 3001;

	/**========================订单详情 start ===============================**/
	public static final int TYPE_ORDER_DETAILS = 2008;
	/**========================订单详情  end ==============================**/

	/**=========================小助手相关id ====================================**/
	public static final int BACK_FROM_STOREINFO = 3002;//从店铺信息页面返回
	/**
	 * Codes 3002 and 3003 form the assistant group, after 3001 from bills and coupons.
	 */
	public static final int EVENT_BUSINESS_ASSISTANT = 3003;//跳转到商家小助手详情页
	/**=========================小助手相关id====================================**/

	/**================== 注册相关 start==========================**/
	public static final int TYPE_USERLOGIN_CALLBACK = 4001;
	/**
	 * Registration follows login at 4002; these two are the only 4000-range codes here.
	 */
	public static final int TYPE_USERREGISTER = 4002;
	/**================== 注册相关 end==========================**/
}

package com.valnonia.core.contract;

/**
 * Business assistant operations: authentication, settlement, store editing and sales reports.
 */
public interface BusinessApi {

	/**
	 * 获取用户主营业务信息
	 */
	void getMainBussData();
	/**
	 * SettlementApi also declares this signature, so one class can implement both interfaces.
	 */
	void getALLAuthState(String userId);
	/**
	 * Reads the data that saveCompAuthData submits.
	 */
	void getCompAuthInfo(String userId);
	/**
	 * Reads the data that saveUserAuthData submits.
	 */
	void getUserAuthInfo(String userId);
	/**
	 * Returns the markets of one city.
	 */
	void getMarketPos(String cityId);
	/**
	 * Returns the dates used as titles for the sales review.
	 */
	void getSaleReviewTitleDate(String userId);
	/**
	 * UserApi declares the same signature.
	 */
	void getUserInfo(String userId);
	/**
	 * Sales broken down by category between startDate and endDate.
	 */
	void salesAnalysisCategory(String userId, String startDate, String endDate, int type);
	/**
	 * Same inputs as the category breakdown, but grouped by date.
	 */
	void salesAnalysisDate(String userId, String startDate, String endDate, int type);
	/**
	 * Image lists and business ids are passed as single Strings, not as collections.
	 */
	void saveStoreDetailData(String cityId, String provinceId, String storeSource, String userId, String stallPic, String stallName,
							 String businessId, String businessDetail, String businessTypeId, String mobile, String marketId,
							 String stallPosition, String slogan);
	/**
	 * Company authentication: company name, legal representative, ID card and licence images.
	 */
	void saveCompAuthData(String companyName, String legalPersonName, String legalPersonIdNo, String idCardFrontImage, String idCardBackImage,String licenseImage, String userId);
	/**
	 * Personal authentication with the front and back images of the ID card.
	 */
	void saveUserAuthData(String realName, String idCardNo, String idCardFrontImage, String idCardBackImage, String userImage, String userId);
	/**
	 * The two booleans come before userId, unlike the other methods.
	 */
	void saveSettleAuthInfo(boolean isArgee,boolean isExam,String userId, String applicant, String cardNo, String bankName,
							String bankNo, String reservedPhone, String bankCodeProv, String bankCode,
							String bankCodes, String mintName,String MID,String Remarks);

	/**
	 * Returns stall information for the user.
	 */
	void getStallInfoData(String userId);

	/**
	 * Returns the counts used for the income comparison.
	 */
	void getAllCount(String userId);//收入统计个数比较

	/**
	 * Sales scope report between startTime and endTime.
	 */
	void getSalesScopeReport(String userId, String startTime, String endTime);
	/**
	 * The overload below takes a start and an end time instead of one date.
	 */
	void getSaleReviewItem(String userId, String month);
	/**
	 * Same as above, for the range from startTime to endTime.
	 */
	void getSaleReviewItem(String userId, String startTime, String endTime);
	/**
	 * dayOffset sets the period, sortBy the ranking and searchType the kind of list.
	 */
	void merchantDeadSales(String userId, String dayOffset, String sortBy, int searchType);
	/**
	 * Returns the dates that have price reports.
	 */
	void getPriceReportDate(String userId);
	/**
	 * Returns the payment link for a store user.
	 */
	void getPayStallUrl(String userId, String storesUserId);

	//从表单提交订单
	void commitStateCreateOrder(String orderKey, String remark, String type);

	//获取临时订单信息
	void getBusinessAssistantInfo(String userId);
	/**
	 * Creates a temporary order for a store with the amount in orderMoney.
	 */
	void geTempOrderPay(String userId, String storeId, String orderMoney);
	/**
	 * Checks whether a paid order qualifies for the lottery.
	 */
	void getPayLotteryQualifications(String userId, String orderId);

	/**
	 * Reads the data that saveSettleAuthInfo writes.
	 */
	void getSettleAuthInfo(String userId);

	/**
	 * Pages through the store's product list.
	 */
	void getStoreProList(String storeId, String pageIndex, String pageSize);

	/**
	 * Returns the details of one store.
	 */
	void getStoreInfo(String userId, String storeId);

	/**
	 * Returns what this member is allowed to do in the store.
	 */
	void getStoreMemberPermission(String userId, String storeId);

	/**
	 * Sales by product name, paged with int page and pageSize.
	 */
	void salesAnalysisProductName(String userId, String startDate, String endDate, int type, int page, int pageSize);

	/**
	 * orderMoney is passed as a String.
	 */
	void modifyPayMoney(String userId, String orderNo, String orderMoney);

	/**
	 * BuyNowApi declares the same signature.
	 */
	void modifyPayType(String userId, String orderId, int type);

	/**
	 * Submits a license code with no user id.
	 */
	void submitLicenseCode(String code);

	//商家详情可编辑内容
	void saveStoreEditDetailData(String cityId, String provinceId, String storeSource, String userId,
								 String stallPic, String stallName, String businessId,
								 String businessDetail, String businessTypeId, String mobile,
								 String stallId, String marketId, String stallPosition, String slogan);
}

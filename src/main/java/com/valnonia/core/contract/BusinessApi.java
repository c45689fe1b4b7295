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
	 * Returns the user's market position.
	 */
	void getMarketPos(String userId);
	/**
	 * Returns the dates used as titles for the sales review.
	 */
	void getSaleReviewTitleDate(String userId);
	/**
	 * UserApi declares the same signature.
	 */
	void getUserInfo(String userId);
	/**
	 * Sales broken down by category; dateType sets how dateRange is read.
	 */
	void salesAnalysisCategory(String userId, String storeId, String dateRange, int dateType);
	/**
	 * Same inputs as the category breakdown, but grouped by date.
	 */
	void salesAnalysisDate(String userId, String storeId, String dateRange, int dateType);
	/**
	 * Image lists and business ids are passed as single Strings, not as collections.
	 */
	void saveStoreDetailData(String userId, String storeId, String name, String address, String phone, String introduction,
							 String logoUrls, String bannerUrls, String provinceId, String cityId, String districtId,
							 String businessIds, String slogan);
	/**
	 * Company authentication: ID card, legal representative and attorney images.
	 */
	void saveCompAuthData(String userId, String idCardName, String idCardNo, String idCardImages, String legalIdCardImags,String phone, String attorneyImages);
	/**
	 * Personal authentication with the front and back images of the ID card.
	 */
	void saveUserAuthData(String userId, String realName, String idCardNo, String idCardFrontImage, String idCardBackImage, String phone);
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
	 * Sales scope report for one store user and one month.
	 */
	void getSalesScopeReport(String userId, String storesUserId, String month);
	/**
	 * The overload below also filters by order status.
	 */
	void getSaleReviewItem(String userId, String month);
	/**
	 * Same as above, limited to one order status.
	 */
	void getSaleReviewItem(String userId, String month, String orderStatus);
	/**
	 * pageMarker is used for paging.
	 */
	void merchantDeadSales(String userId, String month, String orderStatus, int pageMarker);
	/**
	 * Returns the dates that have price reports.
	 */
	void getPriceReportDate(String userId);
	/**
	 * Returns the payment link for a store user.
	 */
	void getPayStallUrl(String userId, String storesUserId);

	//从表单提交订单
	void commitStateCreateOrder(String userId, String orderNo, String type);

	//获取临时订单信息
	void getBusinessAssistantInfo(String scanCode);
	/**
	 * Pays a temporary order; type has the same role as in commitStateCreateOrder.
	 */
	void geTempOrderPay(String userId, String orderNo, String type);
	/**
	 * Checks whether a payment in this store qualifies for the lottery.
	 */
	void getPayLotteryQualifications(String userId, String storeId);

	/**
	 * Reads the data that saveSettleAuthInfo writes.
	 */
	void getSettleAuthInfo(String userId);

	/**
	 * merchName filters the store's product list.
	 */
	void getStoreProList(String userId, String storeId, String merchName);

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
	void salesAnalysisProductName(String userId, String storeHrid, String dateRange, int type, int page, int pageSize);

	/**
	 * discountMoney is passed as a String.
	 */
	void modifyPayMoney(String userId, String orderNo, String discountMoney);

	/**
	 * BuyNowApi declares the same signature.
	 */
	void modifyPayType(String userId, String orderId, int type);

	/**
	 * Submits a license code with no user id.
	 */
	void submitLicenseCode(String code);

	//商家详情可编辑内容
	void saveStoreEditDetailData(String userId, String storeId, String bannerUrl, String logoUrl,
								 String storeName, String storeIntroduce, String storePhoneNumber,
								 String storeProvinceId, String storeCityId, String storeAreaId,
								 String storeBusinessId, String shopAddress, String stallType, String slogan);
}

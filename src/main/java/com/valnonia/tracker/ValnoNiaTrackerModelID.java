/*
 * Tracker model numbers, one constant per numbered element of a page. The numbers repeat across
 * prefixes, so the printed value alone does not identify a constant.
 */
package com.valnonia.tracker;

public enum ValnoNiaTrackerModelID {
	BUSINESS_ASSISTAT_1(1),
	
	BUSINESS_ASSISTAT_2(2),
	
	BUSINESS_ASSISTAT_3(3),
	
	SELL_ORDER_LIST_1(1),
	
	RETURN_LIST_1(1),
	
	MY_ALL_COMMENT_1(1),
	
	MY_ALL_COMMENT_2(2),
	
	MY_ALL_COMMENT_3(3),
	
	GOOD_COMMENT_1(1),
	
	GOOD_COMMENT_2(2),
	
	REFUND_DETAIL_1(1),
	
	REFUND_DETAIL_2(2),
	
	REFUND_DETAIL_3(3),
	
	ORDER_DETAIL_1(1),
	
	ORDER_DETAIL_2(2),
	
	ORDER_DETAIL_3(3),
	
	MY_COMMISSION_PRODUCT_1(1),
	
	MY_COMMISSION_PRODUCT_2(2),
	
	MY_COMMISSION_PRODUCT_3(3),
	
	MY_COMMISSION_PRODUCT_4(4),
	
	MY_COMMISSION_PRODUCT_5(5),
	
	SETTING_BROKERGE_1(1),
	
	SETTING_BROKERGE_2(2),
	
	SETTING_BROKERGE_3(3),
	
	SETTING_BROKERGE_4(4),
	
	SINGLE_MERCH_SETTING_1(1),
	
	SINGLE_MERCH_SETTING_2(2),
	
	MAIN_1(1),
	
	MAIN_2(2),
	
	MAIN_3(3),
	
	MAIN_4(4),
	
	MAIN_5(5),
	
	MAIN_6(6),
	
	MAIN_7(7),
	
	MAIN_8(8),
	
	MAIN_9(9),
	
	MAIN_10(10),
	
	MAIN_11(11),
	
	MAIN_12(12),
	
	MAIN_13(13),
	
	MAIN_14(14),
	
	SEARCH_RESULT_1(1),
	
	SEARCH_RESULT_2(2),;
	
	/**
	 * Set once by the constructor and unrelated to the ordinal: MAIN_1 holds 1 even though its
	 * ordinal is larger.
	 */
	private int mModel;
	
	private ValnoNiaTrackerModelID(int model) {
		mModel=model;
	}

	@Override
	public String toString() {
		return String.valueOf(mModel);
	}
}

/*
 * Tracker page identifiers: each constant stores a short page name, and toString prefixes it with
 * "VALNONIA.", so UNDEFINED prints "VALNONIA.undefined".
 */
package com.valnonia.tracker;

public enum ValnoNiaTrackerPageID {
	
	UNDEFINED("undefined"),
	
	BUSINESS_ASSISTAT("bussinessAssistat"),
	
	SELL_ORDER_LIST("sellerOrderList"),
	
	RETURN_LIST("returnList"),
	
	MY_ALL_COMMENT("myAllComment"),
	
	GOOD_COMMENT("goodsComment"),
	
	REFUND_DETAIL("refundDetail"),
	
	ORDER_DETAIL("orderDetail"),
	
	MY_COMMISSION_PRODUCT("myCommissionProduct"),
	
	SETTING_BROKERGE("settingBrokerge"),
	
	SINGLE_MERCH_SETTING("singeMerchSeting"),
	
	MAIN("valnoniaMain"),
	
	SEARCH_RESULT("searchResult"),;
	
	/**
	 * Printed exactly as given in each constant, so editing a string changes the identifier seen
	 * by every user of toString.
	 */
	private String mPageID;
	
	private ValnoNiaTrackerPageID(String pageId) {
		mPageID=pageId;
	}
	
	/**
	 * For example MAIN gives "VALNONIA.valnoniaMain".
	 */
	@Override
	public String toString() {
		return "VALNONIA." + mPageID;
	}
}

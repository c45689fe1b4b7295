/*
 * Declares one call loading a level's description for a given user.
 */
package com.valnonia.core.contract;

public interface VipApi {
	/**
	 * 获取VIP说明详情
	 */
	void getVIPDescriptionDetail(String userId, String levelId);
}

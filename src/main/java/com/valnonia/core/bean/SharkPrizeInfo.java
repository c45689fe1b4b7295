/*
 * Holds the details of one shake prize: its award id, name, description, image link, provider code
 * and providing stall name. The fields have package access, so code in the same package can bypass
 * the accessors.
 */
package com.valnonia.core.bean;

/**
 * @说明: 摇一摇的奖品信息
 */
public class SharkPrizeInfo {
	int awardId;
	String prizeName;
	String prizeDescribe;
	String imgUrl;
	/**
	 * A plain int, so codes other than the two listed are stored without complaint.
	 */
	int provider;//0好友赠送，1网易
	/**
	 * Kept as given; choosing the fallback text when it is empty is left to the caller.
	 */
	String providerStall;//赠送商户名称，为空时显示为“来自好友”

	public String getProviderStall() {
		return providerStall;
	}

	public void setProviderStall(String providerStall) {
		this.providerStall = providerStall;
	}

	public int getAwardId() {
		return awardId;
	}

	public void setAwardId(int awardId) {
		this.awardId = awardId;
	}

	public String getPrizeName() {
		return prizeName;
	}

	public void setPrizeName(String prizeName) {
		this.prizeName = prizeName;
	}

	public String getPrizeDescribe() {
		return prizeDescribe;
	}

	public void setPrizeDescribe(String prizeDescribe) {
		this.prizeDescribe = prizeDescribe;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public int getProvider() {
		return provider;
	}

	public void setProvider(int provider) {
		this.provider = provider;
	}
}

/*
 * Holds only the channel a cash prize came from, kept as a string.
 */
package com.valnonia.core.bean;

/**
 * @说明: 摇一摇抽现金奖品信息
 */
public class SharkCashPrize {
	String fromChennel;//红包来自渠道 1提款，2提现

	public String getFromChennel() {
		return fromChennel;
	}

	public void setFromChennel(String fromChennel) {
		this.fromChennel = fromChennel;
	}

}

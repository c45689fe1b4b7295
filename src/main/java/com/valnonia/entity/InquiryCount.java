/*
 * Holds two int tallies, inqCount and qoutCount, with plain accessors; both read 0 until set.
 */
package com.valnonia.entity;

/**
 * 最上面两个tab上面的数字逻辑
 *
 */
public class InquiryCount {
	/**
	 * 询价数量
	 */
	int inqCount;
	/**
	 * 报价数量
	 */
	int qoutCount;

	public int getInqCount() {
		return inqCount;
	}

	public void setInqCount(int inqCount) {
		this.inqCount = inqCount;
	}

	public int getQoutCount() {
		return qoutCount;
	}

	public void setQoutCount(int qoutCount) {
		this.qoutCount = qoutCount;
	}

}

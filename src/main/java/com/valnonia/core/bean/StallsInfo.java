/*
 * Holds one store's display data: id, name, main business, address, a list of images and three int
 * values for a card count and two card-related flags. It is filled either through the
 * eight-argument constructor or through the no-argument constructor followed by setters. No method
 * checks or derives any value; each getter returns exactly what was last stored.
 */
package com.valnonia.core.bean;

import java.util.List;

public class StallsInfo {

	private int stallsId;// 门店id
	private String stallsName;// 门店名称
	private String stallsMain;// 主营
	private String stallsAddress;// 地址
	private List<ImageInfo>imageInfo;//图
	private int cardNumber;//卡数
	/**
	 * Stored as an int, not a boolean, and nothing here limits it to 0 or 1, so whoever reads it
	 * must agree on the codes.
	 */
	private int hasDiscount;//是否有卡折扣
	private int hasChange;// 是否跟卡有关


	public StallsInfo() {
		super();
	}

	public StallsInfo(int stallsId, String stallsName, String stallsMain,
			String stallsAddress, List<ImageInfo> imageInfo, int cardNumber,
			int hasDiscount, int hasChange) {
		super();
		this.stallsId = stallsId;
		this.stallsName = stallsName;
		this.stallsMain = stallsMain;
		this.stallsAddress = stallsAddress;
		// Keeps the caller's list reference, so later changes to that list show through
		// getImageInfo.
		this.imageInfo = imageInfo;
		this.cardNumber = cardNumber;
		this.hasDiscount = hasDiscount;
		this.hasChange = hasChange;
	}

	public int getStallsId() {
		return stallsId;
	}

	public void setStallsId(int stallsId) {
		this.stallsId = stallsId;
	}

	public String getStallsName() {
		return stallsName;
	}

	public void setStallsName(String stallsName) {
		this.stallsName = stallsName;
	}

	public String getStallsMain() {
		return stallsMain;
	}

	public void setStallsMain(String stallsMain) {
		this.stallsMain = stallsMain;
	}

	public String getStallsAddress() {
		return stallsAddress;
	}

	public void setStallsAddress(String stallsAddress) {
		this.stallsAddress = stallsAddress;
	}

	public List<ImageInfo> getImageInfo() {
		return imageInfo;
	}

	public void setImageInfo(List<ImageInfo> imageInfo) {
		this.imageInfo = imageInfo;
	}

	public int getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(int cardNumber) {
		this.cardNumber = cardNumber;
	}

	public int getHasDiscount() {
		return hasDiscount;
	}

	public void setHasDiscount(int hasDiscount) {
		this.hasDiscount = hasDiscount;
	}

	public int getHasChange() {
		return hasChange;
	}

	public void setHasChange(int hasChange) {
		this.hasChange = hasChange;
	}

}

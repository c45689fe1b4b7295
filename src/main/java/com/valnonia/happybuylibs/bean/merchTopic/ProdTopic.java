/*
 * Holds the fields of one topic record as a plain mutable bean. Each private field has one getter
 * and one setter that read or write it directly, with no validation, derived values or links
 * between fields. Unset fields keep Java defaults: null for strings and zero for numbers. toString
 * renders the current values for logging.
 */
package com.valnonia.happybuylibs.bean.merchTopic;

public class ProdTopic {

	private String title;
	private int topicType;
	private long topicId;
	/**
	 * limitBuy and hasBuy are stored independently; nothing here checks that hasBuy stays within
	 * limitBuy or that either is non-negative.
	 */
	private long limitBuy;
	private long hasBuy;
	private int limitType;
	private long stockNum;
	private double topicPrice;
	/**
	 * Both timestamps are raw longs kept exactly as given; this class does no unit conversion and
	 * no comparison between them.
	 */
	private long serverTime;
	private long topicEndTime;
	private String topicName;
	private String topicDesc;
	private int isSelect;

	public int getLimitType() {
		return limitType;
	}

	public void setLimitType(int limitType) {
		this.limitType = limitType;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getTopicType() {
		return topicType;
	}

	public void setTopicType(int topicType) {
		this.topicType = topicType;
	}

	public long getTopicId() {
		return topicId;
	}

	public void setTopicId(long topicId) {
		this.topicId = topicId;
	}

	public long getLimitBuy() {
		return limitBuy;
	}

	public void setLimitBuy(long limitBuy) {
		this.limitBuy = limitBuy;
	}

	public long getHasBuy() {
		return hasBuy;
	}

	public void setHasBuy(long hasBuy) {
		this.hasBuy = hasBuy;
	}

	public long getStockNum() {
		return stockNum;
	}

	public void setStockNum(long stockNum) {
		this.stockNum = stockNum;
	}

	public double getTopicPrice() {
		return topicPrice;
	}

	public void setTopicPrice(double topicPrice) {
		this.topicPrice = topicPrice;
	}

	public long getServerTime() {
		return serverTime;
	}

	public void setServerTime(long serverTime){
		this.serverTime = serverTime;
	}

	public long getTopicEndTime() {
		return topicEndTime;
	}

	public void setTopicEndTime(long topicEndTime) {
		this.topicEndTime = topicEndTime;
	}

	public String getTopicName() {
		return topicName;
	}

	public void setTopicName(String topicName) {
		this.topicName = topicName;
	}

	public String getTopicDesc() {
		return topicDesc;
	}

	public void setTopicDesc(String topicDesc) {
		this.topicDesc = topicDesc;
	}

	public int getIsSelect() {
		return isSelect;
	}

	public void setIsSelect(int isSelect) {
		this.isSelect = isSelect;
	}

	@Override
	public String toString() {
		// Built by plain string concatenation, so a null string field prints as the text null
		// inside its quotes, for example title='null'.
		return "ProdTopic{" +
				"title='" + title + '\'' +
				", topicType=" + topicType +
				", topicId=" + topicId +
				", limitBuy=" + limitBuy +
				", hasBuy=" + hasBuy +
				", stockNum=" + stockNum +
				", topicPrice=" + topicPrice +
				", serverTime=" + serverTime +
				", topicEndTime=" + topicEndTime +
				", topicName='" + topicName + '\'' +
				", topicDesc='" + topicDesc + '\'' +
				", isSelect=" + isSelect +
				'}';
	}
}

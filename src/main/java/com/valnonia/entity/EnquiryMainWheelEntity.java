/*
 * Holds one inquiry summary: a long id, an inquiry number string and two int status codes,
 * inquiryStatus and quoteStatus, whose values this class does not define.
 */
package com.valnonia.entity;

public class EnquiryMainWheelEntity {
	
	private long id;
	private String inquiryNo;
	private int inquiryStatus;
	private int quoteStatus;
	
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getInquiryNo() {
		return inquiryNo;
	}
	public void setInquiryNo(String inquiryNo) {
		this.inquiryNo = inquiryNo;
	}
	public int getInquiryStatus() {
		return inquiryStatus;
	}
	public void setInquiryStatus(int inquiryStatus) {
		this.inquiryStatus = inquiryStatus;
	}
	public int getQuoteStatus() {
		return quoteStatus;
	}
	public void setQuoteStatus(int quoteStatus) {
		this.quoteStatus = quoteStatus;
	}
	
}

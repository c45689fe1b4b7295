/*
 * Read-only page of InquiryMainEntity objects in inqueries, with currentPage and totalSize.
 * Nothing here ties the number of entries to totalSize.
 */
package com.valnonia.http.help;

import com.valnonia.core.bean.InquiryMainEntity;

import java.util.ArrayList;

/**
 * One page of the buyer's inquiries.
 */
public class InquiryListData {
	private ArrayList<InquiryMainEntity> inqueries;
	private int currentPage;
	private int totalSize;

	public ArrayList<InquiryMainEntity> getInqueries() {
		return inqueries;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public int getTotalSize() {
		return totalSize;
	}
}

/*
 * Read-only page of InquiryMainEntity objects in quoteList, the same element type as
 * InquiryListData, with currentPage and totalSize.
 */
package com.valnonia.http.help;

import com.valnonia.core.bean.InquiryMainEntity;

import java.util.ArrayList;

/**
 * One page of the seller's quotes.
 */
public class QuoteListData {
	private ArrayList<InquiryMainEntity> quoteList;
	private int currentPage;
	private int totalSize;

	public ArrayList<InquiryMainEntity> getQuoteList() {
		return quoteList;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public int getTotalSize() {
		return totalSize;
	}
}

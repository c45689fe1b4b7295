/*
 * Read-only page of InquiryReport entries with a totalSize; unlike the other pages, it has no
 * currentPage.
 */
package com.valnonia.http.help;

import com.valnonia.entity.InquiryReport;

import java.util.ArrayList;

/**
 * One page of the quotes sellers made on an inquiry.
 */
public class InquiryReportsData {
	private ArrayList<InquiryReport> reports;
	private int totalSize;

	public ArrayList<InquiryReport> getReports() {
		return reports;
	}

	public int getTotalSize() {
		return totalSize;
	}
}

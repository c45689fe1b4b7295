/*
 * Read-only wrapper around a single list of InquiryLogger entries, which the getter returns as the
 * same list object.
 */
package com.valnonia.http.help;

import com.valnonia.entity.InquiryLogger;

import java.util.ArrayList;

/**
 * The history entries of one inquiry.
 */
public class InquiryLoggerListData {
	private ArrayList<InquiryLogger> inquiryLogger;

	public ArrayList<InquiryLogger> getInquiryLogger() {
		return inquiryLogger;
	}
}

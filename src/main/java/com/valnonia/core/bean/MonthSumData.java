/*
 * Carries one page of monthly summary results: the per-month entries in monthSumList, paging
 * counters, and the in, out and total amounts. The amounts are strings, so any sum or comparison
 * needs parsing by the caller. Nothing checks that currentPage or pageSize fit within totalSize.
 */
package com.valnonia.core.bean;

import java.util.List;

public class MonthSumData {
	private int currentPage;
	private String inAmount;
	/**
	 * The setter stores the caller's list itself and the getter returns that same reference, so a
	 * change made through either side shows in both.
	 */
	private List<MonthSumAmount> monthSumList;
	private String outAmount;
	private int pageSize;
	private String totalAmount;
	private int totalSize;
	public int getCurrentPage() {
		return currentPage;
	}
	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}
	public String getInAmount() {
		return inAmount;
	}
	public void setInAmount(String inAmount) {
		this.inAmount = inAmount;
	}
	public List<MonthSumAmount> getMonthSumList() {
		return monthSumList;
	}
	public void setMonthSumList(List<MonthSumAmount> monthSumList) {
		this.monthSumList = monthSumList;
	}
	public String getOutAmount() {
		return outAmount;
	}
	public void setOutAmount(String outAmount) {
		this.outAmount = outAmount;
	}
	public int getPageSize() {
		return pageSize;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	public String getTotalAmount() {
		return totalAmount;
	}
	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}
	public int getTotalSize() {
		return totalSize;
	}
	public void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
	}
}

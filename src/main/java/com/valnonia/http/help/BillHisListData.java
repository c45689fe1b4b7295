/*
 * Holds one estate's address, estate id and list of past PropertyBill records, with plain
 * accessors and no checks, so getHistorys returns null until setHistorys runs.
 */
package com.valnonia.http.help;

import com.valnonia.core.bean.PropertyBill;

import java.util.ArrayList;

public class BillHisListData {
	private String address;
	private String estateId;
	private ArrayList<PropertyBill> historys;
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getEstateId() {
		return estateId;
	}
	public void setEstateId(String estateId) {
		this.estateId = estateId;
	}
	public ArrayList<PropertyBill> getHistorys() {
		return historys;
	}
	public void setHistorys(ArrayList<PropertyBill> historys) {
		this.historys = historys;
	}
}

/*
 * Holds one estate's address, estate id and its list of PropertyBill bills; accessors store and
 * return values as given, so fields stay null until set.
 */
package com.valnonia.http.help;

import com.valnonia.core.bean.PropertyBill;

import java.util.ArrayList;

public class BillListData {
	private String address;
	private String estateId;
	private ArrayList<PropertyBill> bills;
	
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
	public ArrayList<PropertyBill> getBills() {
		return bills;
	}
	public void setBills(ArrayList<PropertyBill> bills) {
		this.bills = bills;
	}
}

/*
 * Wraps a list of BillListData entries; getArray returns null until setArray is called.
 */
package com.valnonia.http.help;

import java.util.ArrayList;

public class BillListDataInfo {
	private ArrayList<BillListData> array;

	public ArrayList<BillListData> getArray() {
		return array;
	}

	public void setArray(ArrayList<BillListData> array) {
		this.array = array;
	}
}

/*
 * Wraps a list of BillHisListData entries; getArray returns null until setArray is called.
 */
package com.valnonia.http.help;

import java.util.ArrayList;

public class BillHisListDataInfo {
	private ArrayList<BillHisListData> array;

	public ArrayList<BillHisListData> getArray() {
		return array;
	}

	public void setArray(ArrayList<BillHisListData> array) {
		this.array = array;
	}
}

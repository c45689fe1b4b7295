/*
 * Wraps a single list of CheckObject under the name array. The list stays null until setArray is
 * called.
 */
package com.valnonia.core.bean.market;

import java.util.ArrayList;

/**
 * 获取支付数据
 */
public class CheckObjectInfo {
	private ArrayList<CheckObject> array;

	public ArrayList<CheckObject> getArray() {
		return array;
	}

	public void setArray(ArrayList<CheckObject> array) {
		this.array = array;
	}
}

/*
 * Wraps a list of CheckObject entries under the single property array, which stays null until
 * setArray is called.
 */
package com.valnonia.market.bean;

import com.valnonia.core.bean.market.CheckObject;
import java.util.ArrayList;

/**
 * 
 * @Descrpition array的getter和setter方法
 *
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

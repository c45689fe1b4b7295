/*
 * Wraps one list of StallCategory entries; the setter stores the given list and the getter hands
 * back that same reference.
 */
package com.valnonia.core.bean;

import java.util.ArrayList;

/**
 * @说明: 市场和其对应的摊位，包含了商铺组的
 */
public class StallCategories {
	private ArrayList<StallCategory> stallCategories;

	public ArrayList<StallCategory> getStallCategories() {
		return stallCategories;
	}

	public void setStallCategories(ArrayList<StallCategory> stallCategories) {
		this.stallCategories = stallCategories;
	}

}

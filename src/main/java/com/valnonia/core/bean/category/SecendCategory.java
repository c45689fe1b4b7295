/*
 * Holds a list of SecendGory entries behind a plain getter and setter, with no copying, null check
 * or validation.
 */
package com.valnonia.core.bean.category;

import java.util.ArrayList;

public class SecendCategory {
	ArrayList<SecendGory> category;

	public ArrayList<SecendGory> getCategory() {
		return category;
	}

	public void setCategory(ArrayList<SecendGory> category) {
		this.category = category;
	}

}

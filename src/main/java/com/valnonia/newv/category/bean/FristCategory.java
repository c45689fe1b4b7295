/*
 * Holds the list as parsed; getCategory returns that same list, or null when the field was never
 * filled.
 */
package com.valnonia.newv.category.bean;

import com.valnonia.core.bean.category.Category;

import java.util.ArrayList;

/**
 * The first-level product categories.
 */
public class FristCategory {
	private ArrayList<Category> category;

	public ArrayList<Category> getCategory() {
		return category;
	}
}

/*
 * Read-only name, count and checked; with no setter, checked stays false unless filled outside
 * this class.
 */
package com.valnonia.entity;

/**
 * A customer type with the number of customers of that type; checked marks the chosen one.
 */
public class TypesEntity {
	private String name;
	private int count;
	private boolean checked;

	public String getName() {
		return name;
	}

	public int getCount() {
		return count;
	}

	public boolean isChecked() {
		return checked;
	}
}

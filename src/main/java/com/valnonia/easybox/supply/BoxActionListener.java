/*
 * Callback a list row uses to open an item's box detail or its apply detail.
 */
package com.valnonia.easybox.supply;

public interface BoxActionListener<T> {

	void viewBoxDetail(T t);
	
	void viewBoxApplyDetail(T t);
}

package com.valnonia.core.bean;

import java.util.ArrayList;

/**
 * Holds one list of areas, which is null until setArea is called.
 */
public class ThreeLevelAddressResult {
	private ArrayList<AddressArea> area;

	/**
	 * @return the area
	 */
	public ArrayList<AddressArea> getArea() {
		return area;
	}

	/**
	 * @param area
	 *            the area to set
	 */
	public void setArea(ArrayList<AddressArea> area) {
		this.area = area;
	}

}

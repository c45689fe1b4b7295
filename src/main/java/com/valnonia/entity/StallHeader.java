/*
 * Four read-only strings; each getter returns null unless the fields were filled outside these
 * methods.
 */
package com.valnonia.entity;

/**
 * The head of a stall's shop page.
 */
public class StallHeader {
	private String image;
	private String name;
	private String address;
	private String mainBusiness;

	public String getImage() {
		return image;
	}

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public String getMainBusiness() {
		return mainBusiness;
	}
}

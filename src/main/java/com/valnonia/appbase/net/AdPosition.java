/*
 * Numbers the ad slots 1 to 16, one number per slot, as the input that AdPositionConvert turns
 * into a slot name string; a number outside this range has no name.
 */
package com.valnonia.appbase.net;

public class AdPosition {
	public static final int CAROUSEL = 1;
	public static final int MODULES  = 2;
	public static final int TOPSALES = 3;
	public static final int TOPNEWS = 4;
	public static final int LEADINGMARKETHEADER = 5;
	public static final int LEADINGMARKET = 6;
	public static final int STRENGTHSTALLHEADER = 7;
	public static final int STRENGTHSTALL = 8;
	public static final int BRANDMERCHANTSHEADER = 9;
	public static final int BRANDMERCHANTS = 10;
	public static final int PROMOTIONSHEADER = 11;
	public static final int PROMOTIONS = 12;
	/**
	 * Slot 13 converts to a carousel name outside the home page, unlike slots 15 and 16.
	 */
	public static final int GREATCHEAP = 13;
	public static final int ROOTCATEGORY = 14;
	public static final int GREATCHEAP_HORIZONTAL = 15;
	public static final int GREATCHEAP_VERTICAL = 16;
}

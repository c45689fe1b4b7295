/*
 * Holds a shop's display data (name, score, main business, logo URL, link and button texts, and a
 * list of authentications) as package-private fields with plain getters and setters.
 */
package com.valnonia.market.bean;

import com.valnonia.core.bean.market.Authentication;
import java.util.ArrayList;

public class ShopData {
	/**
	 * These fields have no access modifier, so other classes in this package can read and write
	 * them directly without the accessors.
	 */
	String majorBusiness;
	String btnShop;
	String LOGOimgURL;
	ArrayList<Authentication> authentication;
	String btnAll;
	String name;
	/**
	 * The score is kept as the text it arrives with and is never parsed to a number here.
	 */
	String score;
	String shopHref;
	public String getMajorBusiness() {
		return majorBusiness;
	}
	public void setMajorBusiness(String majorBusiness) {
		this.majorBusiness = majorBusiness;
	}
	public String getLOGOimgURL() {
		return LOGOimgURL;
	}
	public void setLOGOimgURL(String lOGOimgURL) {
		// The parameter's first letter is lower case, so it does not hide the field and no "this."
		// is needed.
		LOGOimgURL = lOGOimgURL;
	}
	public ArrayList<Authentication> getAuthentication() {
		return authentication;
	}
	public void setAuthentication(ArrayList<Authentication> authentication) {
		// Stores the given list object itself, so later changes made through the caller's
		// reference show up here too.
		this.authentication = authentication;
	}
	public String getBtnAll() {
		return btnAll;
	}
	public void setBtnAll(String btnAll) {
		this.btnAll = btnAll;
	}
	public String getBtnShop() {
		return btnShop;
	}
	public void setBtnShop(String btnShop) {
		this.btnShop = btnShop;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getScore() {
		return score;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public String getShopHref() {
		return shopHref;
	}
	public void setShopHref(String shopHref) {
		this.shopHref = shopHref;
	}
}

/*
 * Pairs one attribute name with its list of AttrValue choices; ProductData keeps a list of these
 * in its attrValueData field.
 */
package com.valnonia.market.bean;

import java.util.ArrayList;

public class Attr {
	String attrName;
	ArrayList<AttrValue> attrValue;

	public String getAttrName() {
		return attrName;
	}

	public void setAttrName(String attrName) {
		this.attrName = attrName;
	}

	public ArrayList<AttrValue> getAttrValue() {
		return attrValue;
	}

	public void setAttrValue(ArrayList<AttrValue> attrValue) {
		this.attrValue = attrValue;
	}

}

/*
 * Holds a coupon category's name, use type and a flag for new entries, and implements Serializable
 * so instances can go through Java serialization.
 */
package com.valnonia.core.bean;

import java.io.Serializable;

public class MyCouponDataEntity implements Serializable {
	String typeName;
	int useType;
	boolean haveNew;

	public boolean isHaveNew() {
		return haveNew;
	}

	public void setHaveNew(boolean haveNew) {
		this.haveNew = haveNew;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public int getUseType() {
		return useType;
	}

	public void setUseType(int useType) {
		this.useType = useType;
	}
}

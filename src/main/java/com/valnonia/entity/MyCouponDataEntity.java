/*
 * Summarizes one coupon category: its display name, an int use type code and a flag for new
 * entries. It is Serializable, and the three fields default to null, 0 and false.
 */
package com.valnonia.entity;

import java.io.Serializable;

/**
 * 
 * @ClassName: MyCouponDataEntity 
 * @Description: 获取我的优惠券，统计各个类别
 *
 */
public class MyCouponDataEntity implements Serializable{	
	boolean haveNew;//是否有新数据
	String typeName;//优惠券类别名称
	int useType;//优惠券类型
	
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

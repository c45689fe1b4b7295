/*
 * Serializable holder of a business code, a status and an isInList flag, so it can travel in a
 * Bundle or an Intent extra.
 */
package com.valnonia.core.bean.easybox;

import java.io.Serializable;

public class WhiteBean implements Serializable{

	/**
	 * businessCode : WB1
	 * status : 1
	 */

	private String businessCode;
	private int status;
	/**
	 * The sample above omits it, and this int stays 0 until it is set.
	 */
	private int isInList;


	public String getBusinessCode() {
		return businessCode;
	}

	public void setBusinessCode(String businessCode) {
		this.businessCode = businessCode;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getIsInList() {
		return isInList;
	}

	public void setIsInList(int isInList) {
		this.isInList = isInList;
	}
}

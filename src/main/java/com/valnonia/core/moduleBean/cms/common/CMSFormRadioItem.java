/*
 * Bean for one radio option of a CMS form, holding its text and an int default flag.
 */
package com.valnonia.core.moduleBean.cms.common;

public class CMSFormRadioItem {

	private String radio;

	/**
	 * Starts at 0 unless a setter or deserialization assigns another value.
	 */
	private int isDefault = 0;

	public CMSFormRadioItem() {

	}

	public String getRadio() {
		return radio;
	}

	public void setRadio(String radio) {
		this.radio = radio;
	}

	public int getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(int isDefault) {
		this.isDefault = isDefault;
	}

}

/*
 * Holds a logo's numeric id and display text, filled either by the two-argument constructor or by
 * the no-argument constructor followed by the setters.
 */
package com.valnonia.core.bean;

public class LogoEntity {
	/**
	 * LogoId : 1
	 * LogoText : 亚太地区
	 */

	private int LogoId;
	private String LogoText;

	public int getLogoId() {
		return LogoId;
	}

	public void setLogoId(int LogoId) {
		this.LogoId = LogoId;
	}

	public String getLogoText() {
		return LogoText;
	}

	public void setLogoText(String LogoText) {
		this.LogoText = LogoText;
	}

	public LogoEntity(int LogoId, String LogoText) {
		this.LogoId = LogoId;
		this.LogoText = LogoText;
	}

	public LogoEntity() {
	}
}

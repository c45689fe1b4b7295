/*
 * Holds one customer's data as strings written through setters; only name, code, phone and checked
 * can be read back, so the other fields are stored but not read within this class. checked is not
 * customer data but the row's selection state, and it starts false for every new object.
 */
package com.valnonia.entity;

/**
 * A customer of the seller's customer book; checked marks it as chosen in a list.
 */
public class ClientEntity {
	/**
	 * Each data field stays null until its setter runs, so getName, getCode and getPhone return
	 * null for a customer whose field was never set.
	 */
	private String id;
	private String name;
	private String type;
	private String code;
	private String address;
	private String phone;
	private String fax;
	private String email;
	private String industry;
	private String phase;
	private String source;
	private String relationship;
	private String scale;
	private String turnover;
	private String remark;
	private String majorcontact;
	private String onAccount;
	private String state;
	private String instalment;
	/**
	 * Changes only through setChecked, so a toggle is setChecked(!isChecked()).
	 */
	private boolean checked;

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setIndustry(String industry) {
		this.industry = industry;
	}

	public void setPhase(String phase) {
		this.phase = phase;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setRelationship(String relationship) {
		this.relationship = relationship;
	}

	public void setScale(String scale) {
		this.scale = scale;
	}

	public void setTurnover(String turnover) {
		this.turnover = turnover;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setMajorcontact(String majorcontact) {
		this.majorcontact = majorcontact;
	}

	public void setOnAccount(String onAccount) {
		this.onAccount = onAccount;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setInstalment(String instalment) {
		this.instalment = instalment;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}

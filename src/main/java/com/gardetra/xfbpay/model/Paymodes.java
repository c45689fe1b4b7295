/*
 * Serializable bean describing one payment mode in text form: ids, code, name, description, icon,
 * type, display flag and promotional message, each read and written through a plain getter and
 * setter. Five String constants name payment-mode codes, three as digit strings and two as text
 * codes.
 */
package com.gardetra.xfbpay.model;

import java.io.Serializable;

public class Paymodes implements Serializable {
	/**
	 * A fixed serial version keeps stored or passed instances readable across compatible changes
	 * to the class.
	 */
	private static final long serialVersionUID = 1L;
	// 富友支付
	public static final String PAYSDK="1";
	//2. 首信易支付 
	public static final String FIRSTPAY="2";
	//3. 快付通
	public static final String FASTPAY="3";
	//兴富宝SDK
	public static final String ALIPAY="zfbapp";
	/**
	 * All code constants are Strings, so compare them against paymode values with equals rather
	 * than ==.
	 */
	public static final String WECHATPAY="wxapp";
	
	
	
	/**
	 * Every field is a String with no default, so a field that was never set reads back as null.
	 */
	private String paymode_account_bind_id;
	private String paymode_account_id;
	private String paymode_code;
	private String paymode_desc;
	private String paymode_icon;
	private String paymode_id;
	/**
	 * The display flag is kept as text; nothing here parses it into a boolean.
	 */
	private String paymode_is_display;
	private String paymode_name;
	private String paymode_promote_message;
	private String paymode_type;

	/**
	 * 获取付款账号ID
	 * 
	 * @return
	 */
	public String getPaymode_account_id() {
		return paymode_account_id;
	}

	public String getPaymode_code() {
		return paymode_code;
	}

	public String getPaymode_desc() {
		return paymode_desc;
	}

	public String getPaymode_icon() {
		return paymode_icon;
	}

	/**
	 * 获取付款方试ID
	 * 
	 * @return
	 */
	public String getPaymode_id() {
		return paymode_id;
	}

	public String getPaymode_is_display() {
		return paymode_is_display;
	}
	/**
	 * 获取付款方式名称
	 * 
	 * @return
	 */
	public String getPaymode_name() {
		return paymode_name;
	}

	public String getPaymode_promote_message() {
		return paymode_promote_message;
	}
	/**
	 * 获取付款方试类型
	 * 
	 * @return
	 */
	public String getPaymode_type() {
		return paymode_type;
	}

	/**
	 * The bind id accessors put a lower-case p after get/set, unlike the rest, so callers must use
	 * that exact spelling.
	 */
	public String getpaymode_account_bind_id() {
		return paymode_account_bind_id;
	}

	public void setPaymode_account_id(String paymode_account_id) {
		this.paymode_account_id = paymode_account_id;
	}

	public void setPaymode_code(String paymode_code) {
		this.paymode_code = paymode_code;
	}

	public void setPaymode_desc(String paymode_desc) {
		this.paymode_desc = paymode_desc;
	}

	public void setPaymode_icon(String paymode_icon) {
		this.paymode_icon = paymode_icon;
	}

	public void setPaymode_id(String paymode_id) {
		this.paymode_id = paymode_id;
	}

	public void setPaymode_is_display(String paymode_is_display) {
		this.paymode_is_display = paymode_is_display;
	}

	public void setPaymode_name(String paymode_name) {
		this.paymode_name = paymode_name;
	}

	public void setPaymode_promote_message(String paymode_promote_message) {
		this.paymode_promote_message = paymode_promote_message;
	}

	public void setPaymode_type(String paymode_type) {
		this.paymode_type = paymode_type;
	}

	public void setpaymode_account_bind_id(String paymode_account_bind_id) {
		this.paymode_account_bind_id = paymode_account_bind_id;
	}

}

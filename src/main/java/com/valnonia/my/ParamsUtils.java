package com.valnonia.my;

public class ParamsUtils {
	/** 同意 */
	public final static String ACCEPT = "2";//同意
	/** 拒绝 */
	public final static String REFUSED = "3";//拒绝
}

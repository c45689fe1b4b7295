/*
 * Adds a generic payload of any type to SimpleBean's status, error message and error code fields.
 */
package com.valnonia.core.bean;

public class MsgBean<T> extends SimpleBean{
	private T Data;

	public MsgBean(){}
	
	public MsgBean(T data) {
		Data = data;
	}

	public T getData() {
		return Data;
	}

	public void setData(T data) {
		Data = data;
	}
}

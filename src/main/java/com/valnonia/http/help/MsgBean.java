/*
 * Adds a typed Data payload to the status and error fields inherited from SimpleBean.
 */
package com.valnonia.http.help;

public class MsgBean<T> extends SimpleBean{

	private T Data;
	
	public MsgBean(){}
	
	public MsgBean(T Data){
		this.Data = Data;
	}
	
	public T getData() {
		return Data;
	}

	public void setData(T data) {
		Data = data;
	}
}

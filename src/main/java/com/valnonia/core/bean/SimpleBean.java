/*
 * Keeps each response field twice, in a capitalized and a lowercase copy, so either spelling in
 * the incoming data can fill it. Each getter returns the lowercase copy when it has non-blank text
 * and otherwise returns the capitalized one. Each setter and the three-argument constructor write
 * both copies.
 */
package com.valnonia.core.bean;

//服务器返回的简单数据Bean,用于接收服务器response的Status,ErrorMsg,ErrorCode这三个字段数据
public class SimpleBean {
	
	//请求状态，success成功，fail失败
	protected String Status = "";
	
	//请求错误时的错误提示，status为fail时，有值
	protected String ErrorMsg = "";
	
	//请求错误时的错误代码，status为fail时，有值
	protected String ErrorCode = "";
	
	/**
	 * 小写字段名的请求状态，有值时优先于Status
	 */
	protected String status;

	/**
	 * 小写字段名的错误提示，有值时优先于ErrorMsg
	 */
	protected String errorMsg;

	/**
	 * 小写字段名的错误代码，有值时优先于ErrorCode
	 */
	protected String errorCode;
	
	public String getStatus() {
		// Example: status "  " with Status "fail" yields "fail", because the trimmed lowercase
		// copy is empty.
		return status != null && status.trim().length() > 0 ? status : Status;
	}

	public void setStatus(String status) {
		// Writing both copies stops an older lowercase value from hiding the new one when
		// getStatus is called.
		this.Status = status;
		this.status = status;
	}

	public String getErrorMsg() {
		return errorMsg != null && errorMsg.trim().length() > 0 ? errorMsg : ErrorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.ErrorMsg = errorMsg;
		this.errorMsg = errorMsg;
	}

	public String getErrorCode() {
		return errorCode != null && errorCode.trim().length() > 0 ? errorCode : ErrorCode;
	}

	public void setErrorCode(String errorCode) {
		this.ErrorCode = errorCode;
		this.errorCode = errorCode;
	}

	public SimpleBean(String Status, String ErrorMsg, String ErrorCode) {
		super();
		this.Status = Status;
		this.ErrorMsg = ErrorMsg;
		this.ErrorCode = ErrorCode;
		this.status = Status;
		this.errorMsg = ErrorMsg;
		this.errorCode = ErrorCode;
	}

	/**
	 * The capitalized copies start as empty strings and the lowercase ones as null, so each getter
	 * returns "" until something is set.
	 */
	public SimpleBean() {
		super();
	}




}

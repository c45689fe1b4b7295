/*
 * Holds a response's status, error message and error code in two field sets: the capitalized ones
 * default to empty and the lowercase ones to null, and the setters and three-argument constructor
 * write both.
 */
package com.valnonia.http.help;

public class SimpleBean {

	protected String Status = "";// 返回结果状态
	protected String ErrorMsg = "";// 错误描述
	protected String ErrorCode = "";// 错误码
	
	protected String status;// 返回结果状态
	protected String errorMsg;// 错误描述
	protected String errorCode;// 错误码

	public SimpleBean(){}
	
	public SimpleBean(String Status,String ErrorMsg,String ErrorCode){
		this.Status = Status;
		this.ErrorMsg = ErrorMsg;
		this.ErrorCode = ErrorCode;
		this.status = Status;
		this.errorMsg = ErrorMsg;
		this.errorCode = ErrorCode;
	}
	
	/**
	 * Prefers the lowercase field when it has non-blank text, else falls back to the capitalized
	 * one; for example, status "  " makes this return Status.
	 */
	public String getStatus() {
		if(status != null && status.trim().length() > 0){
			return status;
		}
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
		this.status = status;
	}

	public String getErrorMsg() {
		if(errorMsg != null && errorMsg.trim().length() > 0){
			return errorMsg;
		}
		return ErrorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		ErrorMsg = errorMsg;
		this.errorMsg = errorMsg;
	}

	public String getErrorCode() {
		if(errorCode != null && errorCode.trim().length() > 0){
			return errorCode;
		}
		return ErrorCode;
	}

	public void setErrorCode(String errorCode) {
		ErrorCode = errorCode;
		this.errorCode = errorCode;
	}
	
}

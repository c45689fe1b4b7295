/*
 * Every parseNetworkResponse in this package returns one of these, with T set to the class that
 * does the parsing.
 */
package com.valnonia.core.bean;

/**
 * Response envelope {status, errorCode, errorMsg, data, linkUrl}; status "1" means success.
 */
public class ResultData<T> {
    /**
     * status and errorCode are Strings, so success is tested by comparing strings, not ints.
     */
    private String status;
    private String errorCode;
    private String errorMsg;
    /**
     * The payload of type T. Every field has a setter, so an envelope can be built or changed by
     * hand as well as by parsing.
     */
    private T data;
    private String linkUrl;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}

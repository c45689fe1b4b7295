/*
 * Carries a response envelope: a status, an error code and message, and a list of
 * MyCouponEnquiryDitail records. It has the same shape as ClearEntity but does not implement
 * Serializable.
 */
package com.valnonia.core.bean;

import java.util.ArrayList;

public class CouponEnquiryEntity {
    /**
     * The fields are package-private, so code in this package can read them directly; Status is 0
     * until set.
     */
    String ErrorCode;
    String ErrorMsg;
    ArrayList<MyCouponEnquiryDitail> Data;
    int Status;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    public ArrayList<MyCouponEnquiryDitail> getData() {
        return Data;
    }

    public void setData(ArrayList<MyCouponEnquiryDitail> data) {
        Data = data;
    }
}

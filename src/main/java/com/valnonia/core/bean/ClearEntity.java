/*
 * Carries a response envelope: a status, an error code and message, and a list of Order entries.
 * The class implements Serializable.
 */
package com.valnonia.core.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ClearEntity implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes to
     * this class.
     */
    private static final long serialVersionUID = 7067031322765975592L;
    /**
     * The fields are package-private with capitalized names, so code in this package can read them
     * directly without the getters.
     */
    String ErrorCode;
    String ErrorMsg;
    ArrayList<Order> Data;
    int Status;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public ArrayList<Order> getData() {
        return Data;
    }

    public void setData(ArrayList<Order> data) {
        Data = data;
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

}

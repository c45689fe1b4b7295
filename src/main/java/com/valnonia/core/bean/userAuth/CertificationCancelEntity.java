/*
 * Holds the outcome of a certification cancel request as a numeric status and a text result. It
 * has plain accessors and a toString for logging.
 */
package com.valnonia.core.bean.userAuth;

public class CertificationCancelEntity {

    /**
     * Primitive int, so it reads as 0 until setCancelStatus is called.
     */
    private int cancelStatus;
    private String cancelRes;

    public int getCancelStatus() {
        return cancelStatus;
    }

    public void setCancelStatus(int cancelStatus) {
        this.cancelStatus = cancelStatus;
    }

    public String getCancelRes() {
        return cancelRes;
    }

    public void setCancelRes(String cancelRes) {
        this.cancelRes = cancelRes;
    }

    @Override
    public String toString() {
        return "CertificationIdentityCancelEntity{" +
                "cancelStatus=" + cancelStatus +
                ", cancelRes='" + cancelRes + '\'' +
                '}';
    }
}

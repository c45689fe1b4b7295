/*
 * Holds the outcome of a certification request: a success flag with either a CertificationWhether
 * or an error message, optionally with an error code. Each constructor fills only its own fields
 * and leaves the others null.
 */
package com.valnonia.core.model.result;

import com.valnonia.core.bean.userAuth.CertificationWhether;

public class CertificationResult {
    private boolean success;
    private CertificationWhether certificationWhether;
    private String errorMessage;
    private String errorCode;

    public CertificationResult(boolean success, String errorMessage) {
        this.success = success;
        this.errorMessage = errorMessage;
    }

    public CertificationResult(boolean success, CertificationWhether certificationWhether) {
        this.success = success;
        this.certificationWhether = certificationWhether;
    }

    /**
     * Takes errorCode before errorMessage. Both are strings, so swapping them still compiles.
     */
    public CertificationResult(boolean success, String errorCode, String errorMessage) {
        this.success = success;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}

/*
 * Plain holder for a certification query result: the certified name, a buyer certification result
 * string and an int flag. Gson fills it inside ResultData through CertificationCallback, and
 * fields missing from the JSON stay null or 0.
 */
package com.valnonia.core.bean.userAuth;

/**
 * 已认证姓名回调
 */

public class CertificationWhether {
    private String certificationName;
    private String buyerCertificationResult;
    /**
     * 是否已认证
     */
    private int isCertified;


    public String getCertificationName() {
        return certificationName;
    }

    public void setCertificationName(String certificationName) {
        this.certificationName = certificationName;
    }

    public String getBuyerCertificationResult() {
        return buyerCertificationResult;
    }

    public void setBuyerCertificationResult(String buyerCertificationResult) {
        this.buyerCertificationResult = buyerCertificationResult;
    }

    public int getIsCertified() {
        return isCertified;
    }

    public void setIsCertified(int isCertified) {
        this.isCertified = isCertified;
    }
}

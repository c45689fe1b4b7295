/*
 * Carries a single text field holding a buyer's certification result, with an accessor pair and a
 * toString that quotes the value.
 */
package com.valnonia.core.bean.userAuth;

public class CertificationResultEntity {

    private String  buyerCertificationResult;

    public String getBuyerCertificationResult() {
        return buyerCertificationResult;
    }

    public void setBuyerCertificationResult(String buyerCertificationResult) {
        this.buyerCertificationResult = buyerCertificationResult;
    }

    @Override
    public String toString() {
        return "CertificationResultEntity{" +
                "buyerCertificationResult='" + buyerCertificationResult + '\'' +
                '}';
    }
}

/*
 * Wraps one merchant ID string, fixed in the constructor and read through getMerchantID.
 */
package com.valnonia.bargain;

public class MerchantIdHolder {
    private String merchantId;

    public MerchantIdHolder(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantID() {
        return merchantId;
    }
}

package com.valnonia.core.bean.credit;

public class CreditBillOrderMerchantDetail {
    private String productPicPath;

    public String getProductPicPath() {
        return productPicPath;
    }
}

/*
 * Wraps a list of MerchKind entries under productCategory, exposed only by a getter and setter.
 */
package com.valnonia.core.bean.upload;

import java.util.ArrayList;

public class MerchKindData {

    private ArrayList<MerchKind> productCategory;

    public ArrayList<MerchKind> getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(ArrayList<MerchKind> productCategory) {
        this.productCategory = productCategory;
    }
}

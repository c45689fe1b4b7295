/*
 * Carries a single string id, pminfoId, through a getter and setter.
 */
package com.valnonia.core.bean.upload;

public class SaveEditProductData {


    private String pminfoId;

    public String getPminfoId() {
        return pminfoId;
    }

    public void setPminfoId(String pminfoId) {
        this.pminfoId = pminfoId;
    }
}

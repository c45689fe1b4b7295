/*
 * Holds a product's picture url, name, title and rule text, together with its GuidStoreList
 * entries and an int totalSize. totalSize is its own field and nothing in this class ties it to
 * the size of storeList.
 */
package com.valnonia.core.bean.zallyun;

import java.util.ArrayList;

public class GetFreeGuid {
    private String prodPicUrl;
    private String prodName;
    private String prodTitle;
    private String rule;
    private ArrayList<GuidStoreList> storeList;
    private int totalSize;

    public String getProdPicUrl() {
        return prodPicUrl;
    }

    public String getProdName() {
        return prodName;
    }

    public String getProdTitle() {
        return prodTitle;
    }

    public String getRule() {
        return rule;
    }

    public ArrayList<GuidStoreList> getStoreList() {
        return storeList;
    }

    public int getTotalSize() {
        return totalSize;
    }
}

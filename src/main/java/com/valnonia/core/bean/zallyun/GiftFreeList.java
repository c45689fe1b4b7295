/*
 * Holds one gift entry and is the element type of YunGetFree's giftList. It has a product picture
 * url, name, title and id, all read-only from outside.
 */
package com.valnonia.core.bean.zallyun;

public class GiftFreeList {
    private String prodPicUrl;
    private String prodName;
    private String prodTitle;
    private String id;

    public String getProdPicUrl() {
        return prodPicUrl;
    }

    public String getProdName() {
        return prodName;
    }

    public String getProdTitle() {
        return prodTitle;
    }

    public String getId() {
        return id;
    }
}

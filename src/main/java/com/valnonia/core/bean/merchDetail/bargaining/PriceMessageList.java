/*
 * Holds one page of PriceMessage entries in enquiryList, with total size and current page, plus
 * userTotal, which is kept as a String rather than a number.
 */
package com.valnonia.core.bean.merchDetail.bargaining;

import java.util.List;

public class PriceMessageList {
    private int totalSize;
    private int currentPage;
    private List<PriceMessage> enquiryList;
    private String userTotal;

    public int getTotalSize() {
        return totalSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<PriceMessage> getEnquiryList() {
        return enquiryList;
    }

    public String getUserTotal() {
        return userTotal;
    }
}

/*
 * Holds one page of InquiryMainEntity rows with the total count; the list is null when none was
 * set.
 */
package com.valnonia.core.bean;

import java.util.ArrayList;

public class InquiryMainEntityInfo {
    private ArrayList<InquiryMainEntity> inqueries;
    private int totalSize;

    public ArrayList<InquiryMainEntity> getInqueries() {
        return inqueries;
    }

    public int getTotalSize() {
        return totalSize;
    }
}

/*
 * Holds one inquiry's id, number and two status codes.
 */
package com.valnonia.core.bean;

public class EnquiryMainWheelEntity {
    /**
     * id is a long, while the inquiry number is held separately as the string inquiryNo.
     */
    private long id;
    private String inquiryNo;
    /**
     * Both statuses are raw ints whose meanings are not defined in this class; they are 0 when not
     * set.
     */
    private int inquiryStatus;
    private int quoteStatus;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getInquiryNo() {
        return inquiryNo;
    }

    public void setInquiryNo(String inquiryNo) {
        this.inquiryNo = inquiryNo;
    }

    public int getInquiryStatus() {
        return inquiryStatus;
    }

    public void setInquiryStatus(int inquiryStatus) {
        this.inquiryStatus = inquiryStatus;
    }

    public int getQuoteStatus() {
        return quoteStatus;
    }

    public void setQuoteStatus(int quoteStatus) {
        this.quoteStatus = quoteStatus;
    }
}

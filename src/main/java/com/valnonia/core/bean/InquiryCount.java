/*
 * Holds two int counts, inqCount and qoutCount, in package-private fields that default to 0.
 */
package com.valnonia.core.bean;

public class InquiryCount {
    int inqCount;
    int qoutCount;
    public int getInqCount() {
        return inqCount;
    }

    public void setInqCount(int inqCount) {
        this.inqCount = inqCount;
    }

    public int getQoutCount() {
        return qoutCount;
    }

    public void setQoutCount(int qoutCount) {
        this.qoutCount = qoutCount;
    }
}

/*
 * Holds one delivery tracking step. Its fields are package-private, so subclasses in the same
 * package can write them directly.
 */
package com.valnonia.core.bean.deliverry;

public class DeliverryDetailList {
    String acceptStation;
    String acceptTime;

    public String getAcceptStation() {
        return acceptStation;
    }

    public String getAcceptTime() {
        return acceptTime;
    }
}

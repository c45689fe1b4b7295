/*
 * Wraps a list of InquiryCategory objects under array; the getter returns it by reference, and it
 * is null until set.
 */
package com.valnonia.core.bean;

import java.util.ArrayList;

public class InquiryCategoryInfo {
    private ArrayList<InquiryCategory> array;

    public ArrayList<InquiryCategory> getArray() {
        return array;
    }

    public void setArray(ArrayList<InquiryCategory> array) {
        this.array = array;
    }
}

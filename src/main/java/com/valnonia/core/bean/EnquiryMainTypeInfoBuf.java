/*
 * Wraps a list of EnquiryMainTypeInfo objects under array; the getter returns it by reference.
 */
package com.valnonia.core.bean;

import java.util.ArrayList;

public class EnquiryMainTypeInfoBuf {
    private ArrayList<EnquiryMainTypeInfo> array;

    public ArrayList<EnquiryMainTypeInfo> getArray() {
        return array;
    }

    public void setArray(ArrayList<EnquiryMainTypeInfo> array) {
        this.array = array;
    }
}

/*
 * Wraps a list of EnquiryHeadImage objects. Its accessors are named getArrays and setArrays,
 * although the field is named array.
 */
package com.valnonia.core.bean;

import java.util.ArrayList;

public class EnquiryHeadImageInfo {
    private ArrayList<EnquiryHeadImage> array;

    public ArrayList<EnquiryHeadImage> getArrays() {
        return array;
    }

    public void setArrays(ArrayList<EnquiryHeadImage> array) {
        this.array = array;
    }
}

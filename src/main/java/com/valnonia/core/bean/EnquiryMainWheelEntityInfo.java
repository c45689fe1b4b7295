/*
 * Wraps a list of EnquiryMainWheelEntity records under array; the list is null until set.
 */
package com.valnonia.core.bean;

import java.util.ArrayList;

public class EnquiryMainWheelEntityInfo {
    private ArrayList<EnquiryMainWheelEntity> array;

    public ArrayList<EnquiryMainWheelEntity> getArray() {
        return array;
    }

    public void setArray(ArrayList<EnquiryMainWheelEntity> array) {
        this.array = array;
    }
}

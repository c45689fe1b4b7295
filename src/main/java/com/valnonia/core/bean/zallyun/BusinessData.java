/*
 * Wraps a list of BusinessDataDec records behind a getter and setter.
 */
package com.valnonia.core.bean.zallyun;

import java.util.ArrayList;

public class BusinessData {
    /**
     * Package-private rather than private, so classes in the same package can reach it directly as
     * well as through the accessors.
     */
    ArrayList<BusinessDataDec> array;

    public ArrayList<BusinessDataDec> getArray() {
        return array;
    }

    public void setArray(ArrayList<BusinessDataDec> array) {
        this.array = array;
    }
}

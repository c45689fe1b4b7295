/*
 * Serializable wrapper around a single list of SalesInfo entries, exposed through a getter and a
 * setter.
 */
package com.valnonia.core.bean.businessherper;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Description：代客手工打单 商家信息
 */

public class MerchantSalesData implements Serializable {

    private ArrayList<SalesInfo> array;

    public ArrayList<SalesInfo> getArray() {
        return array;
    }

    public void setArray(ArrayList<SalesInfo> array) {
        this.array = array;
    }
}

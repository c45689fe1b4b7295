/*
 * Wraps a list of BillListData entries, each for one estate, under the single field array.
 */
package com.valnonia.core.bean;

import java.util.ArrayList;

public class BillListDataInfo {
    private ArrayList<BillListData> array;

    public ArrayList<BillListData> getArray() {
        return array;
    }

    public void setArray(ArrayList<BillListData> array) {
        this.array = array;
    }
}

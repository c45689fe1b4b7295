/*
 * Pairs a list of Stalls with an int totalSize. The size is set on its own and is not computed
 * from the list.
 */
package com.valnonia.core.bean.bill;

import java.util.ArrayList;

public class BillBean {
    ArrayList<Stalls> stalls;
    int totalSize;

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public ArrayList<Stalls> getStalls() {
        return stalls;
    }

    public void setStalls(ArrayList<Stalls> stalls) {
        this.stalls = stalls;
    }

}

/*
 * Holds one bill result: a list of Stalls plus a totalSize count. The count is stored as given and
 * not derived from the list.
 */
package com.valnonia.newv.bill.bean;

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

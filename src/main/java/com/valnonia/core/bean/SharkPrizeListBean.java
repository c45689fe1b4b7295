/*
 * One page of SharkRecord entries with a totalSize count, both read-only.
 */
package com.valnonia.core.bean;

import java.util.List;

public class SharkPrizeListBean {
    private List<SharkRecord> record;
    private int totalSize;

    public List<SharkRecord> getRecord() {
        return record;
    }

    public int getTotalSize() {
        return totalSize;
    }
}

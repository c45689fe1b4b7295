/*
 * Read-only holder for a single int count, which stays 0 unless filled.
 */
package com.valnonia.core.bean.upload;

public class QueryProductCountData {
    private int count;

    public int getCount() {
        return count;
    }
}

/*
 * Holds one long cart total, read only through its getter.
 */
package com.valnonia.core.bean.easybuy;

public class CartTotalNum {
    private long num;

    public long getNum() {
        return num;
    }
}

/*
 * Builds a write-only change record of type, count and serial id. Its values are set through
 * setters, and it has no getters.
 */
package com.valnonia.core.bean.easybox;

public class ProductChange {
    private int type;
    private long count;
    private long serialId;

    public void setType(int type) {
        this.type = type;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setSerialId(long serialId) {
        this.serialId = serialId;
    }

    public static class P499 {
    }
}

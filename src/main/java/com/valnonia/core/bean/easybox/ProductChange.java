package com.valnonia.core.bean.easybox;

public class ProductChange {
    private int type;
    private long count;
    private String serialId;

    public void setType(int type) {
        this.type = type;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public static class P499 {
    }
}

package com.valnonia.core.bean.returngoods;

import java.util.List;

public class RefundOrderList {
    private String total;
    private int currentPage;
    private List<String> data;

    public String getTotal() {
        return total;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<String> getData() {
        return data;
    }
}

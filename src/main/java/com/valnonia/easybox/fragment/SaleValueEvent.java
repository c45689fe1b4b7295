/*
 * Event carrying one sale warning value string, set when built and read through getSaleValue.
 */
package com.valnonia.easybox.fragment;

/**
 * 预警销量设置事件
 */
public class SaleValueEvent {
    private String saleValue;

    public SaleValueEvent(String saleValue) {
        this.saleValue = saleValue;
    }

    public String getSaleValue() {
        return saleValue;
    }
}

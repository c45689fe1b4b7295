/*
 * Holds one scanned code, set once at construction, for delivery over the event bus.
 */
package com.valnonia.order.delivery;

/**
 * 扫码结果事件
 */
public class ScanCodeEvent
{
    private String code;
    public ScanCodeEvent(String code){
        this.code = code;
    }
    public String getCode() {
        return code;
    }
}

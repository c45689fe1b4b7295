package com.valnonia.easybox.supply.event;

/***
 * 用于传给外层 数量统计
 */

public class CountEvent {

    private String count;

    public CountEvent(String count) {
        this.count = count;
    }

    public String getCount() {
        return count;
    }

}

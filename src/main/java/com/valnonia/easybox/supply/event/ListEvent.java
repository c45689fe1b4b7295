package com.valnonia.easybox.supply.event;

import java.util.List;

/***
 * 用于传list
 */

public class ListEvent<T> {

    private List<T> list;

    public ListEvent(List<T> list) {
        this.list = list;
    }

    public List<T> getList() {
        return list;
    }

}

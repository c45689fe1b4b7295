package com.valnonia.easybox.supply.event;

/***
 * 用于收到列表有无数据
 */

public class EmptyStateEvent {

    private boolean empty = false;

    public EmptyStateEvent(boolean empty) {
        this.empty = empty;
    }

    public boolean isEmpty() {
        return empty;
    }

}

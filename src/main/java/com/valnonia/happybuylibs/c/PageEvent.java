/*
 * Event carrying the number of the page to switch to, with three predefined page ids from 1000 to
 * 1002.
 */
package com.valnonia.happybuylibs.c;

/**
 * 切换页面的事件
 */

public class PageEvent {

    public static final int PAGE_FIRST = 1000;
    public static final int PAGE_SECOND = 1001;
    public static final int PAGE_THIRD = 1002;

    private int page;

    public PageEvent(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}

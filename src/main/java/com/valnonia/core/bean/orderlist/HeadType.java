/*
 * Holds a single title string, readable only through its getter.
 */
package com.valnonia.core.bean.orderlist;

public class HeadType {
    private String title;

    public String getTitle() {
        return title;
    }
}

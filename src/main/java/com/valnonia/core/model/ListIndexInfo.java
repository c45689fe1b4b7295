/*
 * Holds an index and a list type, both strings with getters only; nothing in the class sets them.
 */
package com.valnonia.core.model;

public class ListIndexInfo {
    private String index;
    private String listType;

    public String getIndex() {
        return index;
    }

    public String getListType() {
        return listType;
    }
}

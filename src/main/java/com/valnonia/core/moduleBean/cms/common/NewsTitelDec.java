/*
 * Holds a column name and its id, both read-only.
 */
package com.valnonia.core.moduleBean.cms.common;

public class NewsTitelDec {
    private String columnName;
    private long id;

    public String getColumnName() {
        return columnName;
    }

    public long getId() {
        return id;
    }
}

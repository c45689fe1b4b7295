/*
 * Carries only a column id on top of the CMSBaseMode fields, with no loading logic of its own.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;

/**
 * 栏目发布的标题
 */
public class ZallNewsTitel extends CMSBaseMode{
    private long columnId;

    public long getColumnId() {
        return columnId;
    }

    public void setColumnId(long columnId) {
        this.columnId = columnId;
    }
}

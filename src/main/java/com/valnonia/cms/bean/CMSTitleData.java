/*
 * Plain data row holding only the title text, read and written through one getter and setter pair.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;

/**
 * Title row of a CMS block (key localCMSTitle).
 */
public class CMSTitleData extends CMSBaseMode {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Form tab header whose name and id have no setters, while select alone can be written, so the
 * selected tab can change in place without replacing the header object.
 */
package com.valnonia.cms.bean.form;

import com.valnonia.cms.base.CMSBaseMode;

/**
 * Header of a CMS form table: the form it opens and whether it is the selected tab.
 */
public class CMSFormDataHead extends CMSBaseMode {
    private String formName;
    private long formId;
    private boolean select;

    public String getFormName() {
        return formName;
    }

    public long getFormId() {
        return formId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

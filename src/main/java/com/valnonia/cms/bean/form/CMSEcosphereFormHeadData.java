/*
 * Head entry holding the form's tab list.
 */
package com.valnonia.cms.bean.form;

import com.valnonia.cms.base.CMSBaseMode;

import java.util.ArrayList;

/**
 * 生态圈头部信息
 */
public class CMSEcosphereFormHeadData extends CMSBaseMode {
    private ArrayList<CMSFormDataHead> formArr;

    public ArrayList<CMSFormDataHead> getFormArr() {
        return formArr;
    }

    /**
     * Stamps this entry's current id and key onto every tab, so both must be set first. Changing
     * them afterwards does not reach the tabs.
     */
    public void setFormArr(ArrayList<CMSFormDataHead> formArr) {
        this.formArr = formArr;
        if (formArr != null) {
            for (CMSFormDataHead dataHead : formArr) {
                dataHead.setId(getId());
                dataHead.setKey(getKey());
            }
        }
    }
}

/*
 * Submit button entry holding the label and the id of the form the submit targets. Its loadData
 * only runs the CMSBaseMode loading.
 */
package com.valnonia.cms.bean.form;

import com.valnonia.cms.base.CMSBaseMode;

import java.util.ArrayList;

/**
 * 生态圈表单按钮
 */
public class CMSEcosphereFormButton extends CMSBaseMode {

    private String buttonText;
    private long cmsFormId;

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> datas) {
        super.loadData(datas);
    }

    public long getCmsFormId() {
        return cmsFormId;
    }

    public void setCmsFormId(long cmsFormId) {
        this.cmsFormId = cmsFormId;
    }
}

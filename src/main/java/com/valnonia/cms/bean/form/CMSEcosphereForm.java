/*
 * Turns one fetched form payload into an ordered run of display entries: the head entry, the
 * question entries, then the submit button. The head is added to the list directly, while the body
 * and button models load themselves. All three carry this component's id. The button records which
 * form a submit targets, chosen from the head tabs.
 */
package com.valnonia.cms.bean.form;

import android.text.TextUtils;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

/**
 * 生态圈表单
 */
public class CMSEcosphereForm extends CMSBaseMode {
    private EcosphereDataFormAll data;

    public EcosphereDataFormAll getData() {
        return data;
    }

    public void setData(EcosphereDataFormAll data) {
        this.data = data;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> datas) {
        if (data != null) {
            // header
            CMSEcosphereFormHeadData formHeadData = new CMSEcosphereFormHeadData();
            formHeadData.setId(getId());
            formHeadData.setKey(FormKey.FORM_HEAD);
            // Id and key must be set before this call, because setFormArr copies them into every
            // head tab.
            formHeadData.setFormArr(data.getFormArr());
            datas.add(formHeadData);

            // Stays -1 when there are no head tabs. Otherwise the first tab's form id is the
            // default, replaced by the first tab marked selected. For example, tabs with ids 5 and
            // 8 where only 8 is selected give 8, and with none selected they give 5.
            long cmsFormId = -1;
            if (StringUtils2.ListNotNull(data.getFormArr())) {
                cmsFormId = data.getFormArr().get(0).getFormId();
                for (CMSFormDataHead head : data.getFormArr()) {
                    if (head != null) {
                        if (head.isSelect()) {
                            cmsFormId = head.getFormId();
                            break;
                        }
                    }
                }
            }

            CMScosphereFormBodyData bodyData = new CMScosphereFormBodyData();
            bodyData.setFormDatas(data.getFormDatas());
            bodyData.setId(getId());
            bodyData.setKey(FormKey.FORM_BODY);
            bodyData.loadData(datas);

            // A null or empty label falls back to the default submit text.
            String btnText = data.getBtnText();
            if (TextUtils.isEmpty(btnText)) {
                btnText = "提交";
            }
            CMSEcosphereFormButton formButton = new CMSEcosphereFormButton();
            formButton.setId(getId());
            formButton.setCmsFormId(cmsFormId);
            formButton.setKey(FormKey.FORM_BUTTON);
            formButton.setButtonText(btnText);
            formButton.loadData(datas);
        }
    }
}

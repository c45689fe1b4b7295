/*
 * Expands the form's question list into display entries. Each question is stamped with this
 * component's id as its owner, given a view key by its type, and added to the caller's list in
 * order.
 */
package com.valnonia.cms.bean.form;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

/**
 * 生态圈表单body内容
 */
public class CMScosphereFormBodyData extends CMSBaseMode {
    private ArrayList<CMSFormDataBody> formDatas;

    public ArrayList<CMSFormDataBody> getFormDatas() {
        return formDatas;
    }

    public void setFormDatas(ArrayList<CMSFormDataBody> formDatas) {
        this.formDatas = formDatas;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> datas) {
        if (StringUtils2.ListNotNull(formDatas)) {
            for (CMSFormDataBody body : formDatas) {
                // The owner id is set on every question, including ones whose type is then
                // skipped.
                body.setCmsComponentId(getId());
                // Types 1 to 7 each map to one FormKey, and any other type is never added. For
                // example, types [1, 9, 3] add two entries: text, then single choice.
                switch (body.getType()) {
                    case 1:
                        body.setKey(FormKey.FORM_TEXT);
                        datas.add(body);
                        break;
                    case 2:
                        body.setKey(FormKey.FORM_TEXT_PHONE);
                        datas.add(body);
                        break;
                    case 3:
                        body.setKey(FormKey.FORM_SINGLE_CHOICE);
                        datas.add(body);
                        break;
                    case 4:
                        body.setKey(FormKey.FORM_MULTI_CHOICE);
                        datas.add(body);
                        break;
                    case 5:
                        body.setKey(FormKey.FORM_AREA_SELECT);
                        datas.add(body);
                        break;
                    case 6:
                        body.setKey(FormKey.FORM_LEVEL_SELECT);
                        datas.add(body);
                        break;
                    // As the last case, type 7 needs no break.
                    case 7:
                        body.setKey(FormKey.FIVE_INPUT);
                        datas.add(body);
                }
            }
        }
    }
}

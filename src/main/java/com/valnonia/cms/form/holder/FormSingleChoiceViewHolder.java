/*
 * Shows one single-choice form field: a title, a required marker, and a text box that opens a
 * choice dialog when tapped. afterView caches the three views once, and refreshUi rebinds them for
 * each CMSFormDataBody. A click builds a FormSingleChoiceDialog from the form's item list. A pick
 * updates the box and passes formData to the host view's doSomething.
 */
package com.valnonia.cms.form.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.form.CMSFormDataBody;
import com.valnonia.cms.cms.weight.FormSingleChoiceDialog;
import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.core.moduleBean.cms.common.CMSFormRadioItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选
 */
public class FormSingleChoiceViewHolder extends CMSBaseViewHolder {
    private TextView titleView;//标题
    private View requireView;//是否必填
    private TextView selectTextView;//选择文本框

    public FormSingleChoiceViewHolder(ViewGroup parent) {
        super(parent, AppResources.layout.view_holder_cms_single_choice);
    }

    @Override
    protected void afterView(View rootView) {
        titleView = (TextView) rootView.findViewById(AppResources.id.title);
        requireView = rootView.findViewById(AppResources.id.require);
        selectTextView = (TextView) rootView.findViewById(AppResources.id.select_text);
    }

    @Override
    protected void refreshUi(CMSBaseMode data, final int position) {
        if (data instanceof CMSFormDataBody) {
            final CMSFormDataBody formData = (CMSFormDataBody) data;
            titleView.setText(formData.getTitle());
            // The required marker is shown only when getRequired() returns 0; any other value
            // hides it.
            if (formData.getRequired() == 0) {
                requireView.setVisibility(View.VISIBLE);
            } else {
                requireView.setVisibility(View.GONE);
            }

            //赋值
            CMSFormRadioItem singleSelectItem = formData.getSingleSelectItem();
            // A chosen item shows its radio text. Without one, the options are parsed from the
            // form data using the view's context and the text is cleared so the hint appears.
            if (singleSelectItem != null) {
                selectTextView.setText(singleSelectItem.getRadio());
            }else {
                //设置单选按钮
                formData.parseOptions(getIcmsView().getContext());
                selectTextView.setText("");
            }
            // A missing or empty tip message falls back to the default prompt as the hint.
            if (TextUtils.isEmpty(formData.getTipMsg())) {
                selectTextView.setHint("请选择");
            } else {
                selectTextView.setHint(formData.getTipMsg());
            }
            selectTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new dialog is built on every tap, and the items are copied into a fresh
                    // ArrayList before being handed to updataList.
                    FormSingleChoiceDialog singleChoiceDialog = new FormSingleChoiceDialog(getIcmsView());
                    singleChoiceDialog.setTitleText("请选择");
                    ArrayList<CMSFormRadioItem> choiceList = new ArrayList<CMSFormRadioItem>();
                    List<CMSFormRadioItem> singleSelectItemList = formData.getSingleSelectItemList();
                    if (singleSelectItemList != null &&
                            singleSelectItemList.size() > 0) {
                        choiceList.addAll(singleSelectItemList);
                        singleChoiceDialog.updataList(choiceList);
                        singleChoiceDialog.setOnItemSelect(new ItemSelectListener<CMSFormRadioItem>() {
                            @Override
                            public void itemSelect(CMSFormRadioItem t) {
                                // The listener only sets the displayed text here; the pick is then
                                // reported with position -1, the whole formData and the fixed code
                                // 10000.
                                selectTextView.setText(t.getRadio());
                                getIcmsView().doSomething("LocalFormOperation", -1, formData, 10000);
                            }
                        });
                        singleChoiceDialog.show();
                    } else {
                        // A null or empty item list shows an error toast and no dialog opens.
                        getIcmsView().toastError("没有可选项目");
                    }
                }
            });
        }

    }

}

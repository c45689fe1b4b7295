/*
 * Shows a single-line text or phone-number form field that is edited in a pop-up EditDialog.
 * refreshUi fills the title, hint, saved text and required marker from the bound CMSFormDataBody.
 * Each click opens a new dialog whose length limit and input type depend on the body's key. A
 * finished edit is saved and reported through doSomething, except for a "LocalFormTextPhone" key
 * whose text fails the mobile-number check.
 */
package com.valnonia.cms.form.holder;

import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.form.CMSFormDataBody;
import com.valnonia.component.dialog.EditDialog;
import com.valnonia.core.utils.StringUtils2;

public class TextInputViewHolder extends CMSBaseViewHolder {

    private TextView titleView;
    private TextView requireView;
    private TextView contentView;

    public TextInputViewHolder(ViewGroup parent) {
        super(parent, AppResources.layout.view_holder_text_input);
    }

    @Override
    protected void afterView(View view) {
        titleView = (TextView) view.findViewById(AppResources.id.title);
        requireView = (TextView) view.findViewById(AppResources.id.require);
        contentView = (TextView) view.findViewById(AppResources.id.content);
    }

    @Override
    protected void refreshUi(final CMSBaseMode data, int position) {
        if (data instanceof CMSFormDataBody) {
            final CMSFormDataBody body = (CMSFormDataBody) data;
            if (body != null) {
                titleView.setText(body.getTitle());

                contentView.setHint(body.getTipMsg());
                contentView.setText(body.getInputContent());

                // A required value of 0 means the field is required and shows the marker.
                if (body.getRequired() == 0) {
                    requireView.setVisibility(View.VISIBLE);
                } else {
                    requireView.setVisibility(View.GONE);
                }

                contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditDialog editDialog = new EditDialog(getIcmsView());
                        editDialog.setOnEditEndListener2(new EditDialog.OnStringEditEndListener() {
                            @Override
                            public void editEnd(String str) {
                                // For the phone key, a failed mobile-number check only shows an
                                // error toast. The saved value and the shown text stay as they
                                // were, and no change is reported.
                                if (body.getKey().equalsIgnoreCase("LocalFormTextPhone")) {
                                    if (StringUtils2.isMobileNO(str)) {
                                        body.setInputContent(str);
                                        contentView.setText(str);
                                        getIcmsView().doSomething("LocalFormOperation", -1, body, 10000);
                                    } else {
                                        getIcmsView().toastError("请输入正确的手机号");
                                    }
                                } else {
                                    body.setInputContent(str);
                                    contentView.setText(str);
                                    getIcmsView().doSomething("LocalFormOperation", -1, body, 10000);
                                }
                            }
                        });
                        // Only "LocalFormText", compared without regard to case, gets 50
                        // characters of plain text. Every other key, including the phone key, gets
                        // an 11-character limit with phone input.
                        if (body.getKey().equalsIgnoreCase("LocalFormText")) {
                            editDialog.getEdit().setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                            editDialog.getEdit().setInputType(InputType.TYPE_CLASS_TEXT);
                        } else {
                            editDialog.getEdit().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                            editDialog.getEdit().setInputType(InputType.TYPE_CLASS_PHONE);
                        }
                        editDialog.show(body.getInputContent());
                    }
                });
            }
        }
    }
}

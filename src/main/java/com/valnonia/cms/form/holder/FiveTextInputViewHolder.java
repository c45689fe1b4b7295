/*
 * Shows one free-text form field whose value is edited in a pop-up EditDialog instead of inline.
 * refreshUi copies the title, hint and saved text from the bound CMSFormDataBody and shows the
 * required marker when getRequired() is 0. Each click opens a new dialog. Finishing the edit
 * stores the string on the body, shows it and reports the change through doSomething.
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

public class FiveTextInputViewHolder extends CMSBaseViewHolder {

    private TextView titleView;
    private TextView requireView;
    private TextView contentView;

    public FiveTextInputViewHolder(ViewGroup parent) {
        super(parent, AppResources.layout.view_five_holder_text_input);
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
                        // A new dialog is made on every click, so input settings from an earlier
                        // click never carry over.
                        EditDialog editDialog = new EditDialog(getIcmsView());
                        editDialog.setOnEditEndListener2(new EditDialog.OnStringEditEndListener() {
                            @Override
                            public void editEnd(String str) {
                                // The edited string is stored as given, with no format check. An
                                // empty string replaces the old value.
                                body.setInputContent(str);
                                contentView.setText(str);
                                getIcmsView().doSomething("LocalFormOperation", -1, body, 10000);
                            }
                        });
                        // Only the "five_input" key, compared without regard to case, gets the
                        // 500-character limit and plain text input. Any other key keeps the
                        // dialog's own input settings.
                        if (body.getKey().equalsIgnoreCase("five_input")) {
                            editDialog.getEdit().setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
                            editDialog.getEdit().setInputType(InputType.TYPE_CLASS_TEXT);
                        }
                        editDialog.show(body.getInputContent());
                    }
                });
            }
        }
    }
}

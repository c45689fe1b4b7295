/*
 * Shows a list of CMSFormLevelItem values as a single-choice dialog. Each row shows the item's
 * value and a checkbox image; an isDefault of 0 marks the chosen row and 1 marks any other.
 * Tapping a row makes it the only one at 0, redraws the list, closes the dialog and then passes
 * the chosen item to the listener set with setOnItemSelect.
 */
package com.valnonia.cms.cms.weight;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.component.baseui.CommonListAdapter;
import com.valnonia.component.baseui.ViewHolder2;
import com.valnonia.component.dialog.ListDialog;
import com.valnonia.core.moduleBean.cms.common.CMSFormLevelItem;
import com.valnonia.core.ui.BaseActivity;

import java.util.ArrayList;

/**
 * <p>表单层级单选列表对话框</p>
 */
public class FormLevelListSelectDialog extends ListDialog<CMSFormLevelItem> {
    /**
     * Optional; when it is null, a tap still records the choice and closes the dialog.
     */
    private ItemSelectListener<CMSFormLevelItem> onItemSelect;

    public void setOnItemSelect(ItemSelectListener<CMSFormLevelItem> onItemSelect) {
        this.onItemSelect = onItemSelect;
    }

    public FormLevelListSelectDialog(BaseActivity context) {
        super(context);
    }

    protected FormLevelListSelectDialog(BaseActivity context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public FormLevelListSelectDialog(BaseActivity context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public CommonListAdapter<CMSFormLevelItem> getAdapter(ArrayList<CMSFormLevelItem> list) {
        return new CommonListAdapter<CMSFormLevelItem>(getContext(), list, AppResources.layout.view_hold_cms_single_choice_item) {
            @Override
            public void convert(ViewHolder2 holder, final CMSFormLevelItem item) {
                ((TextView) holder.getView(AppResources.id.radio_title)).setText(item.getValue());
                ImageView iv = (ImageView) holder.getView(AppResources.id.select_status);
                // Zero means selected here, so any other value draws the empty checkbox.
                if (item.getIsDefault() ==0) {
                    iv.setImageResource(AppResources.Drawable2.checkbox_selected);
                } else {
                    iv.setImageResource(AppResources.Drawable2.checkbox_normal);
                }
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The loop variable hides the tapped item only inside the loop. After the
                        // loop, item refers to the tapped row again, and only that row is set to
                        // 0.
                        for (CMSFormLevelItem item : data) {
                            item.setIsDefault(1);
                        }
                        item.setIsDefault(0);
                        // Redraws the rows from the updated data before closing; the listener is
                        // called last, after the dialog is dismissed.
                        FormLevelListSelectDialog.this.updataList(data);
                        FormLevelListSelectDialog.this.dismiss();
                        if (onItemSelect != null) {
                            onItemSelect.itemSelect(item);
                        }
                    }
                });
            }
        };
    }
}

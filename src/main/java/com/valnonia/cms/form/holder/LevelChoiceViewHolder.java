/*
 * Shows a chain of dependent picks, one row per level, where each level's options depend on the
 * choice made at the level above. The rows are built by walking from the top level down through
 * the body's current selections. A row's button opens a list dialog with the options under the
 * parent item of that row. Choosing an option saves it on the body, reports it through doSomething
 * and rebuilds all rows. After a rebuild, the rows shown match the new selection depth.
 */
package com.valnonia.cms.form.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.form.CMSFormDataBody;
import com.valnonia.cms.cms.weight.FormLevelListSelectDialog;
import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.core.moduleBean.cms.common.CMSFormLevelItem;

public class LevelChoiceViewHolder extends CMSBaseViewHolder {

    private TextView titleView;
    private LinearLayout radioGroup;
    private View titleLine;

    public LevelChoiceViewHolder(ViewGroup parent) {
        super(parent, AppResources.layout.view_holder_radio_choice);
    }

    @Override
    protected void afterView(View view) {
        titleView = (TextView) view.findViewById(AppResources.id.title);
        radioGroup = (LinearLayout) view.findViewById(AppResources.id.radio_group);
        titleLine = view.findViewById(AppResources.id.title_line);
    }

    @Override
    protected void refreshUi(CMSBaseMode data, int position) {
        if (data instanceof CMSFormDataBody) {
            final CMSFormDataBody body = (CMSFormDataBody) data;

            // An empty title hides the whole title line rather than showing a blank label.
            if (TextUtils.isEmpty(body.getTitle())) {
                titleLine.setVisibility(View.GONE);
            } else {
                titleLine.setVisibility(View.VISIBLE);
                titleView.setText(body.getTitle());
            }

            bindLevelChoices(radioGroup, body);
        }
    }

    /**
     * Rebuilds every row from the body. getSelectLevelItem(parent) gives the row item for the
     * level below parent, with null meaning the top level. The walk goes one level deeper only
     * while that row's item is chosen.
     */
    private void bindLevelChoices(final LinearLayout layout, final CMSFormDataBody body) {
        // Old rows are removed first because this method also runs again after each selection.
        layout.removeAllViews();

        int depth = body.getLevelDepth();
        Context context = getIcmsView().getContext();

        // A depth of 0 or less shows no rows at all.
        if (depth > 0) {
            CMSFormLevelItem parent = null;
            CMSFormLevelItem select = null;
            for (; ; ) {
                select = body.getSelectLevelItem(parent);
                if (select != null) {
                    final CMSFormLevelItem levelItem = select;
                    final LinearLayout linearLayout = (LinearLayout) View.inflate(context, AppResources.layout.view_holder_cms_level_choice_item, null);
                    TextView levelTitle = (TextView) linearLayout.findViewById(AppResources.id.title);
                    final TextView levelSelectText = (TextView) linearLayout.findViewById(AppResources.id.select_text);
                    View levelSelectButton = linearLayout.findViewById(AppResources.id.button_select);

                    levelTitle.setText(levelItem.getTitle());
                    // A getIsDefault() of 0 marks the item as chosen, and its value is shown.
                    // Otherwise the row shows no text.
                    if (levelItem.getIsDefault() == 0) {
                        levelSelectText.setText(levelItem.getValue());
                    } else {
                        levelSelectText.setText("");
                    }

                    // The parent is kept on the button so that the click lists the options under
                    // that parent. For the top row the tag is null.
                    levelSelectButton.setTag(parent);
                    levelSelectButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CMSFormLevelItem lastItem = (CMSFormLevelItem) view.getTag();

                            final FormLevelListSelectDialog selectDialog = new FormLevelListSelectDialog(getIcmsView());
                            selectDialog.setTitleText(levelItem.getTitle());
                            selectDialog.updataList(body.getSelectLevelList(lastItem));
                            selectDialog.setOnItemSelect(new ItemSelectListener<CMSFormLevelItem>() {
                                @Override
                                public void itemSelect(CMSFormLevelItem formLevelItem) {
                                    levelSelectText.setText(formLevelItem.getValue());
                                    body.setSelectLevelItem(formLevelItem);
                                    getIcmsView().doSomething("LocalFormOperation", -1, body, 10000);
                                    // Rebuilding after a choice adds the row for the next level.
                                    // For example, choosing at the top level when nothing deeper
                                    // was chosen shows a second, empty row.
                                    bindLevelChoices(layout, body);
                                }
                            });
                            selectDialog.show();
                        }
                    });

                    layout.addView(linearLayout);
                } else {
                    break;
                }

                // Stops after the first row whose item is not chosen. For example, with the top
                // level chosen and the second not chosen, two rows are shown and the walk ends.
                if (select != null && select.getIsDefault() == 0) {
                    parent = select;
                } else {
                    break;
                }
            }
        }
    }
}

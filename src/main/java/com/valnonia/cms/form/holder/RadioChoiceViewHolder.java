/*
 * Shows a titled list of check options from the bound CMSFormDataBody, one inflated row per
 * option. An option counts as checked when its getIsDefault() is 0. Tapping a row flips that flag,
 * swaps the icon and reports the change through doSomething. FormButtonViewHolder later reads the
 * same flags to check whether a required field has a checked option.
 */
package com.valnonia.cms.form.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.form.CMSFormDataBody;
import com.valnonia.core.moduleBean.cms.common.CMSFormCheckItem;

import java.util.List;

public class RadioChoiceViewHolder extends CMSBaseViewHolder {

    private TextView titleView;
    private LinearLayout radioGroup;
    private View requireView;

    public RadioChoiceViewHolder(ViewGroup parent) {
        super(parent, AppResources.layout.view_holder_radio_choice);
    }

    @Override
    protected void afterView(View view) {
        titleView = (TextView) view.findViewById(AppResources.id.title);
        radioGroup = (LinearLayout) view.findViewById(AppResources.id.radio_group);
        requireView = view.findViewById(AppResources.id.require);
    }

    @Override
    protected void refreshUi(CMSBaseMode data, int position) {
        if (data instanceof CMSFormDataBody) {
            final CMSFormDataBody body = (CMSFormDataBody) data;
            titleView.setText(body.getTitle());

            // A required value of 0 shows the marker.
            if (body.getRequired() == 0) {
                requireView.setVisibility(View.VISIBLE);
            } else {
                requireView.setVisibility(View.GONE);
            }

            List<CMSFormCheckItem> list = body.getRadioSelectItemList();
            // Rows are cleared before rebuilding because the holder is reused for other bodies.
            // Without this, the rows would pile up.
            radioGroup.removeAllViews();
            if (list != null) {
                for (final CMSFormCheckItem checkItem : list) {
                    LinearLayout linearLayout = (LinearLayout) View.inflate(getIcmsView().getContext(), AppResources.layout.view_holder_radio_choice_item, null);
                    TextView checkboxTitle = (TextView) linearLayout.findViewById(AppResources.id.radio_title);
                    final ImageView selectStatus = (ImageView) linearLayout.findViewById(AppResources.id.select_status);

                    // A value of 0 means checked. Any other value shows the normal icon.
                    if (checkItem.getIsDefault() == 0) {
                        selectStatus.setImageResource(AppResources.Drawable2.checkbox_selected);
                    } else {
                        selectStatus.setImageResource(AppResources.Drawable2.checkbox_normal);
                    }
                    checkboxTitle.setText(checkItem.getCheckbox());

                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A value of 1 becomes 0, and any other value, 0 included, becomes 1.
                            // Each option flips on its own, and the others are not cleared, so
                            // more than one can be checked at once.
                            checkItem.setIsDefault(checkItem.getIsDefault() == 1 ? 0 : 1);
                            selectStatus.setImageResource(checkItem.getIsDefault() == 0 ?
                                    AppResources.Drawable2.checkbox_selected : AppResources.Drawable2.checkbox_normal);
                            getIcmsView().doSomething("LocalFormOperation", -1, body, 10000);
                        }
                    });
                    radioGroup.addView(linearLayout);
                }
            }
        }
    }
}

/*
 * Provides the submit button of a form. On click it gathers every form item in the host list that
 * belongs to this button's component id and checks the required ones by form type. It then either
 * shows a warning toast or passes the button to doSomething under the button's own key. The check
 * reads the values that the other holders store on each CMSFormDataBody.
 */
package com.valnonia.cms.form.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.form.CMSEcosphereFormButton;
import com.valnonia.cms.bean.form.CMSFormDataBody;
import com.valnonia.core.moduleBean.cms.common.CMSFormCheckItem;
import com.valnonia.core.moduleBean.cms.common.CMSFormCityItem;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class FormButtonViewHolder extends CMSBaseViewHolder {

    private TextView buttonView;

    public FormButtonViewHolder(ViewGroup parent) {
        super(parent, AppResources.layout.view_holder_cms_form_button);
    }

    @Override
    protected void afterView(View view) {
        buttonView = (TextView) view.findViewById(AppResources.id.button_submit);
    }

    @Override
    protected void refreshUi(final CMSBaseMode data, final int position) {
        if (data instanceof CMSEcosphereFormButton) {
            final CMSEcosphereFormButton button = (CMSEcosphereFormButton) data;

            buttonView.setText(button.getButtonText());
            buttonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button's id matches items through their getCmsComponentId(). Only fields
                    // with the same component id are checked.
                    ArrayList<CMSFormDataBody> formItems = collectFormItems(button.getId());

                    // A failed check shows the warning and the button action does not run.
                    if (!validateForm(formItems)) {
                        getIcmsView().toastWarning("必填项未填写");
                    } else {
                        getIcmsView().doSomething(button.getKey(), position, button, 1000);
                    }
                }
            });
        }
    }

    /**
     * Scans the host's whole data list in order and keeps CMSFormDataBody entries with the given
     * component id. A null list gives an empty result, which validateForm then rejects.
     */
    private ArrayList<CMSFormDataBody> collectFormItems(long id) {
        ArrayList<CMSFormDataBody> formItems = new ArrayList<>();

        ArrayList<CMSBaseMode> dataList = getIcmsView().getDataList();
        if (dataList != null) {
            for (CMSBaseMode item : dataList) {
                if (item instanceof CMSFormDataBody) {
                    CMSFormDataBody body = (CMSFormDataBody) item;
                    if (body.getCmsComponentId() == id) {
                        formItems.add(body);
                    }
                }
            }
        }

        return formItems;
    }

    // Checks every required item (getRequired() == 0) according to its form type.
    private boolean validateForm(ArrayList<CMSFormDataBody> formItems) {
        // An empty item list counts as invalid, so a button with no matching fields can never
        // submit.
        if (formItems.size() > 0) {
            for (CMSFormDataBody item : formItems) {
                if (item.getRequired() == 0) {
                    int type = item.getType();
                    // Types 7 and 1 need non-empty text, type 2 needs text that passes the
                    // mobile-number check, and type 3 needs a single-select item. Types 5 and 4
                    // are checked below, and any other type is accepted without a check.
                    if (type == 7) {
                        if (TextUtils.isEmpty(item.getInputContent())) {
                            return false;
                        }
                    } else if (type == 2) {
                        if (!StringUtils2.isMobileNO(item.getInputContent())) {
                            return false;
                        }
                    } else if (type == 1) {
                        if (TextUtils.isEmpty(item.getInputContent())) {
                            return false;
                        }
                    } else if (type == 3) {
                        if (item.getSingleSelectItem() == null) {
                            return false;
                        }
                    } else if (type == 5) {
                        // The city selector attaches an empty item when it opens, so a non-null
                        // item alone does not prove a choice. The fields needed by the level are
                        // checked too. A level outside 1 to 3 accepts any non-null item.
                        CMSFormCityItem cityItem = item.getCitySelectItem();
                        if (cityItem == null) {
                            return false;
                        } else {
                            if (item.getLevel() == 1) {
                                if (cityItem.getProvince() == null) {
                                    return false;
                                }
                            } else if (item.getLevel() == 2) {
                                if (cityItem.getProvince() == null || cityItem.getCity() == null) {
                                    return false;
                                }
                            } else if (item.getLevel() == 3) {
                                if (cityItem.getProvince() == null || cityItem.getCity() == null ||
                                        cityItem.getDistrict() == null) {
                                    return false;
                                }
                            }
                        }
                    } else if (type == 4) {
                        // An item is checked when its getIsDefault() is 0, as in
                        // RadioChoiceViewHolder, so at least one option must be checked.
                        List<CMSFormCheckItem> list = item.getRadioSelectItemList();
                        boolean isCheck = false;
                        for (CMSFormCheckItem checkItem : list) {
                            if (checkItem.getIsDefault() == 0) {
                                isCheck = true;
                                break;
                            }
                        }

                        if (!isCheck) {
                            return false;
                        }
                    }
                }
            }

            return true;
        } else {
            return false;
        }
    }
}

/*
 * Shows a form field for picking a province, city or district and stores the choice on the bound
 * CMSFormDataBody. refreshUi builds the displayed text from the body's saved city item, trimmed to
 * the body's level. It also installs a click handler that prepares the shared selector view
 * through showCitySelector and then shows a bottom dialog wrapping it. The selector view and the
 * dialog are created on the first click and kept for later clicks. When a choice is accepted, the
 * selector callback writes it into the body, updates the text and reports the change through
 * doSomething.
 */
package com.valnonia.cms.form.holder;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.form.CMSFormDataBody;
import com.valnonia.component.dialog.BottomDialog3;
import com.valnonia.component.widgets.address.BusinessCitySelectView;
import com.valnonia.component.widgets.onItemSelect;
import com.valnonia.core.bean.address.AreaBusinessType;
import com.valnonia.core.bean.address.BusinessAddressInfoBean;
import com.valnonia.core.moduleBean.cms.common.CMSFormCityItem;

public class CitySelectViewHolder extends CMSBaseViewHolder {

    private TextView titleView;
    private View requireView;
    private TextView contentView;

    /**
     * Built on the first click and reused afterwards. Its content is citySelectView, so it can
     * only be built after showCitySelector has created that view.
     */
    private BottomDialog3 selectDialog;
    /**
     * Created on the first call to showCitySelector and reused, so later clicks keep whatever the
     * view already loaded.
     */
    private BusinessCitySelectView citySelectView;

    public CitySelectViewHolder(ViewGroup parent) {
        super(parent, AppResources.layout.view_holder_list_select_item);
    }

    @Override
    protected void afterView(View view) {
        titleView = (TextView) view.findViewById(AppResources.id.title);
        requireView = view.findViewById(AppResources.id.require);
        contentView = (TextView) view.findViewById(AppResources.id.content);
    }

    @Override
    protected void refreshUi(final CMSBaseMode data, int position) {
        if (data instanceof CMSFormDataBody) {
            final CMSFormDataBody body = (CMSFormDataBody) data;

            // A missing province, city or district leaves its name as an empty string rather than
            // null, so the formatting below never prints "null".
            CMSFormCityItem cityItem = body.getCitySelectItem();
            String cityContent = "";

            if (cityItem != null) {
                String provinceName = "";
                String cityName = "";
                String districtName = "";

                if (cityItem.getProvince() != null) {
                    provinceName = cityItem.getProvince().getName();
                }

                if (cityItem.getCity() != null) {
                    cityName = cityItem.getCity().getName();
                }

                if (cityItem.getDistrict() != null) {
                    districtName = cityItem.getDistrict().getName();
                }

                // The level picks how many names are joined with spaces. For example, level 2 with
                // province "A" and no city gives "A " with a trailing space. Any level other than
                // 1, 2 or 3 leaves the text empty.
                if (body.getLevel() == 1) {
                    if (!TextUtils.isEmpty(provinceName)) {
                        cityContent = String.format("%s", provinceName);
                    }
                } else if (body.getLevel() == 2) {
                    if (!TextUtils.isEmpty(provinceName) || !TextUtils.isEmpty(cityName)) {
                        cityContent = String.format("%s %s", provinceName, cityName);
                    }
                } else if (body.getLevel() == 3) {
                    if (!TextUtils.isEmpty(provinceName) || !TextUtils.isEmpty(cityName) || !TextUtils.isEmpty(districtName)) {
                        cityContent = String.format("%s %s %s", provinceName, cityName, districtName);
                    }
                }
            }

            titleView.setText(body.getTitle());

            // A required value of 0 shows the marker, and any other value hides it.
            if (body.getRequired() == 0) {
                requireView.setVisibility(View.VISIBLE);
            } else {
                requireView.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(cityContent)) {
                contentView.setText("");
            } else {
                contentView.setText(cityContent);
            }

            // The hint shows only while the text is empty. An empty or missing city item therefore
            // shows "请选择".
            contentView.setHint("请选择");
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This must run before the dialog is built, because it creates citySelectView,
                    // which the builder uses as the dialog content on the first click.
                    showCitySelector(body, contentView);

                    // The dialog is built only once. Its dismiss listener restores the alpha,
                    // matching the 0.3 set just before each show.
                    if (selectDialog == null) {
                        BottomDialog3.Builder dialogBuilder = new BottomDialog3.Builder(getIcmsView().getContext())
                                .setContentView(citySelectView);
                        selectDialog = dialogBuilder.create();
                        selectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                setWindowAlpha(1.0f);
                            }
                        });
                    }

                    // Dims through the overridable hook before showing. In this class the hook
                    // does nothing, so a subclass is needed for a visible effect.
                    setWindowAlpha(0.3f);
                    selectDialog.show();
                }
            });
        }
    }

    // Hook for subclasses to dim the background while the selector is shown; does nothing here.
    protected void setWindowAlpha(float alpha) {
    }

    /**
     * Prepares the shared selector for one body. It sets the target level, installs a callback
     * bound to this body, and preselects the body's saved province, city and district so the
     * picker opens at the deepest saved level.
     */
    private void showCitySelector(final CMSFormDataBody body, final TextView cityTextView) {
        if (citySelectView == null) {
            citySelectView = new BusinessCitySelectView(getIcmsView().getContext());
            // The service id is set only when the view is created, so it stays the same for every
            // later call.
            citySelectView.setServiceId(AreaBusinessType.ALL.toString());
        }

        citySelectView.setTargetLevel(body.getLevel());
        // The callback is replaced on each call. Selections made after this point go to the body
        // passed most recently.
        citySelectView.setOnCitySelect(new onItemSelect<BusinessAddressInfoBean>() {
            @Override
            public void select(BusinessAddressInfoBean dataInfo) {
                BusinessAddressInfoBean selectedProvince = citySelectView.getSelectedProvince();
                BusinessAddressInfoBean selectedCity = citySelectView.getSelectedCity();
                BusinessAddressInfoBean selectedCountry = citySelectView.getSelectedCountry();

                // At level 1, a callback without a selected province still dismisses the dialog
                // and leaves the body unchanged.
                if (body.getLevel() == 1) {
                    if (selectedProvince != null) {
                        CMSFormCityItem cityItem = body.getCitySelectItem();
                        if (cityItem == null) {
                            cityItem = new CMSFormCityItem();
                            body.setCitySelectItem(cityItem);
                        }

                        cityItem.setProvince(selectedProvince);
                        String contentView = String.format("%s", cityItem.getProvince() != null ? cityItem.getProvince().getName() : "");
                        cityTextView.setText(contentView);
                        selectDialog.dismiss();
                    } else {
                        selectDialog.dismiss();
                    }
                } else if (body.getLevel() == 2) {
                    if (selectedProvince != null && selectedCity != null) {
                        CMSFormCityItem cityItem = body.getCitySelectItem();
                        if (cityItem == null) {
                            cityItem = new CMSFormCityItem();
                            body.setCitySelectItem(cityItem);
                        }

                        cityItem.setProvince(selectedProvince);
                        cityItem.setCity(selectedCity);
                        String contentView = String.format("%s %s",
                                cityItem.getProvince() != null ? cityItem.getProvince().getName() : "",
                                cityItem.getCity() != null ? cityItem.getCity().getName() : "");
                        cityTextView.setText(contentView);
                        selectDialog.dismiss();
                    }
                } else if (body.getLevel() == 3) {
                    if (selectedProvince != null && selectedCity != null && selectedCountry != null) {
                        CMSFormCityItem cityItem = body.getCitySelectItem();
                        if (cityItem == null) {
                            cityItem = new CMSFormCityItem();
                            body.setCitySelectItem(cityItem);
                        }

                        cityItem.setProvince(selectedProvince);
                        cityItem.setCity(selectedCity);
                        cityItem.setDistrict(selectedCountry);
                        String contentView = String.format("%s %s %s",
                                cityItem.getProvince() != null ? cityItem.getProvince().getName() : "",
                                cityItem.getCity() != null ? cityItem.getCity().getName() : "",
                                cityItem.getDistrict() != null ? cityItem.getDistrict().getName() : "");
                        cityTextView.setText(contentView);
                        selectDialog.dismiss();
                    }
                }

                // This runs after every callback, even when nothing was stored, so listeners are
                // also notified of incomplete picks.
                getIcmsView().doSomething("LocalFormOperation", -1, body, 10000);
            }
        });

        // After the selector has been opened once, the body always has a city item, though it may
        // be empty. Validation therefore has to check the individual fields, not only whether the
        // item is null.
        CMSFormCityItem cityItem = body.getCitySelectItem();
        if (cityItem == null) {
            cityItem = new CMSFormCityItem();
            body.setCitySelectItem(cityItem);
        }

        // The null check always passes here because of the block above, so only the saved province
        // decides which branch runs.
        if (cityItem != null && cityItem.getProvince() != null) {
            if (body.getLevel() == 1) {
                // Clears the earlier selection before marking the saved province, so nothing from
                // a previous pick stays highlighted.
                citySelectView.clearSelect();
                citySelectView.setProvince(cityItem.getProvince());
                citySelectView.showProvinceList();
            } else if (body.getLevel() == 2) {
                // With only a province saved, the picker opens on that province's city list so the
                // user continues from the next level.
                if (cityItem.getCity() == null) {
                    citySelectView.setProvince(cityItem.getProvince());
                    citySelectView.showCityList(cityItem.getProvince());
                } else {
                    citySelectView.setSelectAddress(cityItem.getProvince(), cityItem.getCity());
                    citySelectView.showCityList(cityItem.getProvince());
                }
            } else if (body.getLevel() == 3) {
                if (cityItem.getCity() == null) {
                    citySelectView.setProvince(cityItem.getProvince());
                    citySelectView.showCityList(cityItem.getProvince());
                } else {
                    // With a full three-level pick saved, the picker opens on the district list of
                    // the saved city. Otherwise it opens on the city list.
                    if (cityItem.getDistrict() == null) {
                        citySelectView.setSelectAddress(cityItem.getProvince(), cityItem.getCity());
                        citySelectView.showCityList(cityItem.getProvince());
                    } else {
                        citySelectView.setSelectAddress(cityItem.getProvince(), cityItem.getCity(), cityItem.getDistrict());
                        citySelectView.showCountryList(cityItem.getProvince(), cityItem.getCity());
                    }
                }
            }
        } else {
            // With no saved province, the selection is reset and the picker starts at the province
            // list.
            citySelectView.clearSelect();
            citySelectView.showProvinceList();
        }
    }
}

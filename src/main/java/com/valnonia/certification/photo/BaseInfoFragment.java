/*
 * Collects company registration details for the first certification step: company name,
 * province/city/county, street, a contact and an optional backup contact. Each watched text field
 * calls refreshSubmitState on change. That method caches the trimmed texts and enables submit only
 * when the required fields are filled and all three area levels are chosen. The area comes from a
 * bottom-sheet picker whose callback sets province, city and county. onSubmit then copies the
 * cached texts and areas into authInfo and posts it as a STEP_ONE CertificationEvent; existing
 * info is prefilled when the view is built.
 */
package com.valnonia.certification.photo;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.valnonia.certification.AppResources;
import com.valnonia.certification.event.CertificationEvent;
import com.valnonia.component.dialog.BottomDialog3;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.component.widgets.address.BusinessCitySelectView;
import com.valnonia.component.widgets.onItemSelect;
import com.valnonia.core.address.BusinessAddressDb;
import com.valnonia.core.bean.address.AreaBusinessType;
import com.valnonia.core.bean.address.BusinessAddressInfoBean;
import com.valnonia.core.bean.userAuth.CertificationInfoBean;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;

/**
 * 企业登记信息的fragment
 */
public class BaseInfoFragment extends AuthenticationFragment implements TextWatcher, View.OnClickListener {

    private TextDescribeView companyName;//公司名
    private TextDescribeView addressView;//市区
    private TextDescribeView streetView;//街道
    private TextDescribeView customerName;//姓名
    private TextDescribeView customerMobile;//手机号
    private TextDescribeView backupCustomerName;//备用联系人姓名
    private TextDescribeView backupCustomerMobile;//备用联系人手机号

    private BusinessCitySelectView citySelectView;//地址

    /**
     * Chosen area levels; each stays null until picked or looked up by code, and submit stays
     * disabled while any of them is null.
     */
    private BusinessAddressInfoBean province;
    private BusinessAddressInfoBean city;
    private BusinessAddressInfoBean county;

    /**
     * Trimmed field texts cached by refreshSubmitState and read by onSubmit and validateMobile, so
     * they hold the values from the last refresh rather than a fresh read.
     */
    private String companyNameText;
    private String addressText;
    private String customerNameText;
    private String customerMobileText;
    private String backupNameText;
    private String backupMobileText;

    private BottomDialog3 cityDialog;

    @Override
    public int getViewId() {
        return AppResources.layout.lyt_buy_autherntication_base_info;
    }

    @Override
    protected void afterViews() {
        // Must run first: the parent assigns submitButton, which fillInfo uses through
        // refreshSubmitState.
        super.afterViews();

        companyName = (TextDescribeView) view.findViewById(AppResources.id.company_name);
        streetView = (TextDescribeView) view.findViewById(AppResources.id.street);
        addressView = (TextDescribeView) view.findViewById(AppResources.id.address);
        customerName = (TextDescribeView) view.findViewById(AppResources.id.user_name);
        customerMobile = (TextDescribeView) view.findViewById(AppResources.id.user_mobile);
        backupCustomerName = (TextDescribeView) view.findViewById(AppResources.id.user_name_backup);
        backupCustomerMobile = (TextDescribeView) view.findViewById(AppResources.id.user_mobile_backup);


        // The address field is not watched because the picker fills it, and the picker's callback
        // refreshes the submit state itself.
        companyName.addContentTextWatch(this);
        streetView.addContentTextWatch(this);
        customerName.addContentTextWatch(this);
        customerMobile.addContentTextWatch(this);
        backupCustomerName.addContentTextWatch(this);
        backupCustomerMobile.addContentTextWatch(this);

        addressView.setClick(this);

        if (authInfo != null) {
            fillInfo(authInfo);
        }

        // INVISIBLE rather than GONE keeps the button's space in the layout when the backup fields
        // appear.
        findViewById(AppResources.id.add_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(AppResources.id.add_contact).setVisibility(View.INVISIBLE);
                backupCustomerName.setVisibility(View.VISIBLE);
                backupCustomerMobile.setVisibility(View.VISIBLE);
            }
        });

        showStep(1);
    }

    /**
     * 显示信息
     */
    private void fillInfo(CertificationInfoBean info) {
        companyName.setContentText(info.getCompanyName());
        streetView.setContentText(info.getAddress());
        customerName.setContentText(info.getCustomerName());
        customerMobile.setContentText(info.getCustomerMobile());

        // Builds the display text by joining whichever names are present with no separator, e.g.
        // province A, city B and county C give "ABC", and looks up each matching area by its code;
        // a level with an empty name is not looked up, so the user must pick an area before
        // submitting.
        String address = "";
        long proviceCode = info.getProvinceCode();
        long cityCode = info.getCityCode();
        long countyCode = info.getCountyCode();

        if (!TextUtils.isEmpty(info.getProvince())) {
            address += info.getProvince();
            province = BusinessAddressDb.getInstance(getContext()).getProvinceInfoByCode(proviceCode, AreaBusinessType.ALL.initValue());
        }
        if (!TextUtils.isEmpty(info.getCity())) {
            address += info.getCity();
            city = BusinessAddressDb.getInstance(getContext()).getCityInfoByCode(cityCode, AreaBusinessType.ALL.initValue());
        }
        if (!TextUtils.isEmpty(info.getCounty())) {
            address += info.getCounty();
            county = BusinessAddressDb.getInstance(getContext()).getCountryInfoByCode(countyCode, AreaBusinessType.ALL.initValue());
        }
        addressView.setContentText(address);

        //有备用联系人的信息
        if (!TextUtils.isEmpty(info.getCustomerNameBack()) || !TextUtils.isEmpty(info.getCustomerMobileBack())) {
            // Reveals the backup fields the same way the add-contact click does, then fills them.
            findViewById(AppResources.id.add_contact).setVisibility(View.INVISIBLE);
            backupCustomerName.setVisibility(View.VISIBLE);
            backupCustomerMobile.setVisibility(View.VISIBLE);
            backupCustomerName.setContentText(info.getCustomerNameBack());
            backupCustomerMobile.setContentText(info.getCustomerMobileBack());
        }
        // Needed because the area levels set here are not watched, so the button state is
        // recomputed once all prefilled values are in place.
        refreshSubmitState();
    }

    @Override
    public void onClick(View v) {
        showCityDialog();
    }

    private void showCityDialog() {
        // Runs on every opening so the picker starts at the level matching the current selection;
        // the dialog itself is built once and then reused.
        setupCitySelect();
        if (cityDialog == null) {
            cityDialog = new BottomDialog3.Builder(getContext()).setContentView(citySelectView).create();
            cityDialog.setOnDismissListener(this);
        }
        this.setWindowAlpha(0.3f);

        cityDialog.show();
    }

    private void setupCitySelect() {
        if (citySelectView == null) {
            citySelectView = new BusinessCitySelectView(getContext());
            citySelectView.setServiceId(AreaBusinessType.ALL.toString());
            citySelectView.setOnCitySelect(new onItemSelect<BusinessAddressInfoBean>() {
                @Override
                public void select(BusinessAddressInfoBean item) {
                    BusinessAddressInfoBean p = citySelectView.getSelectedProvince();
                    BusinessAddressInfoBean c = citySelectView.getSelectedCity();
                    BusinessAddressInfoBean d = citySelectView.getSelectedCountry();

                    // Partial selections are ignored; the address is committed and the dialog
                    // closed only once all three levels are chosen.
                    if (p == null || c == null || d == null) return;

                    province = p;
                    city = c;
                    county = d;
                    addressView.setContentText(province.getName() + city.getName() + county.getName());

                    refreshSubmitState();
                    cityDialog.dismiss();

                }
            });
        }

        // Starting level: with no province the province list is shown from scratch; a province
        // alone opens its city list; with a city, the current selection is restored and the county
        // list shown.
        if (province == null) {
            citySelectView.clearSelect();
            citySelectView.showProvinceList();
        } else if (city == null) {
            citySelectView.setProvince(province);
            citySelectView.showCityList(province);
        } else {
            if (county == null) {
                citySelectView.setSelectAddress(province, city);
            } else {
                citySelectView.setSelectAddress(province, city, county);
            }
            citySelectView.showCountryList(province, city);
        }
    }

    @Override
    protected void onSubmit() {
        // refreshSubmitState enables submit only with all three areas set, so province, city and
        // county are expected to be non-null below.
        if (!validateMobile()) {
            return;
        }

        // Reuses the prefilled bean so that fields this form does not edit are kept.
        if (authInfo == null) {
            authInfo = new CertificationInfoBean();
        }

        authInfo.setCompanyName(companyNameText);
        authInfo.setProvince(String.valueOf(province.getName()));
        authInfo.setProvinceCode(province.getProvinceCode());
        authInfo.setCity(city.getName());
        authInfo.setCityCode(city.getCityCode());
        authInfo.setCounty(county.getName());
        authInfo.setCountyCode(county.getDistrictCode());
        authInfo.setAddress(addressText);
        authInfo.setCustomerName(customerNameText);
        authInfo.setCustomerMobile(customerMobileText);
        authInfo.setCustomerNameBack(backupNameText);
        authInfo.setCustomerMobileBack(backupMobileText);

        // Hands the filled bean to whatever listens for STEP_ONE; this fragment does not move to
        // the next step itself.
        EventBusUtils.post(new CertificationEvent(authInfo, CertificationEvent.STEP_ONE));
    }

    //刷新状态提交
    private void refreshSubmitState() {
        // Caches every field, the backup ones included, though only company, street, contact name
        // and a valid contact mobile are required; e.g. a blank street keeps submit disabled even
        // when the areas are chosen.
        companyNameText = companyName.getContentText().trim();
        addressText = streetView.getContentText().trim();
        customerNameText = customerName.getContentText().trim();
        customerMobileText = customerMobile.getContentText().trim();
        backupNameText = backupCustomerName.getContentText().trim();
        backupMobileText = backupCustomerMobile.getContentText().trim();

        if (!TextUtils.isEmpty(companyNameText) && !TextUtils.isEmpty(addressText)
                && !TextUtils.isEmpty(customerNameText) && !TextUtils.isEmpty(customerMobileText)
                && StringUtils2.isMobileNO(customerMobileText)) {

            // The text is complete but the area is not, e.g. after prefilled info that lacks a
            // county name.
            if (province == null || city == null || county == null) {
                submitButton.setEnabled(false);
                return;
            }
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }

    private boolean validateMobile() {
        // Accepts when the main mobile has 11 characters, or otherwise when the backup one does;
        // e.g. a 7-character main number with an empty backup shows the error toast and blocks
        // submission.
        if (customerMobileText.length() != 11) {
            if (TextUtils.isEmpty(backupMobileText) || backupMobileText.length() != 11) {
                ToastUtils.toastShow(getContext(), AppResources.string.toast_text_error_mobile);
                return false;
            }
        }

        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each change to a watched field re-evaluates the submit button.
        this.refreshSubmitState();
    }
}

/*
 * Shared base for service application screens: it reads the application bean and any earlier
 * detail from the fragment arguments or saved state, and it runs the region picker. The picker is
 * a BusinessCitySelectView inside a BottomDialog, both created once and reused; opening it dims
 * the window to 0.3, and the inherited onDismiss restores it. fetchCityList downloads the region
 * list for serviceTypeId, caches it with the current version, marks it ready and then opens the
 * picker. A full selection is stored in province, city and district and reported to subclasses
 * through onAddressSelected and onAddressChanged.
 */
package com.valnonia.certification.apply;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valnonia.certification.api.CertificationApiManager;
import com.valnonia.certification.cache.CityInfoPrefs;
import com.valnonia.widget.BottomDialog;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.component.widgets.address.BusinessCitySelectView;
import com.valnonia.component.widgets.onItemSelect;
import com.valnonia.core.address.BusinessAddressDb;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.address.AreaBusinessType;
import com.valnonia.core.bean.address.BusinessAddressInfoBean;
import com.valnonia.core.bean.address.ProvinceListInfo;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.userAuth.ApplyServiceBean;
import com.valnonia.core.bean.userAuth.HappyBuyServiceApplyDetail;
import com.valnonia.core.enums.ActivityExtraKey;

import java.util.ArrayList;

public abstract class ServiceApplyBaseFragment extends AuthStepFragment {

    /**
     * Taken from applyServiceBean; it keys the region cache, the cached version and the list
     * request, and it must parse as a long when the list is cached.
     */
    protected String serviceTypeId;
    protected AreaBusinessType areaType;
    protected String serviceVersion;
    protected ArrayList<ProvinceListInfo> provinces;

    /**
     * The picker callback sets these three together, and only when all three levels were chosen;
     * they stay null until then.
     */
    protected BusinessAddressInfoBean province;
    protected BusinessAddressInfoBean city;
    protected BusinessAddressInfoBean district;

    protected BusinessCitySelectView citySelectView;
    protected BottomDialog cityDialog;

    protected TextDescribeView addressView;
    protected ApplyServiceBean applyServiceBean;
    protected HappyBuyServiceApplyDetail applyDetail;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before the fragment's view is created.
        loadExtraBundle(savedInstanceState);
    }

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        Bundle bundle = null;
        // A fresh start reads the arguments; a restore reads the nested bundle stored under the
        // BUNDLE key.
        if (savedInstanceState == null) {
            bundle = getArguments();
        } else {
            bundle = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }

        if (bundle != null) {
            applyServiceBean = bundle.getParcelable(ActivityExtraKey.SERVICE_APPLY_INFO.toString());
            applyDetail = (HappyBuyServiceApplyDetail) bundle.getSerializable(ActivityExtraKey.SERVICE_APPLY_DETAIL.toString());
            if (applyServiceBean != null) {
                serviceVersion = applyServiceBean.getVersion();
                serviceTypeId = applyServiceBean.getServiceTypeId();
                // Apply type 1 maps to SCHOOL, 2 to HAPPY_BUY and any other value to ALL; areaType
                // is sent with the version request.
                if (applyServiceBean.getApplyType() == 1) {
                    areaType = AreaBusinessType.SCHOOL;
                } else if (applyServiceBean.getApplyType() == 2) {
                    areaType = AreaBusinessType.HAPPY_BUY;
                } else {
                    areaType = AreaBusinessType.ALL;
                }
            }
        } else {
            // Without any bundle, the screen falls back to all area types and no service type.
            areaType = AreaBusinessType.ALL;
            serviceTypeId = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        bundle.putParcelable(ActivityExtraKey.SERVICE_APPLY_INFO.toString(), applyServiceBean);
        bundle.putSerializable(ActivityExtraKey.SERVICE_APPLY_DETAIL.toString(), applyDetail);
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds the picker view on first use, then opens it at the deepest level already chosen: with
     * no province it shows the province list, with only a province it shows that province's
     * cities, and with a province and city it shows the district list, preselecting the current
     * district if there is one.
     */
    protected void showCitySelector() {
        if (citySelectView == null) {
            citySelectView = new BusinessCitySelectView(getContext());
            citySelectView.setServiceId(serviceTypeId);
            citySelectView.setOnCitySelect(new onItemSelect<BusinessAddressInfoBean>() {
                @Override
                public void select(BusinessAddressInfoBean info) {
                    BusinessAddressInfoBean provinceInfo = citySelectView.getSelectedProvince();
                    BusinessAddressInfoBean cityInfo = citySelectView.getSelectedCity();
                    BusinessAddressInfoBean districtInfo = citySelectView.getSelectedCountry();
                    // Partial selections are ignored, and the dialog stays open until a district
                    // is picked too.
                    if (provinceInfo != null && cityInfo != null && districtInfo != null) {
                        province = provinceInfo;
                        city = cityInfo;
                        district = districtInfo;
                        onAddressSelected();
                        // onAddressSelected runs before the text is set and onAddressChanged after
                        // it, so subclass validation sees the new region.
                        addressView.setContentText(province.getName() + city.getName() + district.getName());
                        onAddressChanged();
                        cityDialog.dismiss();
                    }
                }
            });
        }
        if (province == null) {
            citySelectView.clearSelect();
            citySelectView.showProvinceList();
        } else if (city == null) {
            citySelectView.setProvince(province);
            citySelectView.showCityList(province);
        } else {
            if (district == null) {
                citySelectView.setSelectAddress(province, city);
            } else {
                citySelectView.setSelectAddress(province, city, district);
            }
            citySelectView.showCountryList(province, city);
        }
    }


    /**
     * 请求地址列表版本号
     */
    protected void requestCityInfoVersion() {
        String token = getToken();
        DataCallback<IApiNetMode> versionDataCallBack = new DataCallback<IApiNetMode>(null, this) {
            @Override
            public void onSuccess(IApiNetMode mode, int responseCode) {

            }
        };
        CertificationApiManager.getInstance().getIAuthenticationNetApi(versionDataCallBack).getCityInfoVersion(token, areaType.toString());
    }

    /**
     * 请求地址列表
     */
    protected void fetchCityList() {
        String token = getToken();
        DataCallback<CommonListMode<ProvinceListInfo>> provinceCallback = new DataCallback<CommonListMode<ProvinceListInfo>>(new CommonListMode<>(new ProvinceListInfo()), this) {
            @Override
            public void onSuccess(CommonListMode<ProvinceListInfo> commonListInfo, int responseCode) {
                if (commonListInfo != null) {
                    provinces = commonListInfo.getRows();
                    // Only a non-empty list is cached, but the picker opens after any non-null
                    // response.
                    if (provinces != null && provinces.size() > 0) {
                        cacheCityList(provinces);
                    }
                    showCityPicker();
                }
            }
        };
        CertificationApiManager.getInstance().getIAuthenticationNetApi(provinceCallback).getCityInfoList(token, serviceTypeId);
    }

    private void cacheCityList(ArrayList<ProvinceListInfo> provinces) {
        // Long.valueOf throws NumberFormatException when serviceTypeId is not a decimal number.
        BusinessAddressDb.getInstance(getContext()).saveCityList(provinces, Long.valueOf(serviceTypeId));
        // The stored version is the one from applyServiceBean, the same value as serviceVersion,
        // so HappyBuyApplyFragment's next tap finds the versions equal and the list ready.
        CityInfoPrefs.setCityListInfoVersion(getContext(), serviceTypeId, applyServiceBean.getVersion());
        CityInfoPrefs.cityInfoListReady(getContext(), serviceTypeId);
    }

    protected void showCityPicker() {
        showCitySelector();
        if (cityDialog == null) {
            cityDialog = new BottomDialog.Builder(getContext())
                    .setContentView(citySelectView)
                    .create();
            cityDialog.setOnDismissListener(this);
        }
        // AuthStepFragment.onDismiss, registered above as the dialog's dismiss listener, undoes
        // this dimming.
        setWindowAlpha(0.3f);
        cityDialog.show();
    }

    /**
     * Hook run right after a full region is stored and before the address text is set.
     */
    protected void onAddressSelected() {

    }

    /**
     * Hook run after the address text is set; HappyBuyApplyFragment uses it to re-check its form.
     */
    protected void onAddressChanged() {

    }
}
